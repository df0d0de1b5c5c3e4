/*
 * Drives a conversation list. loadHistory keeps one live subscription to the groups filtered by
 * hidden, maps them to MessageGroupModel and toggles the empty and list views. The group actions
 * run through execute, which tracks each Completable and drops its errors. The target-app sheet is
 * loaded through loadItems and saved through dismissCallback. MessageHiddenViewModel reuses all of
 * this with hidden set to true.
 */
package com.syvinor.privacy.ui.main.message.group

import android.content.Context
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.ralvenix.notification_listen.db.model.NotificationGroupModel
import com.ralvenix.notification_listen.preference.ChangeListenPreference
import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.ralvenix.notification_listen.repository.NotificationRepository
import com.ralvenix.notification_listen.service.NotificationChangeListenerService
import com.ralvenix.notification_listen.target.TargetAppRepository
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel
import com.syvinor.privacy.ui.main.message.group.options.GroupOptionable
import com.syvinor.privacy.ui.main.message.group.target.SelectTargetable
import com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Copies the stored group field by field, renaming unreadCount to unReadCount.
 */
fun NotificationGroupModel.toMessageGroupModel() = MessageGroupModel(
    packageName = packageName, title = title, text = text, time = time, profilePath = profilePath,
    unReadCount = unreadCount, uniqueKey = uniqueKey, star = star, mute = mute, hide = hide
)

/**
 * The conversation list: the stored groups that are not hidden, newest first.
 */
open class MessageGroupViewModel(
    override val repository: NotificationGroupRepository,
    private val notificationRepository: NotificationRepository,
    override val targetRepository: TargetAppRepository
) : BaseViewModel(repository), GroupOptionable, SelectTargetable {

    // The same repository is exposed again under the name that GroupOptionable expects.
    override val groupRepository: NotificationGroupRepository = repository
    override val targetAppItems = MutableLiveData<List<TargetAppModel>>()
    val items = MutableLiveData<List<MessageGroupModel>>()
    // Both views start hidden, so neither shows before the first emission.
    val emptyVisibility = MutableLiveData(View.GONE)
    val recyclerViewVisibility = MutableLiveData(View.GONE)

    // Read in loadHistory, so an override changes which groups the subscription filters by.
    open val hidden = false
    // Holds only the current list subscription, so the next call can cancel it.
    private var history: Disposable? = null

    /**
     * (Re)subscribes to the list; a given key opens that conversation (deep link).
     */
    fun loadHistory(key: String?) {
        // Disposing the previous subscription stops repeated calls from stacking listeners that
        // would each post to items.
        history?.dispose()
        // Each emission is sorted newest first. An empty list shows the empty view and hides the
        // list, and a non-empty list does the reverse.
        history = repository.observerByHidden(hidden).subscribeBy(onError = {}, onNext = { groups ->
            val list = groups.sortedByDescending { it.time }.map { it.toMessageGroupModel() }
            items.postValue(list)
            emptyVisibility.postValue(if (list.isEmpty()) View.VISIBLE else View.GONE)
            recyclerViewVisibility.postValue(if (list.isEmpty()) View.GONE else View.VISIBLE)
        }).also { addDisposable(it) }
        key?.let {
            // A one-time read. When no MessageGroupNavigator is attached, the safe cast leaves the
            // result unused.
            addDisposable(repository.readById(it).subscribeBy(onError = {}, onSuccess = { group ->
                (navigator as MessageGroupNavigator?)?.showDetailPage(group.toMessageGroupModel())
            }))
        }
    }

    fun cancelNotification(context: Context) {
        // Cancels only the notification that has the listener service's ID.
        NotificationManagerCompat.from(context).cancel(NotificationChangeListenerService.NOTIFICATION_ID)
    }

    // Errors are dropped, and the disposable is tracked so it is cleared along with the view
    // model.
    private fun execute(completable: Completable) = addDisposable(completable.subscribeBy(onError = {}))

    fun delete(model: MessageGroupModel) =
        execute(repository.deleteById(model.uniqueKey).andThen(notificationRepository.deleteByGroupKey(model.uniqueKey)))

    fun hide(model: MessageGroupModel) = execute(hideObservable(model))

    fun readAll(model: MessageGroupModel) = execute(readAllObservable(model))

    fun star(model: MessageGroupModel) = execute(starObservable(model))

    fun mute(model: MessageGroupModel) = execute(muteObservable(model))

    fun loadItems(context: Context) {
        // Tracking the subscription ties the target-app load to the view model's lifetime.
        addDisposable(observable(context))
    }

    /**
     * Closing the sheet keeps the choice, so the sheet is not offered again on the next resume.
     */
    fun dismissCallback() {
        saveTargetApps()
        // Setting the flag after saving records that the user made a choice.
        ChangeListenPreference.manualTargetAppList = true
    }
}
