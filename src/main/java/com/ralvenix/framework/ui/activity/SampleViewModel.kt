/*
 * View model with no members of its own that only hands its repository to BaseViewModel.
 */
package com.ralvenix.framework.ui.activity

import com.ralvenix.framework.repository.Repository
import com.ralvenix.framework.viewmodel.BaseViewModel

class SampleViewModel(repository: Repository) :
    BaseViewModel(repository)
