package com.syvinor.privacy.framework.reply

import androidx.lifecycle.MutableLiveData
import com.ralvenix.notification_listen.controller.NotificationChangeController

interface ReplyPresenter {

    val text: MutableLiveData<String>
    val sendEnabled: MutableLiveData<Boolean>
    val inputMessageDisabledVisible: MutableLiveData<Boolean>
    val inputMessageVisible: MutableLiveData<Boolean>
    val clearVisible: MutableLiveData<Boolean>
    val key: String?

    fun refreshUi()

    fun clearText() {
        text.postValue("")
    }

    /**
     * Does nothing when key is null.
     */
    fun sendMessage() {
        key?.let (::sendMessage)
    }

    /**
     * Null or empty text is not sent; after sending, the input is cleared and the UI refreshed.
     */
    fun sendMessage(key: String) {
        text.value?.let { text ->
            if (text.isNotEmpty()) {
                NotificationChangeController.send(key, text)
                this.text.postValue("")
                refreshUi()
            }
        }
    }

}
