/*
 * Factory variant that also carries a repository; creation logic is inherited.
 */
package com.ralvenix.framework.viewmodel

import com.ralvenix.framework.repository.Repository

class BaseViewModelProviderFactory(
    val repository: Repository,
    viewModel: BaseViewModel
) : ViewModelProviderFactory(viewModel)
