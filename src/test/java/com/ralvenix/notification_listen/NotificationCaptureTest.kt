package com.ralvenix.notification_listen

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Process
import android.service.notification.StatusBarNotification
import com.ralvenix.notification_listen.controller.NotificationChangeController
import com.ralvenix.notification_listen.db.dao.NotificationDao
import com.ralvenix.notification_listen.db.dao.NotificationGroupDao
import com.ralvenix.notification_listen.preference.ChangeListenPreference
import com.ralvenix.notification_listen.service.NotificationChangeListenerService
import com.ralvenix.notification_listen.target.TargetAppRepository
import com.syvinor.privacy.AppTestBase
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Capture, reply, mute/hide and replacement of WhatsApp notifications given to the listener as the system would. */
class NotificationCaptureTest : AppTestBase() {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val manager: NotificationManager get() = app.getSystemService(NotificationManager::class.java)!!
    private lateinit var service: NotificationChangeListenerService
    private val groupDao get() = GlobalContext.get().get<NotificationGroupDao>()
    private val messageDao get() = GlobalContext.get().get<NotificationDao>()

    @Before
    fun setUp() {
        TargetAppRepository.update("[\"com.whatsapp\"]")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        service = Robolectric.setupService(NotificationChangeListenerService::class.java)
    }

    /** A WhatsApp message notification of chat [tag]; [reply] becomes its direct-reply action. */
    private fun post(tag: String, text: String, reply: PendingIntent? = null): StatusBarNotification {
        val n = Notification.Builder(app, "individual_chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("Alice").setContentText(text).setSortKey("1")
            .setLargeIcon(Icon.createWithBitmap(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)))
            .apply {
                if (reply != null) addAction(Notification.Action.Builder(null, "Reply", reply)
                    .addRemoteInput(RemoteInput.Builder("direct_reply_input").build()).build())
            }.build()
        val sbn = StatusBarNotification("com.whatsapp", "com.whatsapp", 1, tag, 10100, 0, n, Process.myUserHandle(), null, System.currentTimeMillis())
        shadowOf(service).addActiveNotification(sbn)
        service.onNotificationPosted(sbn)
        idle(2000)
        return sbn
    }

    private fun group(key: String) = groupDao.selectById(key).subscribeOn(Schedulers.io()).blockingGet()
    private fun messages(key: String) = messageDao.selectGroupKey(key, 0, 100).subscribeOn(Schedulers.io()).blockingFirst()
    private fun shown(sbn: StatusBarNotification) = service.activeNotifications.any { it.key == sbn.key }

    @Test
    fun postedMessageIsStoredWithItsGroupAndProfile() {
        val key = post("capture", "Hello there").key
        val group = group(key)
        assertEquals("Alice", group.title)
        assertEquals("Hello there", group.text)
        assertEquals(1L, group.unreadCount)
        assertTrue(File(group.profilePath).length() > 0)
        assertEquals(listOf("Hello there"), messages(key).map { it.text })
    }

    @Test
    fun replyGoesThroughRemoteInputAndIsStored() {
        val reply = PendingIntent.getBroadcast(app, 0, Intent("test.REPLY"), PendingIntent.FLAG_MUTABLE)
        val key = post("reply", "Coming?", reply).key
        assertFalse(NotificationChangeController.isSendMessage(post("noreply", "No action").key))
        assertTrue(NotificationChangeController.isSendMessage(key))

        NotificationChangeController.send(key, "On my way")
        idle(2000)
        val sent = shadowOf(app).broadcastIntents.last { it.action == "test.REPLY" }
        assertEquals("On my way", RemoteInput.getResultsFromIntent(sent).getCharSequence("direct_reply_input").toString())
        assertEquals("On my way", group(key).text)
        assertTrue(messages(key).single { it.text == "On my way" }.send)
    }

    @Test
    fun mutedAndHiddenGroupsGetNoReplacement() {
        val muted = post("muted", "first").key
        val hidden = post("hidden", "first").key
        groupDao.toggleMute(muted, true).andThen(groupDao.toggleHide(hidden, true)).subscribeOn(Schedulers.io()).blockingAwait()
        idle(1000)
        manager.cancelAll()

        for (tag in listOf("muted", "hidden")) {
            post(tag, "second")
            assertNull(tag, shadowOf(manager).getNotification(NotificationChangeListenerService.NOTIFICATION_ID))
        }
        assertEquals(listOf(muted), groupDao.selectByHide(false).subscribeOn(Schedulers.io()).blockingFirst().map { it.uniqueKey })
    }

    @Test
    fun originalCancelledAndReplacedWhileTargetNotificationsAreOff() {
        ChangeListenPreference.notificationEnabled = true
        assertTrue(shown(post("on", "kept")))

        ChangeListenPreference.notificationEnabled = false
        val off = post("off", "replaced")
        assertFalse(shown(off))
        service.onNotificationRemoved(off) // as the system reports the original this listener cancelled
        val replacement = shadowOf(manager).getNotification(NotificationChangeListenerService.NOTIFICATION_ID)
        assertEquals("replaced", replacement.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
