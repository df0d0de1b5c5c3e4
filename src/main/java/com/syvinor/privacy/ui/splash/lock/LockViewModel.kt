/*
 * Supplies the LockViewable LiveData, with the text starting empty. When correctAction runs, it
 * asks the bound LockNavigator, if one is set, to open the main screen.
 */
package com.syvinor.privacy.ui.splash.lock

import androidx.lifecycle.MutableLiveData
import com.ralvenix.framework.repository.EmptyRepository
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.syvinor.privacy.framework.lock.LockViewable

class LockViewModel(
    repository: EmptyRepository
) : BaseViewModel(repository), LockViewable {
    override val text: MutableLiveData<String> = MutableLiveData("")
    override val correctEvent = MutableLiveData<Boolean?>()

    override fun correctAction() {
        (navigator as LockNavigator?)?.openMainActivity()
    }
}
