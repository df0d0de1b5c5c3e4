/*
 * Exercises Main's conversation screens against the real capture pipeline. Notifications built by
 * sbn are fed to the listener's controller or service and stored through repositories resolved
 * from Koin. They are then read back both from the DAOs and from the views of a freshly built
 * MainActivity. ready clears the tutorial and floating-request flags, limits capture to one
 * messenger package, and grants listener access and the needed permissions. The row, dialog and
 * sheet helpers lay out the list and click views in dialogs owned by the current navigation page.
 * Each case checks the database and the screen after every action.
 */
package com.syvinor.privacy.ui.main.message

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralvenix.notification_listen.controller.NotificationChangeController
import com.ralvenix.notification_listen.db.model.NotificationGroupModel
import com.ralvenix.notification_listen.preference.ChangeListenPreference
import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.ralvenix.notification_listen.repository.NotificationRepository
import com.ralvenix.notification_listen.service.NotificationChangeListenerService
import com.ralvenix.notification_listen.target.TargetAppRepository
import com.syvinor.privacy.AppTestBase
import com.syvinor.privacy.R
import com.syvinor.privacy.action.NotificationActions
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.splash.SplashActivity
import com.syvinor.privacy.ui.main.message.detail.MessageDetailFragment
import com.syvinor.privacy.ui.main.message.group.MessageGroupFragment
import com.syvinor.privacy.ui.main.message.group.hidden.MessageHiddenFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The conversation screens, from Main after the tutorial, on groups captured by the listener's real path. */
class ConversationTest : AppTestBase() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Declared as getters, so each use resolves the DAO from the Koin context current at that
     * moment rather than at construction.
     */
    private val groups get() = GlobalContext.get().get<NotificationGroupRepository>().dao
    private val messages get() = GlobalContext.get().get<NotificationRepository>().dao

    @Before
    fun ready() {
        AppPreference.isTutorialEnabled = false // as TutorialViewModel's last button does
        AppPreference.floatingPermissionFirstRequest = false
        // The manual target list plus a one-package JSON array limits capture to that package,
        // which is the one sbn posts from.
        ChangeListenPreference.manualTargetAppList = true
        TargetAppRepository.update("[\"com.kakao.talk\"]")
        // The flattened listener component in enabled_notification_listeners gives the listener
        // service notification access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationChangeListenerService::class.java).flattenToString())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES)
    }

    /**
     * Builds a notification from the messenger package with the room as its tag; the later lookups
     * by "room-a" show that each tag becomes its own group key. reply adds an action with a
     * RemoteInput keyed reply_message that broadcasts talk.REPLY, and picture adds a big-picture
     * style.
     */
    private fun sbn(room: String, title: String, text: String, time: Long, reply: Boolean = false, picture: Bitmap? = null): StatusBarNotification {
        val b = Notification.Builder(app, "talk").setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title).setContentText(text).setWhen(time)
        if (picture != null) b.setStyle(Notification.BigPictureStyle().bigPicture(picture))
        // FLAG_MUTABLE lets the system fill the RemoteInput results into the broadcast, which the
        // reply case reads back.
        if (reply) b.addAction(Notification.Action.Builder(null, "Reply",
            PendingIntent.getBroadcast(app, 1, Intent("talk.REPLY"), PendingIntent.FLAG_MUTABLE))
            .addRemoteInput(RemoteInput.Builder("reply_message").build()).build())
        // The room goes in the tag slot while id, uid and pid stay fixed for every room, and the
        // post time is set to the same value as setWhen.
        return StatusBarNotification("com.kakao.talk", "com.kakao.talk", 7, room, 1000, 0, b.build(), Process.myUserHandle(), null, time)
    }

    /**
     * capture posts through NotificationChangeController directly rather than the service, and
     * idles once after the whole batch.
     */
    private fun capture(vararg s: StatusBarNotification) {
        s.forEach { NotificationChangeController.postNotification(app, it) }
        idle(600)
    }

    /**
     * Blocks on the first message list emitted for a group key, with the query moved to the io
     * scheduler.
     */
    private fun stored(key: String) = messages.selectGroupKey(key, 0, 100).subscribeOn(Schedulers.io()).blockingFirst()

    /**
     * Yields null for a group that no longer exists, which the delete case checks with assertNull.
     */
    private fun group(key: String): NotificationGroupModel? = groups.selectById(key).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Each call builds and sets up a new MainActivity, optionally with a deep-link intent, so the
     * screen reflects whatever was stored before it was built.
     */
    private fun main(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle(800) }

    /**
     * The list, detail and hidden screens are all found as the navigation host's primary child
     * fragment.
     */
    private fun MainActivity.page(): Fragment =
        supportFragmentManager.findFragmentById(R.id.navigation_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun MainActivity.rows(): RecyclerView = page().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    /**
     * Collects visible, non-empty texts depth-first in view order, so take(2) gives a row's first
     * two labels.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A RecyclerView has no children until layout, so the list is measured and laid out with
     * EXACTLY specs of 1080 by 1920 before child i is read; i therefore counts laid-out rows, not
     * adapter positions.
     */
    private fun MainActivity.row(i: Int): View {
        val spec = { n: Int -> View.MeasureSpec.makeMeasureSpec(n, View.MeasureSpec.EXACTLY) }
        rows().measure(spec(1080), spec(1920)); rows().layout(0, 0, 1080, 1920); return rows().getChildAt(i)!!
    }

    /**
     * Finds a dialog fragment by tag in the current page's child manager and clicks a view inside
     * that dialog's window.
     */
    private fun MainActivity.dialogClick(tag: String, id: Int) {
        val dialog = page().childFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.dialog!!.findViewById<View>(id)!!.performClick(); idle(600)
    }

    private fun MainActivity.sheetClick(id: Int) = dialogClick("MessageGroupOptionDialog", id)

    /**
     * Accepting the confirm sheet means clicking its right text view; delete, hide, unhide and the
     * move all go through it.
     */
    private fun MainActivity.confirm() = dialogClick("ConfirmBottomDialog", R.id.text_view_right)

    @Test
    fun listShowsCapturedGroupsNewestFirstWithUnreadCounts() {
        // With nothing captured, the list is GONE and the empty-message text shows instead.
        val empty = main().get()
        assertTrue(empty.page() is MessageGroupFragment)
        assertEquals(View.GONE, empty.rows().visibility)
        assertTrue(texts(empty.page().requireView()).contains(empty.getString(R.string.empty_message_text)))

        // Three captures yield two messages in room-a and a later one in room-b, so room-b sorts
        // first with unread count 1 and room-a second with 2, showing its latest text.
        capture(sbn("room-a", "Alice", "hello", 1_000L))
        capture(sbn("room-a", "Alice", "are you there", 2_000L))
        capture(sbn("room-b", "Bob", "news", 3_000L))
        val list = main().get()
        assertEquals(View.VISIBLE, list.rows().visibility)
        assertEquals(2, list.rows().adapter!!.itemCount)
        val first = texts(list.row(0)); val second = texts(list.row(1))
        // The row's texts serve as the failure message, so a mismatch shows what the row actually
        // held.
        assertTrue(first.toString(), first.containsAll(listOf("Bob", "news", "1")))
        assertTrue(second.toString(), second.containsAll(listOf("Alice", "are you there", "2")))
    }

    @Test
    fun sheetOptionsChangeTheGroup() {
        capture(sbn("room-a", "Alice", "hello", 1_000L))
        capture(sbn("room-a", "Alice", "again", 2_000L))
        val main = main().get()
        // A long press opens the option sheet for the row; the test opens it again before each
        // option.
        assertTrue(main.row(0).performLongClick()); idle(400)
        main.sheetClick(R.id.image_view_star)
        assertTrue(group("room-a")!!.star)
        main.row(0).performLongClick(); idle(400)
        main.sheetClick(R.id.image_view_mute)
        assertTrue(group("room-a")!!.mute)
        main.row(0).performLongClick(); idle(400) // read all of a muted group still clears its count
        main.sheetClick(R.id.image_view_read_all)
        // Read all takes unreadCount from 2 to 0, and the row then stops showing the 2.
        assertEquals(0L, group("room-a")!!.unreadCount)
        assertFalse(texts(main.row(0)).contains("2"))
        main.row(0).performLongClick(); idle(400)
        main.sheetClick(R.id.image_view_delete)
        // Delete asks for confirmation, then removes both the group row and every stored message
        // of that group.
        main.confirm()
        assertNull(group("room-a"))
        assertTrue(stored("room-a").isEmpty())
    }

    @Test
    fun hiddenListShowsHiddenGroupsAndShowsThemAgain() {
        // Both rooms go in one batch; room-b is newer, so room-a sits at row 1 and is the one
        // hidden.
        capture(sbn("room-a", "Alice", "hello", 1_000L), sbn("room-b", "Bob", "news", 2_000L))
        val main = main().get()
        main.row(1).performLongClick(); idle(400)
        main.sheetClick(R.id.image_view_hide)
        main.confirm()
        assertTrue(group("room-a")!!.hide)
        assertEquals(1, main.rows().adapter!!.itemCount)

        // The hidden list opens from the message_hidden menu item and shows room-a; the same hide
        // option there clears the flag and empties that list.
        assertTrue(shadowOf(main).clickMenuItem(R.id.message_hidden)); idle(600)
        assertTrue(main.page() is MessageHiddenFragment)
        assertEquals(listOf("Alice", "hello"), texts(main.row(0)).take(2))
        main.row(0).performLongClick(); idle(400)
        main.sheetClick(R.id.image_view_hide)
        main.confirm()
        assertFalse(group("room-a")!!.hide)
        assertEquals(0, main.rows().adapter!!.itemCount)
    }

    @Test
    fun replyFromDetailGoesThroughTheKeptActionAndIsStored() {
        // This case posts through the service itself so the reply action is kept with the group;
        // setupService creates the service before the post.
        val service = Robolectric.setupService(NotificationChangeListenerService::class.java)
        service.onNotificationPosted(sbn("room-a", "Alice", "hello", 1_000L, reply = true)); idle(600)
        val main = main().get()
        main.row(0).performClick(); idle(600)
        val detail = main.page() as MessageDetailFragment
        val input = detail.requireView().findViewById<TextView>(R.id.edit_text)!!
        assertTrue(input.isShown) // a kept reply action opens the input row
        input.text = "on my way"; idle(200)
        // The send button is the second child of the input's grandparent, and it must be enabled
        // once the input holds text.
        val send = (input.parent.parent as ViewGroup).getChildAt(1)
        assertTrue(send.isEnabled)
        send.performClick(); idle(600)

        // The reply leaves as a broadcast of the kept PendingIntent;
        // RemoteInput.getResultsFromIntent pulls the typed text from it under reply_message.
        val sent = shadowOf(app).broadcastIntents.last { it.action == "talk.REPLY" }
        assertEquals("on my way", RemoteInput.getResultsFromIntent(sent)!!.getCharSequence("reply_message").toString())
        val stored = stored("room-a")
        // The sent text is also stored as a message flagged send and becomes the group's latest
        // text, and the input is cleared afterwards.
        assertTrue(stored.any { it.send && it.text == "on my way" })
        assertEquals("on my way", group("room-a")!!.text)
        assertEquals("", input.text.toString())
    }

    @Test
    fun tappedMessageOfAnUninstalledMessengerOffersTheMoveAndSaysItIsMissing() {
        capture(sbn("room-a", "Alice", "hello", 1_000L)) // no com.kakao.talk is installed here
        val main = main().get()
        main.row(0).performClick(); idle(600)
        // Calling row here lays out the detail list again, so the search below sees its current
        // views.
        main.row(0)
        // Depth-first search for the first view with a click listener, starting from the list
        // itself.
        fun tappable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
        tappable(main.rows())!!.performClick(); idle(600)
        main.confirm()
        assertEquals(app.getString(com.ralvenix.common_resources.R.string.not_installed_app), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deepLinksOpenTheListOrTheConversation() {
        capture(sbn("room-a", "Alice", "hello", 1_000L))
        // savedIntent is the intent held by each action's PendingIntent; ShowDetailPage carries
        // the room under unique_key and opens that conversation, while ShowGroupPage carries no
        // key and opens the list.
        val detail = shadowOf(NotificationActions.ShowDetailPage.pendingIntent(app, Bundle().apply { putString("unique_key", "room-a") })).savedIntent
        val main = main(detail).get()
        assertEquals("room-a", (main.page() as MessageDetailFragment).messengerGroupModel.uniqueKey)
        val list = shadowOf(NotificationActions.ShowGroupPage.pendingIntent(app)).savedIntent
        assertTrue(main(list).get().page() is MessageGroupFragment)
    }

    @Test
    fun replacementNotificationOpensTheConversation() {
        val service = Robolectric.setupService(NotificationChangeListenerService::class.java)
        service.onNotificationPosted(sbn("room-a", "Alice", "hello", 1_000L)); idle(600)
        // The notification the service posts in place of the original is read back by its id, and
        // its content intent is then given to a splash.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)!!).getNotification(1002)
        val running = main()
        // The splash forwards to Main; the forwarded intent is checked both on a Main already
        // running and on a newly built one.
        Robolectric.buildActivity(SplashActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup(); idle(1200)
        val forwarded = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, forwarded.component!!.className)
        running.newIntent(forwarded); idle(600) // singleTask: a running Main gets the tap here
        assertEquals("room-a", (running.get().page() as MessageDetailFragment).messengerGroupModel.uniqueKey)
        val main = main(forwarded).get(); idle(600)
        assertEquals("room-a", (main.page() as MessageDetailFragment).messengerGroupModel.uniqueKey)
    }

    @Test
    fun imagePreviewShowsReadableTitleAndGivesTheToolbarBack() {
        // An 8 by 8 bitmap is enough for a big-picture notification, so the stored message carries
        // an image.
        capture(sbn("room-a", "Alice", "photo", 1_000L, picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        val main = main().get()
        main.row(0).performClick(); idle(600)
        // Laying out the detail list first makes its image view findable so it can be clicked.
        main.row(0); main.rows().findViewById<View>(R.id.image_view)!!.performClick(); idle(600)
        // The preview hides the activity's action bar and draws its own toolbar, whose titles need
        // luminance above 0.5; back returns to the detail and must show the action bar again.
        assertFalse(main.supportActionBar!!.isShowing)
        val bar = main.page().requireView().findViewById<ViewGroup>(R.id.toolbar)!!
        val titles = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TextView>()
        assertTrue(titles.isNotEmpty() && titles.all { Color.luminance(it.currentTextColor) > 0.5f }) // light on the dark bar
        main.onBackPressed(); idle(600)
        assertTrue(main.page() is MessageDetailFragment)
        assertTrue(main.supportActionBar!!.isShowing)
    }
}
