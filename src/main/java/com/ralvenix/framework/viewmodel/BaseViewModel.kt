/*
 * Gives view models a Koin-resolved analytics sender, fetched on first use, and a nullable
 * navigator, on top of DisposableViewModel's subscription cleanup.
 */
package com.ralvenix.framework.viewmodel

import com.ralvenix.framework.analytics.FirebaseAnalyticSendable
import com.ralvenix.framework.di.extentions.getKoin
import com.ralvenix.framework.navigation.EventSendable
import com.ralvenix.framework.navigation.Navigable
import com.ralvenix.framework.repository.Repository

import io.reactivex.disposables.Disposable

abstract class BaseViewModel(open val repository: Repository): DisposableViewModel(),
    EventSendable {

    override val analyticController  by lazy {
        getKoin().get<FirebaseAnalyticSendable>()
    }

    var navigator: Navigable? = null

    /**
     * Lets a subscription chain end with .addDisposables() so onCleared disposes it.
     */
    fun Disposable.addDisposables(){
        addDisposable(this)
    }

}
