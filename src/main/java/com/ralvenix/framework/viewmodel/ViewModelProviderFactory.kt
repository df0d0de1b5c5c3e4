/*
 * Hands back the single instance given at construction rather than building a new view model.
 */
package com.ralvenix.framework.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class ViewModelProviderFactory(
    private val viewModel: ViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any supertype of that instance's class, even ViewModel itself, passes; other classes
        // throw.
        return if (modelClass.isAssignableFrom(viewModel::class.java)) {
            viewModel as T
        } else throw IllegalArgumentException("Unknown class name")
    }
}
