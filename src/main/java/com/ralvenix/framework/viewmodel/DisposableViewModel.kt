/*
 * Collects Rx subscriptions and disposes all of them when the view model is cleared.
 */
package com.ralvenix.framework.viewmodel

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DisposableViewModel: ViewModel() {

    protected val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable){
        compositeDisposable.add(disposable)
    }

    /**
     * After dispose the composite stays disposed, so anything added later is disposed at once.
     */
    override fun onCleared() {
        compositeDisposable.run {
            dispose()
            clear()
        }
    }
}
