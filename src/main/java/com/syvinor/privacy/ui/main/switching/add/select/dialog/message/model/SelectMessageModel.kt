/*
 * Groups a message's title, color and lines as LiveData, and keeps textPreview set to the first
 * line, or an empty string when the list is null or empty.
 */
package com.syvinor.privacy.ui.main.switching.add.select.dialog.message.model

import androidx.lifecycle.MutableLiveData
import com.ralvenix.notification_switch.type.SwtichingProfileColor

class SelectMessageModel(
    val title: MutableLiveData<String>,
    val color: MutableLiveData<SwtichingProfileColor>,
    val textList: MutableLiveData<List<String>>,
    val textPreview: MutableLiveData<String> = MutableLiveData("")
) {
    init {
        textList.observeForever {
            textPreview.postValue(this.textList.value?.firstOrNull() ?: "")
        }
    }
}
