/*
 * Robolectric tests of the switching tab of MainActivity: its guide page, its list of saved rules,
 * and the add and edit view models that save rules. Each test builds a fresh MainActivity through
 * switchingScreen, which turns the tutorial preference off, selects the switching item of the
 * bottom navigation and returns the controller. current then reads the fragment the navigation
 * host shows. The tests share state through AppPreference flags and the database behind the
 * NotificationSwitchDao and NotificationGroupDao from Koin's global container. Rows and flags are
 * therefore set before the activity that should see them is built, and rows() reads the saved
 * rules back for the assertions.
 */
package com.syvinor.privacy.ui.main.switching

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvenix.framework.model.StartEndTime
import com.ralvenix.notification_listen.db.dao.NotificationGroupDao
import com.ralvenix.notification_listen.db.model.NotificationGroupModel
import com.ralvenix.notification_switch.db.dao.NotificationSwitchDao
import com.ralvenix.notification_switch.db.model.NotificationSwitchModel
import com.ralvenix.notification_switch.type.SwitchingScreenType
import com.syvinor.privacy.AppTestBase
import com.syvinor.privacy.R
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel
import com.syvinor.privacy.ui.main.switching.add.select.dialog.message.SelectMeaageProfileBottomDialog
import com.syvinor.privacy.ui.main.switching.add.edit.SwitchingEditViewModel
import com.syvinor.privacy.ui.main.switching.group.SwitchingGroupFragment
import com.syvinor.privacy.ui.main.switching.group.guide.SwitchingGuideFragment
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The switching tab's guide and rule list, and adding, editing and deleting a rule through the screens' view models. */
class SwitchingScreensTest : AppTestBase() {
    /**
     * Looked up again on each access from Koin's global container, the same container the view
     * models in these tests come from.
     */
    private val dao get() = GlobalContext.get().get<NotificationSwitchDao>()
    /**
     * blockingFirst takes the first emission of selectAll, a snapshot of every saved rule at the
     * time of the call, read on the io scheduler.
     */
    private fun rows() = dao.selectAll().subscribeOn(Schedulers.io()).blockingFirst()

    private fun switchingTab(): MainActivity = switchingScreen().get()

    /**
     * The controller is returned rather than the activity so that a test can recreate the screen.
     * The tutorial flag is set before buildActivity so it is already in place when setup creates
     * the activity.
     */
    private fun switchingScreen(): ActivityController<MainActivity> {
        AppPreference.isTutorialEnabled = false
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(300)
        // Setting selectedItemId works like a tap on the bottom bar's switching item, so the tab's
        // own navigation runs.
        screen.get().findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.switching
        idle(1000)
        return screen
    }

    /**
     * The fragment on top inside the navigation host; the cast throws ClassCastException if the
     * host is not a NavHostFragment.
     */
    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navigation_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Collects the text of every TextView under v, depth first in child order. Buttons, switches
     * and edit fields are TextViews too, so their texts are included, and views of other kinds add
     * nothing.
     */
    private fun texts(v: android.view.View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? android.widget.TextView)?.text?.toString())

    @Test
    fun savedRuleListsAndToggles() {
        // The guide flag has not been turned off yet in this test, so the tab opens on the guide.
        val guide = current(switchingTab()) as SwitchingGuideFragment
        // before the first tick, the dots show the first picture's state: dot 1 blue, dot 2 grey
        assertEquals(listOf(0xFF1675FF.toInt(), 0xFFE3E3E3.toInt()), listOf(guide.viewDataBinding.imageViewDot1, guide.viewDataBinding.imageViewDot2)
            .map { (it.background.current as GradientDrawable).color!!.defaultColor })
        // Turned off before the second activity is built, so that activity opens on the rule list,
        // as checked on the next lines.
        AppPreference.isSwichingGuideEnabled = false
        // Written and awaited before the activity exists, so the list holds this row when it first
        // loads.
        dao.insert(NotificationSwitchModel(groupKey = "g1", packageName = "com.whatsapp", targetPath = "", swtichPath = "",
            title = "Weather", text = listOf("Sunny"), startEndTime = StartEndTime(), state = true))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val activity = switchingTab()
        assertTrue(current(activity) is SwitchingGroupFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0) as ViewGroup
        assertTrue(texts(row).contains("Weather"))
        // The row's last child is taken to be the on/off switch.
        val toggle = row.getChildAt(row.childCount - 1) as SwitchCompat
        assertTrue(toggle.isChecked)
        toggle.performClick()
        idle(1000)
        // single() also fails if the click created or removed a row; the only row must now be off.
        assertEquals(false, rows().single().state)
        // Child 0 is looked up again because the list may have rebound or replaced the row after
        // the change.
        assertEquals(false, ((list.getChildAt(0) as ViewGroup).let { it.getChildAt(it.childCount - 1) } as SwitchCompat).isChecked)
    }

    @Test
    fun recreatedGuideEndsTheTimerOfTheViewsBefore() {
        val screen = switchingScreen()
        // A view of the guide before recreation, kept to check later that nothing on the old
        // screen is still being updated.
        val oldDot = (current(screen.get()) as SwitchingGuideFragment).viewDataBinding.imageViewDot1
        val oldTint = oldDot.supportBackgroundTintList
        // recreate() builds a new activity and a new guide; the old views are no longer shown.
        screen.recreate()
        idle(300)
        Thread.sleep(2500) // the guide's timer ticks every two seconds of real time
        // Lets the tick that fell due during the sleep run before the checks.
        idle(100)
        assertTrue(current(screen.get()) is SwitchingGuideFragment)
        // The old dot keeps the very same tint object, so no tick after recreation reached the old
        // views.
        assertSame(oldTint, oldDot.supportBackgroundTintList)
    }

    @Test
    fun addSavesEditUpdatesByIdAndDeleteRemoves() {
        // The activity is needed for its fragment manager, which shows the profile dialog below.
        val activity = switchingTab()
        // Group g1 is saved first so that loadGroups finds exactly one target; single() below
        // fails otherwise.
        GlobalContext.get().get<NotificationGroupDao>().insert(NotificationGroupModel("g1", "com.whatsapp", "Alice", "hi", "", "", 0, false, false, false, 1L))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val add = GlobalContext.get().get<SwitchingAddViewModel>()
        add.loadGroups()
        // Waits at most 50 rounds of idle(100) for the groups to arrive, and stops idling as soon
        // as they have.
        for (i in 0 until 50) if (add.groupModels.value == null) idle(100)
        add.selectTarget(add.groupModels.value!!.single())
        // The blank second entry is dropped on save: the saved text checked below is only
        // listOf("Sunny").
        add.messageModel.textList.value = listOf("Sunny", " ")
        SelectMeaageProfileBottomDialog(add).show(activity.supportFragmentManager, "profile")
        idle(300)
        val sheet = activity.supportFragmentManager.findFragmentByTag("profile") as SelectMeaageProfileBottomDialog
        // The title is typed into the dialog and then saved through the toolbar's save item, as a
        // tap would do.
        sheet.requireView().findViewById<android.widget.EditText>(R.id.edit_text)!!.setText("Weather")
        sheet.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.save, 0)
        add.selectScreenType(SwitchingScreenType.Error)
        idle(200)
        // Expected true once the target, the message texts, the title and the screen type are all
        // set.
        assertEquals(true, add.buttonEnabled.value)
        add.confirm()
        idle(1000)
        val saved = rows().single()
        // The new rule is saved with the chosen group, title, trimmed text and screen type, and it
        // starts switched on.
        assertEquals(listOf("g1", "Weather", listOf("Sunny"), SwitchingScreenType.Error, true),
            listOf(saved.groupKey, saved.title, saved.text, saved.type, saved.state))

        val edit = GlobalContext.get().get<SwitchingEditViewModel>()
        // The id is set before load and confirm, so confirm updates the saved row instead of
        // adding a new one.
        edit.id = saved.id
        edit.load(saved.groupKey)
        edit.messageModel.title.value = "Rain"
        edit.messageModel.textList.value = saved.text
        for (i in 0 until 50) if (edit.groupModel.value == null) idle(100)
        edit.confirm()
        idle(1000)
        // Still exactly one row with the same id, now titled Rain: the edit changed the row in
        // place.
        assertEquals(listOf(saved.id to "Rain"), rows().map { it.id to it.title })
        edit.delete()
        idle(1000)
        assertEquals(emptyList<NotificationSwitchModel>(), rows())
    }
}
