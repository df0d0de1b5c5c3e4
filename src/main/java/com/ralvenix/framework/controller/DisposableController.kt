/*
 * Controller whose finish disposes every Disposable that was added through addDisposable, since
 * each one joins the shared compositeDisposable.
 */
package com.ralvenix.framework.controller

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface DisposableController: Controller {
    val compositeDisposable: CompositeDisposable

    override fun initialize()

    override fun finish() {
        compositeDisposable.dispose()
        compositeDisposable.clear()
    }

    fun Disposable.addDisposable() {
        compositeDisposable.add(this)
    }
}
