/*
 * Drives Main's settings tab by clicking views of its data binding. Each case then checks the
 * preferences, component states, started activities and stopped services those clicks leave
 * behind. settings clears the tutorial flag, builds a new Main into the shared main field, selects
 * the settings tab and returns the binding. current and binding re-read the navigation host on
 * each call, so they always reflect the page shown after a click. The cases cover the notification
 * switch against a live listener service, icon switching, PIN lock setup and unlock, and a locked
 * cold start. They also cover the floating switch, web pages, a confirm sheet's title and the
 * target-app sheet.
 */
package com.syvinor.privacy.ui.main.setting

import ad.helper.openbidding.initialize.BaseAuthTask
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilatec.sdk.SdkTestBase
import com.ralvenix.notification_listen.preference.ChangeListenPreference
import com.ralvenix.notification_listen.service.NotificationChangeListenerService
import com.syvinor.privacy.AppTestBase
import com.syvinor.privacy.R
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.databinding.FragmentMainSettingBindingImpl
import com.syvinor.privacy.framework.fragment.WebFragment
import com.syvinor.privacy.framework.service.floating.ChatHeadService
import com.syvinor.privacy.framework.view.ConfirmBottomDialog
import com.syvinor.privacy.ui.guide.GuideActivity
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.main.setting.dialog.icon.switching.AppIconSwitchingBottomDialog
import com.syvinor.privacy.ui.main.setting.dialog.target.SelectTargetAppBottomDialog
import com.syvinor.privacy.ui.main.setting.dialog.target.adapter.TargetAppAdapter
import com.syvinor.privacy.databinding.ItemTargetAllAppBindingImpl
import com.syvinor.privacy.databinding.ItemTargetAppBindingImpl
import com.ralvenix.notification_listen.target.TargetAppRepository
import com.syvinor.privacy.ui.main.setting.lock.confirm.LockConfirmFragment
import com.syvinor.privacy.ui.main.setting.lock.input.LockInputFragment
import com.syvinor.privacy.ui.splash.SplashActivity
import com.syvinor.privacy.ui.splash.SplashFolderIconActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/** The settings tab of Main, reached after the tutorial, driven by clicks on its rows. */
class SettingFlowTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by settings or by reassigning main; current and binding read it, so any case using them
     * must call settings first.
     */
    private lateinit var main: MainActivity

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(300) }

    private fun settings(): FragmentMainSettingBindingImpl {
        AppPreference.isTutorialEnabled = false
        main = main()
        // Selecting the bottom bar's setting item navigates the host to SettingFragment, which
        // binding then casts to.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.setting
        idle(300)
        return binding()
    }

    private fun current(): Fragment = (main.supportFragmentManager.findFragmentById(R.id.navigation_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    private fun binding() = (current() as SettingFragment).viewDataBinding as FragmentMainSettingBindingImpl

    private fun click(view: View) { view.performClick(); idle(300) }

    @Test
    fun targetNotificationSwitchDecidesWhetherTheListenerRemovesTheOriginal() {
        val b = settings()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.setupService(NotificationChangeListenerService::class.java)
        // post registers a chat notification as active in the service's shadow, delivers it, and
        // reports whether it is still active, that is, whether the listener left the original
        // alone.
        fun post(tag: String, text: String): Boolean {
            val n = Notification.Builder(app, "individual_chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("Alice").setSortKey("1").setContentText(text).build()
            val sbn = StatusBarNotification("com.whatsapp", "com.whatsapp", 1, tag, 10100, 0, n, Process.myUserHandle(), null, System.currentTimeMillis())
            shadowOf(service).addActiveNotification(sbn)
            service.onNotificationPosted(sbn)
            idle(1000)
            return service.activeNotifications.any { it.key == sbn.key }
        }

        assertEquals(b.mboundView4.width, (b.mboundView4.findViewById<View>(R.id.switch_view)!!.parent as View).width)
        // The first click turns the setting on and the original stays; the second turns it off, so
        // the original is removed and the service posts its own notification under
        // NOTIFICATION_ID.
        click(b.mboundView4)
        assertTrue(ChangeListenPreference.notificationEnabled)
        assertTrue(post("on", "kept"))

        click(b.mboundView4)
        assertFalse(ChangeListenPreference.notificationEnabled)
        assertFalse(post("off", "replaced"))
        val replacement = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
            .getNotification(NotificationChangeListenerService.NOTIFICATION_ID)
        // The replacement keeps the original's EXTRA_TEXT.
        assertEquals("replaced", replacement.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun iconSwitchFlipsTheLauncherComponents() {
        val b = settings()
        fun state(type: Class<*>) = app.packageManager.getComponentEnabledSetting(ComponentName(app, type))

        // Turning the icon switch on goes through a confirming sheet found by its class's simple
        // name; turning it off applies at once with no sheet.
        click(b.mboundView5)
        val sheet = (current() as SettingFragment).childFragmentManager
            .findFragmentByTag(AppIconSwitchingBottomDialog::class.java.simpleName) as AppIconSwitchingBottomDialog
        click(sheet.viewDataBinding.textViewRight)
        assertTrue(AppPreference.iconChange)
        // The two launcher components are flipped together, so exactly one of SplashActivity and
        // SplashFolderIconActivity is enabled after each click.
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(SplashFolderIconActivity::class.java))
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(SplashActivity::class.java))

        click(b.mboundView5)
        assertFalse(AppPreference.iconChange)
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(SplashActivity::class.java))
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(SplashFolderIconActivity::class.java))
    }

    @Test
    @Config(qualifiers = "w360dp-h592dp") // a 360x640dp phone without its system bars: each key, the last row too, in reach
    fun pinSetInSettingsLocksMainUntilItIsEntered() {
        // the SDK that MainApplication starts is ready, so Main's banner shows under the page, as on a phone
        assertTrue(SdkTestBase.waitFor({ BaseAuthTask.getInitStatus() }, 10000))
        // The lock row opens LockInputFragment for the first PIN and then LockConfirmFragment for
        // the repeat; the mismatch "1591" keeps the same confirm page with the lock off, and the
        // match stores "1590" and returns to settings.
        click(settings().mboundView8)
        assertTrue(main.viewDataBinding.adViewArea.height > 0)
        assertTrue(current() is LockInputFragment)
        pin(current().requireView(), "1590")
        val confirm = current()
        assertTrue(confirm is LockConfirmFragment)
        pin(confirm.requireView(), "1591")
        assertSame(confirm, current())
        assertFalse(AppPreference.isLock)
        pin(confirm.requireView(), "1590")
        assertEquals(R.id.setting, main.getNavController().currentDestination!!.id)
        assertTrue(AppPreference.isLock)
        assertEquals("1590", AppPreference.password)

        // A new Main started after the lock is on shows the lock view over the message tab; a
        // wrong PIN keeps it up and clears the typed digits, and the right PIN hides it.
        main.finish()
        main = main()
        val lock = main.viewDataBinding.lockView.root
        assertEquals(View.VISIBLE, lock.visibility)
        tap(main.findViewById(R.id.message_hidden)!!) // the toolbar's hidden list lies under the lock
        assertEquals(R.id.message, main.getNavController().currentDestination!!.id)
        pin(lock, "1111")
        assertEquals(View.VISIBLE, lock.visibility)
        assertEquals("", main.mViewModel.text.value)
        pin(lock, "1590")
        assertEquals(View.GONE, lock.visibility)

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.setting
        idle(300)
        // Clicking the lock row again while the lock is on turns it off and stays on
        // SettingFragment, with no PIN page in between.
        click(binding().mboundView8)
        assertFalse(AppPreference.isLock)
        assertTrue(current() is SettingFragment)
    }

    @Test
    fun lockedStartGoesStraightToMain() {
        AppPreference.isTutorialEnabled = false
        // With the tutorial off and the lock on, the splash still forwards to Main, where the lock
        // view is handled.
        AppPreference.isLock = true
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle(1500)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun floatingSwitchAsksForOverlayPermissionBeforeItTurnsOff() {
        val b = settings()
        // Starts left over from setup are cleared, so the next started activity is the one this
        // click causes.
        shadowOf(app).clearNextStartedActivities()
        // Without overlay permission the first click sets floatingEnabled and sends the user to
        // the guide with the asserted action string; once canDrawOverlays is true, the next click
        // turns it off and stops ChatHeadService.
        click(b.mboundView6)
        val guide = shadowOf(app).nextStartedActivity
        assertEquals(GuideActivity::class.java.name to "Ovelay", guide.component!!.className to guide.action)
        assertTrue(AppPreference.floatingEnabled)

        ShadowSettings.setCanDrawOverlays(true)
        click(b.mboundView6)
        assertFalse(AppPreference.floatingEnabled)
        assertEquals(ChatHeadService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun webPagesLoadTheirUrls() {
        settings()
        // Rows are taken as functions of the binding so each is read from the current binding
        // after navigating back; each row must load its string-resource URL.
        val rows = listOf<(FragmentMainSettingBindingImpl) -> View>({ it.mboundView11 }, { it.mboundView14 }, { it.mboundView15 })
        rows.zip(listOf(R.string.faq_url, R.string.privacy_url, R.string.terms_url)).forEach { (row, url) ->
            click(row(binding()))
            val web = (current() as WebFragment).viewDataBinding.webView
            assertEquals(app.getString(url), shadowOf(web).lastLoadedUrl)
            main.getNavController().navigateUp()
            idle(300)
        }
    }

    @Test
    fun faqTappedTwiceQuicklyOpensItsPage() {
        // Two clicks before any idling must still leave a WebFragment as the shown page.
        val row = settings().mboundView11
        row.performClick()
        row.performClick()
        idle(300)
        assertTrue(current() is WebFragment)
    }

    @Test
    fun reviewSheetTitleIsTextNotAnAddress() {
        click(settings().mboundView13)
        val sheet = (current() as SettingFragment).childFragmentManager
            .findFragmentByTag(ConfirmBottomDialog::class.java.simpleName) as ConfirmBottomDialog
        // The title must not contain a scheme separator, so a URL string showing as the title
        // fails the case.
        assertFalse("://" in sheet.viewDataBinding.textViewTitle.text)
    }

    @Test
    fun targetAppSheetSavesTheMessengersLeftOn() {
        click(settings().mboundView3)
        val sheet = (current() as SettingFragment).childFragmentManager
            .findFragmentByTag(SelectTargetAppBottomDialog::class.java.simpleName) as SelectTargetAppBottomDialog
        val list = sheet.viewDataBinding.recyclerView
        assertNotNull(list.layoutManager)
        // Position of the asserted messenger package among the adapter items; row 0 is the
        // all-apps item, which has its own binding type.
        val whatsapp = (list.adapter as TargetAppAdapter).items.indexOfFirst { it.packageName == "com.whatsapp" }
        // Scrolling first makes sure a holder is bound at that position before its binding is
        // read.
        fun binding(position: Int): Any { list.scrollToPosition(position); idle(200); return (list.findViewHolderForAdapterPosition(position) as TargetAppAdapter.BaseViewHolder).binding }
        (binding(0) as ItemTargetAllAppBindingImpl).mboundView1.isChecked = false
        (binding(whatsapp) as ItemTargetAppBindingImpl).mboundView3.isChecked = false
        // Dismissing the sheet saves the switches: the unchecked package drops out of the targets
        // while the other asserted package stays.
        sheet.dismiss()
        idle(300)
        assertFalse("com.whatsapp" in TargetAppRepository.targets())
        assertTrue("com.kakao.talk" in TargetAppRepository.targets())
    }
}
