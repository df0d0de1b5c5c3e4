/*
 * Builds the list behind a sheet of per-app switches and writes the user's choice back. observable
 * reads the saved package list and the parsable apps on an IO thread and posts them into
 * targetAppItems. saveTargetApps reads that same LiveData, so it has nothing to save until
 * observable has posted.
 */
package com.syvinor.privacy.ui.main.message.group.target

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ralvenix.framework.utils.system.PackageUtils
import com.ralvenix.notification_listen.notification.parse.NotificationParser
import com.ralvenix.notification_listen.preference.ChangeListenPreference
import com.ralvenix.notification_listen.target.TargetAppRepository
import com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter of the target-app sheet. The first item is the "all apps" row; the others are the
 * messengers the listener can parse, switched on when they are in the saved target list.
 */
interface SelectTargetable {
    val targetRepository: TargetAppRepository
    val targetAppItems: MutableLiveData<List<TargetAppModel>>

    fun saveTargetApps() {
        val items = targetAppItems.value ?: return
        val apps = items.drop(1)
        // When the all-apps row is on, every app is saved whatever its own switch. For example,
        // [all off, A on, B off] saves ["A"] and [all on, A on, B off] saves ["A","B"]. The list
        // must start with the all-apps row, or first() throws.
        val targets = if (items.first().enabeld) apps else apps.filter { it.enabeld }
        targetRepository.update(Gson().toJson(targets.map { it.packageName }))
    }

    fun observable(context: Context): Disposable = Single.fromCallable {
        // A missing or malformed saved list is read as no targets.
        val targets = runCatching { Gson().fromJson(ChangeListenPreference.targetList, Array<String>::class.java).toSet() }.getOrDefault(emptySet())
        val apps = NotificationParser.values()
            .filter { it.packageName.isNotEmpty() && it.packageName != context.packageName }
            .map {
                // If the label lookup throws, the app shows under its enum name.
                val label = runCatching { PackageUtils.getLabel(context, it.packageName) }.getOrDefault(it.name)
                TargetAppModel(label, it.packageName, it.packageName in targets)
            }
        // all() is true for an empty list, so the all-apps row starts on when no app qualifies.
        listOf(TargetAppModel("", "", apps.all { it.enabeld })) + apps
    }.subscribeOn(Schedulers.io()).subscribe({ targetAppItems.postValue(it) }, {})
}
