/*
 * Holds the lock screen's text and correct-event state, and turns correctAction into the lock
 * dialog's switch to the read-only message dialog.
 */
package com.syvinor.privacy.ui.dialog.lock

import androidx.lifecycle.MutableLiveData
import com.ralvenix.framework.repository.EmptyRepository
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.syvinor.privacy.framework.lock.LockViewable

class LockViewModel(override val repository: EmptyRepository) : BaseViewModel(repository), LockViewable {
    override val text = MutableLiveData<String>("")
    override val correctEvent = MutableLiveData<Boolean?>()

    /**
     * Does nothing when no navigator is set or it is not a LockNavigator.
     */
    override fun correctAction() {
        (navigator as? LockNavigator)?.showReadOnlyDialog()
    }
}
