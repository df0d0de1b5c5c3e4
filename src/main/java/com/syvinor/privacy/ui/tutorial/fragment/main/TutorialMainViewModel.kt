/*
 * Backs the tutorial pager fragment and holds nothing but a log tag string.
 */
package com.syvinor.privacy.ui.tutorial.fragment.main

import com.ralvenix.framework.repository.EmptyRepository
import com.ralvenix.framework.viewmodel.BaseViewModel

class TutorialMainViewModel(override val repository: EmptyRepository) : BaseViewModel(repository) {
    val TAG: String = "qa_TutorialViewModel"
}
