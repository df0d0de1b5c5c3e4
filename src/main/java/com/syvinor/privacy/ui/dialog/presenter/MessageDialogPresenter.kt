/*
 * Gives the overlay dialogs a default way to load conversation messages. Implementors provide the
 * repositories, the LiveData and a CompositeDisposable. load fills items, and disposed cancels any
 * pending read. Calling disposed when the dialog closes stops a late result from being posted.
 */
package com.syvinor.privacy.ui.dialog.presenter

import androidx.lifecycle.MutableLiveData
import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.ralvenix.notification_listen.repository.NotificationProfileRepository
import com.ralvenix.notification_listen.repository.NotificationRepository
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel
import com.syvinor.privacy.ui.main.message.detail.model.ShowType
import io.reactivex.disposables.CompositeDisposable

/**
 * Shared by the overlay dialogs: the messages of the most recent conversations, newest first.
 */
interface MessageDialogPresenter {
    /**
     * This repository supplies the profiles that load reads. The other two repositories are not
     * used by the default methods.
     */
    val repository: NotificationProfileRepository
    val notificationRepository: NotificationRepository
    val groupRepository: NotificationGroupRepository
    val items: MutableLiveData<List<MessageDetailModel>>
    val presenterCompositeDisposable: CompositeDisposable

    fun load() {
        // Reads at most 10 profiles. Errors are swallowed by the empty handler, so items keeps its
        // last value.
        presenterCompositeDisposable.add(repository.readBySize(10L).subscribe({ profiles ->
            // One profile per conversation, each holding its whole conversation.
            items.postValue(profiles.distinctBy { it.groupModel.uniqueKey }.flatMap { profile ->
                val group = profile.groupModel
                profile.model.map {
                    MessageDetailModel(
                        id = it.id, title = it.title, text = it.text, time = it.time, send = it.send,
                        type = if (it.send) ShowType.SendMessage else ShowType.convert(it.type),
                        packageName = group.packageName, profilePath = group.profilePath,
                        dateText = "", groupId = group.uniqueKey
                    )
                }
            }.sortedByDescending { it.time })
        }, {}))
    }

    fun disposed() {
        // clear disposes the subscriptions but leaves the container usable, so load can be called
        // again.
        presenterCompositeDisposable.clear()
    }
}
