/*
 * Guide screen view model that wraps an EmptyRepository and exposes a log tag built from its class
 * name.
 */
package com.syvinor.privacy.ui.guide

import com.ralvenix.framework.repository.EmptyRepository
import com.ralvenix.framework.viewmodel.BaseViewModel

class GuideViewModel (override val repository: EmptyRepository) :
    BaseViewModel(repository) {
    val TAG = "qa_"+GuideViewModel::class.java.simpleName
}
