package com.ralvenix.notification_switch

import android.Manifest
import android.app.Application
import android.app.Notification
import android.content.Intent
import android.os.Process
import android.service.notification.StatusBarNotification
import com.ralvenix.framework.model.StartEndTime
import com.ralvenix.notification_listen.notification.parse.NotificationParser
import com.ralvenix.notification_listen.service.NotificationChangeListenerService
import com.ralvenix.notification_switch.controller.NotificationSwitchController
import com.ralvenix.notification_switch.controller.TimeCheckController
import com.ralvenix.notification_switch.data.preference.SwitchPreference
import com.ralvenix.notification_switch.db.dao.NotificationSwitchDao
import com.ralvenix.notification_switch.db.model.NotificationSwitchModel
import com.ralvenix.notification_switch.type.SwitchingScreenType
import com.ralvenix.notification_switch.ui.ErrorActivity
import com.ralvenix.notification_switch.ui.NotificationHandleActivity
import com.syvinor.privacy.AppTestBase
import com.syvinor.privacy.ui.ad.reward.RewardActivity
import com.syvinor.privacy.ui.splash.SplashActivity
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
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Switch rules applied to captured notifications (as the listener service asks the controller), the tap's routing, and the trial clock. */
class NotificationSwitchTest : AppTestBase() {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val controller get() = GlobalContext.get().get<NotificationSwitchController>()
    private val hour = TimeUnit.HOURS.toMillis(1)

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        SwitchPreference.trialEndTime = System.currentTimeMillis() + hour
        Robolectric.setupService(NotificationChangeListenerService::class.java) // injects the controller, which loads the active rules
    }

    /** A rule for chat [tag] whose daily window starts [from] hours from now and lasts 2 hours. */
    private fun rule(tag: String, type: SwitchingScreenType, from: Int = -1) {
        val key = sbn(tag).key
        val start = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, from) }
        val end = (start.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, 2) }
        val model = NotificationSwitchModel(groupKey = key, packageName = PKG, targetPath = "", swtichPath = "",
            title = "Weather $tag", text = listOf("Sunny $tag"), type = type, timeSetting = true, state = true,
            startEndTime = StartEndTime(start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE)))
        GlobalContext.get().get<NotificationSwitchDao>().insert(model).subscribeOn(Schedulers.io()).blockingAwait()
        for (i in 0 until 30) if (!controller.isSwitchNotification(info(tag))) idle(100) // the rules reach the controller
    }

    private fun sbn(tag: String) = StatusBarNotification(PKG, PKG, 1, tag, 10100, 0,
        Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon).setContentTitle("Alice").setContentText("secret").build(),
        Process.myUserHandle(), null, System.currentTimeMillis())

    /** The notification as the listener service parses it and asks the switch controller for it. */
    private fun info(tag: String) = NotificationParser.findByPackageName(PKG).getStatusBarNotificationInfo(app, sbn(tag)).first()

    private fun switched(tag: String): Notification? = info(tag).let { if (controller.isSwitchNotification(it)) controller.getNotification(app, it) else null }

    /** Starts the Intent of the notification's PendingIntent, as the system does on a tap; answers the activity it starts. */
    private fun tap(n: Notification?): Pair<NotificationHandleActivity, Intent?> {
        val handler = Robolectric.buildActivity(NotificationHandleActivity::class.java, shadowOf(n!!.contentIntent).savedIntent).setup().get()
        idle(500)
        return handler to shadowOf(app).nextStartedActivity
    }

    @Test
    fun matchingNotificationInsideWindowIsSwitchedWhileTrialOpen() {
        rule("now", SwitchingScreenType.Home)
        rule("later", SwitchingScreenType.Home, from = 3)
        assertNull(switched("other"))
        assertNull(switched("later"))
        val n = switched("now")
        assertEquals("Weather now", n!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Sunny now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        SwitchPreference.trialEndTime = System.currentTimeMillis() - 1
        assertFalse(TimeCheckController.isAvaliable())
        assertNull(switched("now"))
    }

    @Test
    fun tapRoutesByTheRulesScreenType() {
        rule("error", SwitchingScreenType.Error)
        rule("chat", SwitchingScreenType.Chat)
        rule("home", SwitchingScreenType.Home)
        assertEquals(ErrorActivity::class.java.name, tap(switched("error")).second!!.component!!.className)
        assertTrue(tap(switched("chat")).first.isFinishing)
        assertTrue(tap(switched("home")).second!!.hasCategory(Intent.CATEGORY_HOME))

        Robolectric.buildActivity(NotificationHandleActivity::class.java).setup()
        idle(300)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun finishedRewardedAdExtendsTrial() {
        SwitchPreference.trialEndTime = 0
        assertFalse(TimeCheckController.isAvaliable())
        Robolectric.buildActivity(RewardActivity::class.java).setup()
        for (i in 0 until 100) if (SwitchPreference.trialEndTime == 0L) idle(100)
        standin.StandIn.closeShowing()
        val now = System.currentTimeMillis()
        assertTrue(SwitchPreference.trialEndTime in now + 2 * hour..now + 3 * hour)
        assertTrue(TimeCheckController.isAvaliable())
    }

    /** The time check as the app enqueues it: WorkManager runs it in this process and it keeps the server's Date header (the manifest's TIME_SERVER_URL). */
    @Test
    fun serverTimeCheckRunsThroughWorkManager() {
        SwitchPreference.serverTime = 0
        validatedNetwork()
        TimeCheckController.immediatelyExcute(app)
        for (i in 0 until 300) if (SwitchPreference.serverTime == 0L) idle(100)
        assertTrue(server.requests().contains("HEAD /"))
        assertTrue(SwitchPreference.serverTime in System.currentTimeMillis() - 60_000..System.currentTimeMillis())
    }

    companion object {
        const val PKG = "com.example.chat"
    }
}
