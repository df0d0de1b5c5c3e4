/*
 * Keeps an in-memory copy of the active switch rules and decides, for each captured notification,
 * whether a rule applies right now. The init block subscribes to the repository and replaces the
 * list on each emission. findRule serves both isSwitchNotification and getNotification, and
 * switchAction reads a single rule by id when its notification is tapped.
 */
package com.ralvenix.notification_switch.controller

import android.app.Notification
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.ralvenix.framework.utils.log.DebugLog
import com.ralvenix.notification_listen.notification.parse.pojo.StatusBarNotificationInfo
import com.ralvenix.notification_switch.action.SwitchAction
import com.ralvenix.notification_switch.db.model.NotificationSwitchModel
import com.ralvenix.notification_switch.notification.SwitchNotificationMaker
import com.ralvenix.notification_switch.repository.NotificationSwitchRepository
import com.ralvenix.notification_switch.type.SwitchingScreenType
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

/**
 * Matches captured notifications against the active switch rules, builds the disguised
 * notification and routes its tap to the rule's screen.
 */
class NotificationSwitchController(
    private val repository: NotificationSwitchRepository,
    private val action: SwitchAction
) {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Written by the repository subscription and read from whichever thread handles notifications.
     * Volatile makes the newest list visible without locking.
     */
    @Volatile
    private var rules: List<NotificationSwitchModel> = emptyList()

    init {
        compositeDisposable.add(repository.observableByState(true)
            .subscribe({ rules = it }, { DebugLog.exception(it) }))
    }

    /**
     * When several rules match the key, package and time window, the first one in list order wins.
     */
    private fun findRule(info: StatusBarNotificationInfo): NotificationSwitchModel? =
        rules.firstOrNull { it.groupKey == info.key && it.packageName == info.packageName && it.inTime() }

    /**
     * Inside the rule's daily window when its time setting is on; the window may pass midnight.
     */
    private fun NotificationSwitchModel.inTime(): Boolean {
        if (!timeSetting) return true
        // Times become minutes since midnight. For a window from 22:00 (1320) to 06:30 (390),
        // start is greater than end, so 23:15 (1395) passes through now >= start while 07:00 (420)
        // fails both tests. Both ends are inclusive.
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        val start = startEndTime.startHour * 60 + startEndTime.startMinute
        val end = startEndTime.endHour * 60 + startEndTime.endMinute
        return if (start <= end) now in start..end else now >= start || now <= end
    }

    /**
     * A null info, one flagged ignore, or a false TimeCheckController.isAvaliable() returns false
     * before any rule is searched.
     */
    fun isSwitchNotification(info: StatusBarNotificationInfo?): Boolean =
        info != null && !info.ignore && TimeCheckController.isAvaliable() && findRule(info) != null

    /**
     * Searches the rules again, so it returns null if the time window has closed since
     * isSwitchNotification was called.
     */
    fun getNotification(context: Context, info: StatusBarNotificationInfo): Notification? =
        findRule(info)?.let { SwitchNotificationMaker.createNotification(context, it) }

    /**
     * Compares only package names against the active rules and ignores both the key and the time
     * window.
     */
    fun isExistPackage(packageName: String): Boolean = rules.any { it.packageName == packageName }

    /**
     * Opens the screen chosen by the tapped notification's rule; the splash when the rule is gone.
     */
    fun switchAction(activity: AppCompatActivity, key: Long, text: String) {
        repository.readById(key).subscribe({ rule ->
            when (rule.type) {
                SwitchingScreenType.Home -> action.showHomeScreen(activity)
                SwitchingScreenType.Error -> action.showErrorScreen(activity)
                SwitchingScreenType.Chat -> action.showChatScreen(activity, key, text)
            }
        }, { showSplash(activity) })
    }

    fun showSplash(activity: AppCompatActivity) {
        action.showSplash(activity)
    }
}
