/*
 * Supplies shared reply-box behavior for implementers that hold LiveData for the typed text and
 * visibility flags. Replies are sent through NotificationChangeController under the notification
 * key.
 */
package com.syvinor.privacy.framework.reply

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ralvenix.notification_listen.controller.NotificationChangeController

interface ReplyPresenter {

    val text: MutableLiveData<String>
    val sendEnabled: MutableLiveData<Boolean>
    val inputMessageDisabledVisible: MutableLiveData<Int>
    val inputMessageVisible: MutableLiveData<Int>
    val clearVisible: MutableLiveData<Int>
    val key: String?

    fun refreshUi()

    /**
     * The send button and the clear icon follow the typed text.
     */
    fun followText() = text.observeForever {
        sendEnabled.value = !it.isNullOrEmpty()
        clearVisible.value = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun clearText() {
        text.postValue("")
    }

    fun sendMessage() {
        // Does nothing when key is null.
        key?.let (::sendMessage)
    }

    fun sendMessage(key: String) {
        // Empty or null text is ignored; after a send, the text is cleared and refreshUi lets the
        // implementer update the screen.
        text.value?.let { text ->
            if (text.isNotEmpty()) {
                NotificationChangeController.send(key, text)
                this.text.postValue("")
                refreshUi()
            }
        }
    }

}
