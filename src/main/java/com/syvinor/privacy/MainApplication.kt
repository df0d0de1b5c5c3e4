/*
 * Application entry point that registers the app's controllers, configures WorkManager, LeakCanary
 * and MultiDex, and stores itself in a companion field before base startup runs. In initialize,
 * the ad SDK and Koin start first; then the preference holder gets its context and a
 * GsonSerializer built from Koin's Gson. This order matters because the injected Gson can only be
 * resolved after startKoin has loaded appModules. Finally, Glide is given a high memory category.
 */
package com.syvinor.privacy

import ad.helper.openbidding.BidmadCommon
import android.content.Context
import androidx.multidex.MultiDex
import androidx.work.Configuration
import com.ralvenix.billing.controller.BillingManager
import com.ralvenix.framework.application.AbstractApplication
import com.ralvenix.framework.controller.Controller
import com.ralvenix.notification_listen.controller.NotificationChangeController
import com.ralvenix.notification_switch.controller.TimeCheckController
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import com.marcinmoskala.kotlinpreferences.gson.GsonSerializer
import com.syvinor.privacy.framework.analytics.manager.FirebaseAnalyticsController
import com.syvinor.privacy.framework.di.appModules
import com.syvinor.privacy.framework.remote.config.RemoteConfigController
import leakcanary.AppWatcher
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : AbstractApplication(), Configuration.Provider {

    companion object {
        /**
         * Assigned in onCreate before super.onCreate, so code run from the base class's onCreate
         * can already read it.
         */
        lateinit var instance: MainApplication
    }

    override val controllers: Array<Controller> = arrayOf(
        NotificationChangeController,
        RemoteConfigController,
        TimeCheckController,
        FirebaseAnalyticsController,
        BillingManager
    )

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after the base context is attached, since MultiDex installs its extra dex files
        // through that context.
        MultiDex.install(this)
    }

    override fun enabeldLeackCanary() {
        // The enabled flag follows leackCheck, which is false here, so watching stays off even
        // though activities and fragment views are listed.
        AppWatcher.config = AppWatcher.config.copy(
            watchActivities = true,
            watchFragmentViews = true,
            enabled = leackCheck
        )
    }

    override val testMode: Boolean get() = false

    // WorkManager (time and billing checks) starts on demand with this when no startup provider ran. Naming the
    // default process lets the work run in this process where ApplicationInfo.processName is not set.
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().setDefaultProcessName(packageName).build()

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    override val leackCheck: Boolean get() = false
    override val strictMode: Boolean get() = false

    override fun initialize() {

        BidmadCommon.initializeSdk(this, getString(com.ralvenix.common_resources.R.string.adop_app_key));

        startKoin {
            androidContext(this@MainApplication)
            modules(appModules)
        }
        // Set before the serializer, so AppPreference and other holders have a context to read and
        // write through.
        PreferenceHolder.context = applicationContext

        // The inject delegate is lazy, so Gson is resolved from Koin only on the next line, after
        // startKoin has run.
        val gson by inject<Gson>()
        PreferenceHolder.serializer = GsonSerializer(gson)
        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH)
    }
}
