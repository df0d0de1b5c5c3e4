/*
 * Picks where the tutorial button leads. The GDPR dialog is shown only while the tutorial flag is
 * still set and the stored state marks a GDPR user; otherwise it goes to the main screen.
 */
package com.syvinor.privacy.ui.tutorial.fragment.base

import com.ralvenix.framework.repository.EmptyRepository
import com.ralvenix.framework.state.GdprState
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.syvinor.privacy.data.preference.AppPreference

class TutorialViewModel(override val repository: EmptyRepository) : BaseViewModel(repository) {

    fun clickButton() {
        if (AppPreference.isTutorialEnabled && GdprState.isGdprUser(AppPreference.gdprState)) {
            (navigator as TutorialNavigator?)?.showGdprDialog()
        } else {
            (navigator as TutorialNavigator?)?.openMainActivity()
        }
        // The flag is cleared after either branch, so any later click goes straight to the main
        // screen.
        AppPreference.isTutorialEnabled = false
    }
}
