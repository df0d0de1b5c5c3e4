/*
 * Builds an unlock code one tapped key at a time and compares it with the password stored in
 * AppPreference. Each click appends the tapped TextView's text to the text LiveData. It then posts
 * true, false or null to correctEvent and calls correctAction on a match, while removeLast deletes
 * one character.
 */
package com.syvinor.privacy.framework.lock

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.syvinor.privacy.data.preference.AppPreference

interface LockViewable {

    val maxCount: Int get() = 4
    val text: MutableLiveData<String>
    val correct: String get() = AppPreference.password
    val correctEvent: MutableLiveData<Boolean?>

    fun correctAction()

    fun click(view: View) {
        if (view is TextView) {
            text.value?.let {
                // Example with password 1234: current text 123 plus a tapped 4 gives 1234, which
                // matches; any other fourth key clears the text and posts false.
                val newText = "${text.value}${view.text}"
                if (it.length < maxCount) text.postValue(newText)
                if (correctCondition(newText)) {
                    correctEvent.postValue(true)
                    // The value is set directly rather than posted, so the full code is already in
                    // text when correctAction runs.
                    text.value = newText
                    correctAction()
                } else if (newText.length == maxCount && it != correct) {
                    text.postValue("")
                    correctEvent.postValue(false)
                } else {
                    correctEvent.postValue(null)
                }
            } ?: run {
                text.postValue(view.text.toString())
            }
        }
    }

    fun correctCondition(text: String): Boolean {
        return text == correct
    }

    fun removeLast() {
        text.value?.let {
            // lastIndex > 0 means the text has two or more characters; with a single character the
            // text becomes empty instead.
            if (it.lastIndex > 0)
                text.postValue(it.dropLast(1))
            else
                text.postValue("")
        }
    }

}
