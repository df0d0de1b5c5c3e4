/*
 * Builds the Koin graph for the app. dataModule registers singletons: Gson, the analytics and
 * floating objects bound to their interfaces, two Room databases with their DAOs, and the
 * repositories built on those DAOs. appModules joins it with the view-model module from
 * ViewModelModulesLambda. Each get() resolves by the type the constructor expects, so a repository
 * receives whichever registered DAO matches its parameter type.
 */
package com.syvinor.privacy.framework.di

import androidx.room.Room
import com.google.gson.Gson
import com.ralvenix.billing.controller.BillingManager
import com.ralvenix.framework.analytics.FirebaseAnalyticSendable
import com.ralvenix.framework.repository.EmptyRepository
import com.ralvenix.notification_listen.db.NotificationListenDatabase
import com.ralvenix.notification_listen.db.constants.DatabaseNames
import com.ralvenix.notification_listen.floating.FloatingManageable
import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.ralvenix.notification_listen.repository.NotificationProfileRepository
import com.ralvenix.notification_listen.repository.NotificationRepository
import com.ralvenix.notification_listen.target.TargetAppRepository
import com.ralvenix.notification_switch.controller.NotificationSwitchController
import com.ralvenix.notification_switch.db.NotificationSwitchDatabase
import com.ralvenix.notification_switch.repository.NotificationSwitchRepository
import com.syvinor.privacy.action.SwitchingAction
import com.syvinor.privacy.data.repository.GdprRepository
import com.syvinor.privacy.framework.analytics.manager.FirebaseAnalyticsController
import com.syvinor.privacy.framework.repository.AdvertisementRepository
import com.syvinor.privacy.framework.service.floating.FloatingManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

private val dataModule = module {
    single { Gson() }
    // Binds the FirebaseAnalyticsController object under the interface type, so anything asking
    // for FirebaseAnalyticSendable receives that one object.
    single<FirebaseAnalyticSendable> { FirebaseAnalyticsController }
    single<FloatingManageable> { FloatingManager }
    // The first argument is resolved from the graph by type, while SwitchingAction is passed
    // directly rather than looked up.
    single { NotificationSwitchController(get(), SwitchingAction) }
    single { AdvertisementRepository(androidContext()) }

    // The listened-notification database uses the name from DatabaseNames.DB_NAME, and the one
    // below uses "notification_switch", so they are separate database files.
    single { Room.databaseBuilder(androidContext(), NotificationListenDatabase::class.java, DatabaseNames.DB_NAME).build() }
    // The DAOs are registered on their own so the repositories below can receive them through
    // get() without touching the database.
    single { get<NotificationListenDatabase>().notificationDao() }
    single { get<NotificationListenDatabase>().notificationGroupDao() }
    single { get<NotificationListenDatabase>().notificationProfileDao() }
    single { Room.databaseBuilder(androidContext(), NotificationSwitchDatabase::class.java, "notification_switch").build() }
    single { get<NotificationSwitchDatabase>().notificationGroupDao() }

    // Each repository's get() picks the DAO singleton whose type matches its constructor
    // parameter.
    single { NotificationRepository(get()) }
    single { NotificationGroupRepository(get()) }
    single { NotificationProfileRepository(get()) }
    single { NotificationSwitchRepository(get()) }
    single { TargetAppRepository }
    single { BillingManager }
    single { EmptyRepository() }
    single { GdprRepository() }
}

/**
 * The view-model declarations are wrapped into a second module here, so callers load both lists
 * together.
 */
val appModules: List<Module> = listOf(dataModule, module(moduleDeclaration = ViewModelModulesLambda))
