/*
 * Listens to posted and removed notifications and decides, for each one, whether to cancel it,
 * replace it with this app's own notification, or leave it. Each posted notification is parsed by
 * a parser chosen by its package, and the first parsed entry drives the reply-action mapping, the
 * switch notification under id 1001, mute-group cancelling and the replacement notification under
 * NOTIFICATION_ID. Connection state is pushed to NotificationChangeController when the listener
 * connects or disconnects, and removals go through the same cancel helper.
 */
package com.ralvenix.notification_listen.service

import android.Manifest
import android.app.Notification
import android.content.pm.PackageManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.ralvenix.framework.utils.log.DebugLog
import com.ralvenix.notification_listen.controller.NotificationChangeController
import com.ralvenix.notification_listen.floating.FloatingManageable
import com.ralvenix.notification_listen.notification.NotificationMaker
import com.ralvenix.notification_listen.notification.parse.NotificationParser
import com.ralvenix.notification_listen.preference.ChangeListenPreference
import com.ralvenix.notification_switch.controller.NotificationSwitchController
import com.ralvenix.notification_switch.controller.TimeCheckController
import com.ralvenix.notification_switch.notification.SwitchNotificationMaker

import org.koin.android.ext.android.inject

import java.util.concurrent.Executors

class NotificationChangeListenerService : NotificationListenerService() {

    private val changeController = NotificationChangeController
    /**
     * Both dependencies are injected lazily without synchronization, and the init block touches
     * switchController so that it is created together with the service.
     */
    private val switchController: NotificationSwitchController by inject(mode = LazyThreadSafetyMode.NONE)
    private val floatingManager: FloatingManageable by inject(mode = LazyThreadSafetyMode.NONE)

    private val excutor = Executors.newSingleThreadExecutor()

    init {
        // switchController를 미리 생성한다.
        switchController
    }

    /**
     * This overloads the framework's cancelNotification(key). The framework call runs only when
     * notifications are disabled in preferences and the package is a target, and security and
     * other errors are printed and ignored.
     */
    private fun cancelNotification(statusBarNotification: StatusBarNotification) {

        if (!ChangeListenPreference.notificationEnabled) {
            val packageName = statusBarNotification.packageName
            if (changeController.isTargetPackage(packageName)) {
                try {
                    cancelNotification(statusBarNotification.key)
                } catch (e: SecurityException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        // Independently of the check above, this cancels this app's notification under
        // NOTIFICATION_ID, or otherwise the switch notification under 1001, when the matching
        // maker reports isLastNotification for packageName.
        if (NotificationMaker.isLastNotification(packageName)) {
            NotificationManagerCompat.from(applicationContext).cancel(NOTIFICATION_ID)
        } else if (SwitchNotificationMaker.isLastNotification(packageName)) {
            NotificationManagerCompat.from(applicationContext).cancel(1001)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        "NotificationChangeListenerService is destroy"
            .run {
            DebugLog.d("qa_service", this)
        }
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        // Connection state is recorded in the controller.
        NotificationChangeController.setConnected(true)
        "NotificationChangeListenerService is connected"
            .run {
            DebugLog.d("qa_service", this)
        }
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        NotificationChangeController.setConnected(false)
        "NotificationChangeListenerService is disconnected"
            .run {
            DebugLog.d("qa_service", this)
        }
    }

    override fun onNotificationPosted(statusBarNotification: StatusBarNotification) {
        // The parsed list may be empty; in that case the steps below that read its first entry do
        // nothing.
        val change = NotificationParser.findByPackageName(statusBarNotification.packageName)
        val changeData = change.getStatusBarNotificationInfo(applicationContext, statusBarNotification)

        // This finds the first action with remote inputs whose result key equals the parser's
        // replyResultKey and stores it in the controller against the parsed info.
        changeData.firstOrNull()?.let { info ->
            statusBarNotification.notification.actions?.filter { it.remoteInputs != null }
                ?.firstOrNull {
                    it.remoteInputs.any { it.resultKey == change.replyResultKey }
                }
                ?.let {
                    changeController.addMap(info, it)
                }
        }

        changeController.postNotification(applicationContext, statusBarNotification)

        // 부가적으로 나오는 알림 제거 로직입니다.
        var isCancel = false

        // 1. 스위치 알림
        // 알림 취소 및 새로운 알림 삽입
        if (switchController.isSwitchNotification(changeData.firstOrNull())) {
            // A switch notification that is not in a hidden group is replaced by the switch
            // controller's notification under id 1001, and isCancel then makes the original go
            // through the cancel helper below.
            changeData.firstOrNull()?.let {
                if (!changeController.isHiddenGroup(it.key)) {
                    val notification = switchController.getNotification(applicationContext, it)

                    if (notification != null) {
                        showNotification(1001, notification)
                        isCancel = true
                    }
                }
            }
        }

        // 2. 불필요한 알림 제거
        if (!isCancel && change.cancel(statusBarNotification) && TimeCheckController.isAvaliable()) {
            // This runs only if no switch replacement happened, the parser asks to cancel,
            // TimeCheckController allows it now, and the switch controller knows the package.
            if (switchController.isExistPackage(statusBarNotification.packageName)) {
                cancelNotification(statusBarNotification)
            }
        }

        // 3. 무음 그룹
        if (!isCancel) {
            // Mute-group entries are sent to the cancel helper with no replacement.
            changeData.firstOrNull()?.let {
                if (changeController.isMuteGroup(it.key)) {
                    isCancel = true
                }
            }
        }

        // The helper still calls the framework cancel only when notifications are disabled and the
        // package is a target, so isCancel alone does not remove the original.
        if (isCancel) {
            cancelNotification(statusBarNotification)
        } else {
            // 4. 알림 바꾸기
            // 알림 바꾸기
            if (!isCancel) {
                // For a target package the original goes to the cancel helper. A new notification
                // under NOTIFICATION_ID is posted only when title plus text is not blank and the
                // entry is neither in a hidden group nor ignored.
                if (changeController.isTargetPackage(statusBarNotification.packageName)) {
                    cancelNotification(statusBarNotification)
                    changeData.firstOrNull()?.apply {
                        if (!(text + title).isNullOrBlank()) {
                            if (!changeController.isHiddenGroup(key) && !ignore) {
                                val notification = NotificationMaker.createNotification(applicationContext, this)

                                // show floating
                                if (floatingManager.enabled(this@NotificationChangeListenerService)) {
                                    floatingManager.startService(this@NotificationChangeListenerService)
                                }

                                showNotification(
                                    NOTIFICATION_ID,
                                    notification
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removal reuses the cancel helper, so removing a notification can also clear this app's own
     * notifications.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        sbn?.apply {
            cancelNotification(this)
        }
    }

    fun showNotification(id: Int, notification: Notification) {
        // The badge count is the unread count plus one when that count is above one: 3 becomes 4,
        // while 1 and 0 stay as they are.
        notification.number = ChangeListenPreference.unReadCount.toInt().run {
            if (this > 1) {
                this + 1
            } else {
                this
            }
        }

        // Without the POST_NOTIFICATIONS permission, the notification is dropped silently.
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(applicationContext).notify(id, notification)
        }
    }

    companion object {
        /**
         * This is the id of the replacement notification; switch notifications use 1001, so the
         * two never overwrite each other.
         */
        const val NOTIFICATION_ID: Int = 1002
    }
}
