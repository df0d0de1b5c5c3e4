/*
 * Collects the parts of a switching rule from several pickers and saves them as one
 * NotificationSwitchModel. selectTarget and selectScreenType store the choice and dismiss the open
 * dialog through the navigator. selectTarget and setMessageGroup then run refresh, which sets the
 * visibility flags and enables the button only once both a target and a message are set. confirm
 * reads every LiveData, stores the navigator's profile bitmap as a PNG file, and inserts or
 * updates depending on id, leaving the page only when the save completes. The setters use
 * setValue, so they must be called on the main thread.
 */
package com.syvinor.privacy.ui.main.switching.add

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ralvenix.framework.di.extentions.inject
import com.ralvenix.framework.model.StartEndTime
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.ralvenix.notification_switch.db.model.NotificationSwitchModel
import com.ralvenix.notification_switch.repository.NotificationSwitchRepository
import com.ralvenix.notification_switch.type.SwitchingScreenType
import com.ralvenix.notification_switch.type.SwtichingProfileColor
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel
import com.syvinor.privacy.ui.main.message.group.toMessageGroupModel
import com.syvinor.privacy.ui.main.switching.add.select.dialog.message.model.SelectMessageModel
import com.syvinor.privacy.ui.main.switching.add.select.dialog.screen.convert.ScreenStringConverter
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.util.Locale

/**
 * A new switching rule: the target conversation, the message profile, the screen and the times.
 */
open class SwitchingAddViewModel(
    override val repository: NotificationSwitchRepository,
    private val groupRepository: NotificationGroupRepository
) : BaseViewModel(repository) {

    /**
     * Used only by confirm, to reach the app's private files directory.
     */
    private val context: Context by inject()

    /**
     * 0 means a new rule, so confirm inserts; any other value makes it update the rule with that
     * id.
     */
    var id: Long = 0L

    /**
     * Hour and minute pairs; a new rule defaults to 09:00 until 18:00.
     */
    val startTime = MutableLiveData(Pair(9, 0))
    val endTime = MutableLiveData(Pair(18, 0))
    /**
     * These must stay below startTime and endTime. Properties initialize in declaration order, so
     * moving these up would hand timeText a null.
     */
    val startText = timeText(startTime)
    val endText = timeText(endTime)

    val messageModel = SelectMessageModel(MutableLiveData(), MutableLiveData(SwtichingProfileColor.Nobel), MutableLiveData())
    val groupModels = MutableLiveData<List<MessageGroupModel>>()
    val groupModel = MutableLiveData<MessageGroupModel>()

    val screenType = MutableLiveData(SwitchingScreenType.Home)
    // Holds a string resource id from the start: the binding reads it before any observer is active.
    val screenText = MediatorLiveData<Int>().apply {
        value = ScreenStringConverter.findByType(SwitchingScreenType.Home).value
        addSource(screenType) { value = ScreenStringConverter.findByType(it).value }
    }
    val shuffleMode = MutableLiveData(false)
    val timeSetting = MutableLiveData(false)

    val buttonEnabled = MutableLiveData(false)
    val messageVisible = MutableLiveData(View.GONE)
    val emptyMessageVisible = MutableLiveData(View.VISIBLE)
    val targetVisible = MutableLiveData(View.GONE)
    val emptyTargetVisible = MutableLiveData(View.VISIBLE)

    /**
     * Formats as zero-padded hours and minutes, so Pair(9, 5) gives "09:05". Being a
     * MediatorLiveData, it holds no text until something observes it.
     */
    private fun timeText(time: MutableLiveData<Pair<Int, Int>>) = MediatorLiveData<String>().apply {
        addSource(time) { value = String.format(Locale.getDefault(), "%02d:%02d", it.first, it.second) }
    }

    /**
     * Null when no navigator is attached, and every navigator call below is then skipped.
     */
    private fun navigator() = navigator as SwitchingAddNavigator?

    private fun refresh() {
        val hasTarget = groupModel.value != null
        // A message counts as present by the flag that setMessageGroup sets, not by whether any
        // text remains.
        val hasMessage = messageVisible.value == View.VISIBLE
        targetVisible.postValue(if (hasTarget) View.VISIBLE else View.GONE)
        emptyTargetVisible.postValue(if (hasTarget) View.GONE else View.VISIBLE)
        emptyMessageVisible.postValue(if (hasMessage) View.GONE else View.VISIBLE)
        // postValue delivers later on the main thread, so reading these flags right after refresh
        // can still return the old values.
        buttonEnabled.postValue(hasTarget && hasMessage)
    }

    fun loadGroups() {
        // Sorts the newest conversation first. A failed read is ignored and leaves the previous
        // list in place.
        addDisposable(groupRepository.singleReadAll().subscribeBy(onError = {}, onSuccess = { groups ->
            groupModels.postValue(groups.sortedByDescending { it.time }.map { it.toMessageGroupModel() })
        }))
    }

    fun selectTarget(model: MessageGroupModel) {
        groupModel.value = model
        refresh()
        navigator()?.dialogDismiss()
    }

    fun selectScreenType(type: SwitchingScreenType) {
        screenType.value = type
        navigator()?.dialogDismiss()
    }

    fun toggleShuffle() {
        // Null counts as off, so the first toggle turns it on.
        shuffleMode.value = shuffleMode.value != true
    }

    fun toggleTimeSetting() {
        timeSetting.value = timeSetting.value != true
    }

    fun setMessageGroup() {
        // Blank entries are dropped, so ["hi", " ", ""] becomes ["hi"]; a null list stays null.
        messageModel.textList.value = messageModel.textList.value?.filter { it.isNotBlank() }
        // Set before refresh, which reads this value to decide hasMessage.
        messageVisible.value = View.VISIBLE
        refresh()
    }

    fun confirm() {
        // Without a chosen target nothing is saved and the page stays open.
        val group = groupModel.value ?: return
        // Each call makes a new file name from the current time in milliseconds. Its path goes
        // into the model whether or not a bitmap is written.
        val profile = File(context.filesDir, "switch_${System.currentTimeMillis()}.png")
        // PNG is lossless, so the quality argument 100 does not change the output.
        navigator()?.takeProfileImage()?.let { bitmap ->
            profile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // A missing time falls back to 0:00.
        val start = startTime.value ?: Pair(0, 0)
        val end = endTime.value ?: Pair(0, 0)
        // A saved rule starts with count 0 and state on.
        val model = NotificationSwitchModel(
            id = id,
            groupKey = group.uniqueKey,
            packageName = group.packageName,
            targetPath = group.profilePath,
            swtichPath = profile.absolutePath,
            title = messageModel.title.value.orEmpty(),
            text = messageModel.textList.value.orEmpty(),
            count = 0,
            startEndTime = StartEndTime(start.first, start.second, end.first, end.second),
            type = screenType.value ?: SwitchingScreenType.Home,
            shuffle = shuffleMode.value == true,
            timeSetting = timeSetting.value == true,
            state = true,
            color = messageModel.color.value ?: SwtichingProfileColor.Nobel
        )
        val save = if (id == 0L) repository.insert(model) else repository.update(model)
        // On error nothing happens and the page stays open.
        addDisposable(save.subscribeBy(onError = {}, onComplete = { navigator()?.popUpPage() }))
    }
}
