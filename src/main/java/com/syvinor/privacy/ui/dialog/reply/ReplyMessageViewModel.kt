/*
 * Holds the reply dialog's state as LiveData: the conversations that can be replied to, the
 * selected one, which input panel shows, and whether the arrows are enabled. bindReplyTarget turns
 * each items update into replyList and a default selection. Each selection change refreshes the
 * input panels and the arrow states. Changes to input visibility reach the dialog through the
 * navigator.
 */
package com.syvinor.privacy.ui.dialog.reply

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ralvenix.framework.di.extentions.getKoin
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.ralvenix.notification_listen.controller.NotificationChangeController
import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.ralvenix.notification_listen.repository.NotificationProfileRepository
import com.ralvenix.notification_listen.repository.NotificationRepository
import com.syvinor.privacy.framework.reply.ReplyPresenter
import com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel
import com.syvinor.privacy.ui.main.message.detail.model.ShowType
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList

class ReplyMessageViewModel(override val repository: NotificationProfileRepository) :
    BaseViewModel(repository), MessageDialogPresenter, ReplyPresenter {
    override var key: String? = null
    override val notificationRepository: NotificationRepository by getKoin().inject()
    override val groupRepository: NotificationGroupRepository by getKoin().inject()
    override val items = MutableLiveData<List<MessageDetailModel>>()
    /**
     * Shares the base view model's CompositeDisposable, so presenter subscriptions are disposed
     * together with the view model's own.
     */
    override val presenterCompositeDisposable: CompositeDisposable = compositeDisposable
    override val inputMessageDisabledVisible = MutableLiveData(View.VISIBLE)
    override val inputMessageVisible = MutableLiveData(View.GONE)
    override val text = MutableLiveData("")
    override val sendEnabled = MutableLiveData(false)
    override val clearVisible = MutableLiveData(View.GONE)
    val selectTarget = MutableLiveData<MessageDetailModel>()
    val replyList = MutableLiveData<LinkedList<MessageDetailModel>>()

    val rightEnabled = MutableLiveData(false)

    val leftEnabled = MutableLiveData(true)

    init {
        followText()
    }

    fun bindReplyTarget(owner: LifecycleOwner) {
        items.observe(owner) {
            // Keeps only Message entries and the first one of each groupId. For example, A(g1),
            // B(g1), C(g2) becomes A, C.
            val messages = it.filter { item -> item.type == ShowType.Message }.distinctBy { item ->
                item.groupId
            }
            val replyMessages = LinkedList<MessageDetailModel>(messages)
            replyList.postValue(replyMessages)
            // postValue delivers later, so on the first update selectTarget.value below is still
            // null. The selectTarget observer then runs refreshInput instead.
            if (selectTarget.value == null && replyMessages.isNotEmpty()) {
                selectTarget.postValue(replyMessages.first())
            }
            selectTarget.value?.groupId?.let { groupId -> refreshInput(groupId) }
        }
        selectTarget.observe(owner) {
            it.groupId?.let { groupId ->
                refreshInput(groupId)
            }
            refreshUi()
        }
        inputMessageVisible.observe(owner) {
            // A null navigator skips the call.
            if (it == View.VISIBLE) (navigator as ReplyMessageNavigator?)?.requestFocusKeyboard() else (navigator as ReplyMessageNavigator?)?.hideKeyboard()
        }
    }

    fun moveLeft() {
        // Moves to the next entry and wraps around: with three entries, index 2 goes to (2 + 1) %
        // 3 = 0. A selection that is not in the list gives -1 and lands on index 0.
        replyList.value?.let { messages ->
            selectTarget.value?.let { model ->
                selectTarget.postValue(messages[(messages.indexOf(model) + 1) % messages.size])
            }
        }
    }

    fun moveRight() {
        // Moves to the previous entry without wrapping: index 0 stays at 0.
        replyList.value?.let { messages ->
            selectTarget.value?.let { model ->
                selectTarget.postValue(messages[(messages.indexOf(model) - 1).coerceAtLeast(0)])
            }
        }
    }

    fun refreshInput(groupId: String) {
        key = groupId
        // Exactly one of the two panels is visible: the input box when the group accepts sending,
        // otherwise the disabled placeholder.
        if (NotificationChangeController.isSendMessage(groupId)) {
            inputMessageVisible.postValue(View.VISIBLE)
            inputMessageDisabledVisible.postValue(View.GONE)
        } else {
            inputMessageVisible.postValue(View.GONE)
            inputMessageDisabledVisible.postValue(View.VISIBLE)
        }
    }

    override fun refreshUi() {
        // The last entry enables only right, the first only left, and any other entry both. The
        // size check afterwards disables both arrows for zero or one entries, overriding the
        // branch above.
        replyList.value?.let {
            val last = it.last()
            val first = it.first()
            if (selectTarget.value == last) {
                rightEnabled.postValue(true)
                leftEnabled.postValue(false)
            } else if (selectTarget.value == first) {
                rightEnabled.postValue(false)
                leftEnabled.postValue(true)
            } else {
                rightEnabled.postValue(true)
                leftEnabled.postValue(true)
            }
            if (it.size <= 1) {
                rightEnabled.postValue(false)
                leftEnabled.postValue(false)
            }
        }
    }
}
