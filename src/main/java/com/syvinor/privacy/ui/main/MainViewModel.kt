/*
 * Main screen view model holding lock-screen state: lock overlay and ad visibilities read from
 * preferences, plus the text and correct-event LiveData that LockViewable requires.
 */
package com.syvinor.privacy.ui.main

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ralvenix.billing.preference.BillingPreference
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.data.repository.GdprRepository
import com.syvinor.privacy.framework.lock.LockViewable

class MainViewModel(
    override val repository: GdprRepository
) : BaseViewModel(repository), LockViewable {

    /**
     * Visibility is chosen only once, at construction, so later preference changes do not reach
     * either LiveData.
     */
    val lockView = MutableLiveData(if(AppPreference.isLock) View.VISIBLE else View.GONE)
    val adView = MutableLiveData(if(BillingPreference.isTrial) View.VISIBLE else View.GONE)
    override val text = MutableLiveData("")
    override val correctEvent = MutableLiveData<Boolean?>()

    /**
     * A correct entry clears the typed text and hides the lock view; correctEvent is not posted
     * here.
     */
    override fun correctAction() {
        text.postValue("")
        lockView.postValue(View.GONE)
    }

    // Does nothing; the runnable is never run
    fun checkGrprUser(runnable: Runnable) {
    }

}
