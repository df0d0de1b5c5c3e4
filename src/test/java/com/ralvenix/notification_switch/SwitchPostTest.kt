package com.ralvenix.notification_switch

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Process
import android.service.notification.StatusBarNotification
import com.ralvenix.framework.model.StartEndTime
import com.ralvenix.notification_listen.service.NotificationChangeListenerService
import com.ralvenix.notification_switch.data.preference.SwitchPreference
import com.ralvenix.notification_switch.db.dao.NotificationSwitchDao
import com.ralvenix.notification_switch.db.model.NotificationSwitchModel
import com.syvinor.privacy.AppTestBase
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A posted notification matching an active rule leaves the switch notification 1001 shown. */
class SwitchPostTest : AppTestBase() {
    @Test
    fun matchingPostedNotificationShowsTheSwitchNotification() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        SwitchPreference.trialEndTime = System.currentTimeMillis() + 3_600_000
        val service = Robolectric.setupService(NotificationChangeListenerService::class.java)
        val sbn = StatusBarNotification("com.example.chat", "com.example.chat", 1, "t", 10100, 0,
            Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon).setContentTitle("Alice").setContentText("secret").build(),
            Process.myUserHandle(), null, System.currentTimeMillis())
        GlobalContext.get().get<NotificationSwitchDao>().insert(NotificationSwitchModel(groupKey = sbn.key, packageName = "com.example.chat",
            targetPath = "", swtichPath = "", title = "Weather", text = listOf("Sunny"), startEndTime = StartEndTime(), state = true))
            .subscribeOn(Schedulers.io()).blockingAwait()
        idle(1000)
        service.onNotificationPosted(sbn)
        idle(300)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1001)
        assertEquals("Weather", shown?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString())
    }
}
