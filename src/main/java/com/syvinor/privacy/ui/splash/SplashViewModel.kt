/*
 * Declares a view model that passes its repository to BaseViewModel and adds nothing else.
 */
package com.syvinor.privacy.ui.splash

import com.ralvenix.framework.repository.EmptyRepository
import com.ralvenix.framework.viewmodel.BaseViewModel

class SplashViewModel(
    repository: EmptyRepository
) : BaseViewModel(repository) {
}
