/*
 * Adds no state or behavior of its own beyond BaseViewModel, which is built on an empty
 * repository.
 */
package com.syvinor.privacy.framework.fragment

import com.ralvenix.framework.repository.EmptyRepository
import com.ralvenix.framework.viewmodel.BaseViewModel

class WebViewModel(repository: EmptyRepository) : BaseViewModel(repository) {

}
