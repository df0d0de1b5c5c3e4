package com.syvinor.privacy.framework.service.floating

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Process
import android.service.notification.StatusBarNotification
import com.ralvenix.notification_listen.controller.NotificationChangeController
import com.ralvenix.notification_listen.db.dao.NotificationDao
import com.ralvenix.notification_listen.preference.ChangeListenPreference
import com.ralvenix.notification_listen.service.NotificationChangeListenerService
import com.ralvenix.notification_listen.target.TargetAppRepository
import com.syvinor.privacy.AppTestBase
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.databinding.DialogReadOnlyChatMessageBindingImpl
import com.syvinor.privacy.databinding.DialogReplyChatMessageBindingImpl
import com.syvinor.privacy.databinding.ViewDialogInputChatBindingImpl
import com.syvinor.privacy.framework.remote.config.RemoteConfigController
import com.syvinor.privacy.ui.dialog.lock.LockDialog
import com.syvinor.privacy.ui.dialog.read.ReadOnlyMessageDialog
import com.syvinor.privacy.ui.dialog.reply.ReplyMessageDialog
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The chat head over other apps, its overlay dialogs, and the remote-config defaults they depend on. */
class ChatHeadServiceTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Notifications and the overlay allowed, the listener running as the system starts it. */
    private fun listening(): NotificationChangeListenerService {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        idle(1000)
        return Robolectric.setupService(NotificationChangeListenerService::class.java)
    }

    @Test
    fun capturedMessageStartsChatHeadWhoseDialogsReadAndReply() {
        val listener = listening()
        val replyIntent = PendingIntent.getBroadcast(app, 0, Intent("test.REPLY"), PendingIntent.FLAG_MUTABLE)
        val n = Notification.Builder(app, "individual_chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("Alice").setSortKey("1").setContentText("Coming?")
            .addAction(Notification.Action.Builder(null, "Reply", replyIntent).addRemoteInput(RemoteInput.Builder("direct_reply_input").build()).build())
            .build()
        val sbn = StatusBarNotification("com.whatsapp", "com.whatsapp", 1, "chat", 10100, 0, n, Process.myUserHandle(), null, System.currentTimeMillis())
        listener.onNotificationPosted(sbn)
        idle(2000)
        assertEquals(ChatHeadService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        AppPreference.isLock = true
        AppPreference.password = "1234"
        val service = Robolectric.setupService(ChatHeadService::class.java)
        val head = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views.single()
        head.performClick()
        idle(300)
        val lock = ShadowDialog.getLatestDialog() as LockDialog
        pin(lock.window!!.decorView, "1234")
        val read = ShadowDialog.getLatestDialog() as ReadOnlyMessageDialog
        idle(1000)
        assertEquals(listOf("Coming?"), read.mViewModel.items.value!!.map { it.text })

        (read.viewDataBinding as DialogReadOnlyChatMessageBindingImpl).mboundView2.performClick()
        idle(1000)
        val reply = ShadowDialog.getLatestDialog() as ReplyMessageDialog
        val input = (reply.viewDataBinding as DialogReplyChatMessageBindingImpl).mboundView1 as ViewDialogInputChatBindingImpl
        input.editText.setText("On my way")
        input.mboundView3.performClick()
        idle(2000)
        val sent = shadowOf(app).broadcastIntents.last { it.action == "test.REPLY" }
        assertEquals(listOf("On my way", "Coming?"), reply.mViewModel.items.value!!.map { it.text })
        assertEquals("On my way", RemoteInput.getResultsFromIntent(sent)!!.getCharSequence("direct_reply_input").toString())
        val stored = GlobalContext.get().get<NotificationDao>().selectGroupKey(sbn.key, 0, 100).subscribeOn(Schedulers.io()).blockingFirst()
        assertTrue(stored.single { it.text == "On my way" }.send)
    }

    @Test
    fun readDialogKeepsAQuietConversationBesideABusyOne() {
        val listener = listening()
        fun post(who: String, id: Int, text: String) {
            val n = Notification.Builder(app, "individual_chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(who).setSortKey("1").setContentText(text).build()
            listener.onNotificationPosted(StatusBarNotification("com.whatsapp", "com.whatsapp", id, who, 10100, 0, n, Process.myUserHandle(), null, System.currentTimeMillis()))
            idle(300)
        }
        post("Bob", 2, "Lunch?")
        (1..10).forEach { post("Alice", 1, "Message $it") }
        val service = Robolectric.setupService(ChatHeadService::class.java)
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views.single().performClick()
        idle(1000)
        val read = ShadowDialog.getLatestDialog() as ReadOnlyMessageDialog
        assertTrue("Lunch?" in read.mViewModel.items.value!!.map { it.text })
    }

    @Test
    fun remoteConfigDefaultsReachThePreferencesUnlessTargetsWereChosen() {
        idle(1000)
        assertFalse(AppPreference.isIgnoreRewardAdNofill)
        assertTrue(AppPreference.gdprList.contains("Local ad network"))
        assertTrue("com.whatsapp" in TargetAppRepository.targets())

        ChangeListenPreference.manualTargetAppList = true
        TargetAppRepository.update("[\"com.viber.voip\"]")
        RemoteConfigController.initialize()
        idle(1000)
        assertEquals(setOf("com.viber.voip"), TargetAppRepository.targets())
    }
}
