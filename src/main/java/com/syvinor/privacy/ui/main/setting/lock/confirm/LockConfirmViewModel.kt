/*
 * Accepts an entry only when it equals the first-step password, then saves it and turns the lock
 * on before the base action asks for the next page.
 */
package com.syvinor.privacy.ui.main.setting.lock.confirm

import com.ralvenix.framework.repository.EmptyRepository
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.ui.main.setting.lock.input.LockInputViewModel

class LockConfirmViewModel(override val repository: EmptyRepository) : LockInputViewModel(repository) {

    /**
     * Set by the fragment from navigation arguments; reading it before then throws.
     */
    lateinit var password: String

    override val correct: String
        get() = password

    override fun correctCondition(text: String): Boolean {
        return text == password
    }

    override fun correctAction() {
        AppPreference.isLock = true
        AppPreference.password = password
        super.correctAction()
    }

}
