/*
 * Drives a blinking cue for the guide screen: a LiveData flag is flipped on each tick of an Rx
 * timer. The subscription is registered with the base view model's disposable tracking.
 */
package com.syvinor.privacy.ui.guide.fragment

import androidx.lifecycle.MutableLiveData
import com.ralvenix.framework.repository.EmptyRepository
import com.ralvenix.framework.viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class GuideViewModel (
    repository: EmptyRepository
) : BaseViewModel(repository) {

    val checked = MutableLiveData(false)
    /**
     * startWith(0) emits at once, so the first flip is immediate and later flips follow every
     * second, delivered on the main thread.
     */
    private val timer = Observable.interval(1,TimeUnit.SECONDS).startWith(0)
        .observeOn(AndroidSchedulers.mainThread())


    // Toggles `checked` every second
    fun anmation() = run {

        addDisposable(timer.subscribeBy(
            onError = {
                // errors are ignored
            },
            onNext = {
                checked.value?.let {
                    // The flag starts false, so successive ticks post true, false, true and so on.
                    checked.postValue(!it)
                }
            }
        ))
    }
}
