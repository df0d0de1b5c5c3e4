/*
 * Holds the typed lock text and a correct event for the lock view, accepting an entry once its
 * length equals maxCount and then asking the navigator for the next page.
 */
package com.syvinor.privacy.ui.main.setting.lock.input

import androidx.lifecycle.MutableLiveData
import com.ralvenix.framework.repository.EmptyRepository
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.syvinor.privacy.framework.lock.LockViewable

open class LockInputViewModel(override val repository: EmptyRepository) : BaseViewModel(repository), LockViewable {

    override val text: MutableLiveData<String> = MutableLiveData("")

    override val correctEvent = MutableLiveData<Boolean?>()

    override fun correctCondition(text: String): Boolean {
        // With a maxCount of 4, "1234" passes and "123" does not.
        return text.length == maxCount
    }

    override fun correctAction() {
        (navigator as LockInputNavigator?)?.showNextPage()
    }

}
