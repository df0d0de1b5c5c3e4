/*
 * Backs the read-only message dialog with the repositories, item list and disposable container
 * that MessageDialogPresenter works on, and clears that dialog's notifications.
 */
package com.syvinor.privacy.ui.dialog.read

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import com.ralvenix.framework.di.extentions.inject
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.ralvenix.notification_listen.repository.NotificationProfileRepository
import com.ralvenix.notification_listen.repository.NotificationRepository
import com.ralvenix.notification_listen.service.NotificationChangeListenerService
import com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel
import io.reactivex.disposables.CompositeDisposable

class ReadOnlyMessageViewModel(override val repository: NotificationProfileRepository) : BaseViewModel(repository), MessageDialogPresenter {
    override val notificationRepository: NotificationRepository by inject()
    override val groupRepository: NotificationGroupRepository by inject()
    override val items: MutableLiveData<List<MessageDetailModel>> = MutableLiveData()
    /**
     * Lazily points at the base view model's compositeDisposable, so presenter subscriptions land
     * in the same container as the view model's own.
     */
    override val presenterCompositeDisposable: CompositeDisposable by lazy { compositeDisposable }

    fun cancelNotification(context: Context) {
        // Cancels the listener service's notification and the one with id 1001; each cancel
        // removes this app's untagged notification with that id.
        with(NotificationManagerCompat.from(context)) {
            cancel(NotificationChangeListenerService.NOTIFICATION_ID)
            cancel(1001)
        }
    }
}
