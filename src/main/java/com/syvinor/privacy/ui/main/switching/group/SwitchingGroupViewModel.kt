/*
 * Turns the notification switch records that the repository emits into list rows and decides which
 * parts of the screen are visible. load subscribes to the repository stream. Each emitted list is
 * mapped to SwitchingGroupModel values, posted to items and counted in an analytics event.
 * refreshUi sets the activation, floating button and empty views from TimeCheckController and the
 * current items, and it runs once at construction. toggle writes a record back through the
 * repository with its state flipped.
 */
package com.syvinor.privacy.ui.main.switching.group

import android.annotation.SuppressLint
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.ralvenix.framework.analytics.AnalyticsEvent
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.ralvenix.notification_switch.controller.TimeCheckController
import com.ralvenix.notification_switch.repository.NotificationSwitchRepository
import com.syvinor.privacy.framework.analytics.names.EventNames
import com.syvinor.privacy.framework.analytics.providers.EventBundles
import com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

@SuppressLint("CheckResult")
class SwitchingGroupViewModel (override val repository: NotificationSwitchRepository) : BaseViewModel(repository) {
    /**
     * Holds the latest mapped rows. It stays null until load's first emission, and refreshUi
     * treats null as empty.
     */
    val items = MutableLiveData<List<SwitchingGroupModel>>()
    val activationVisible = MutableLiveData(View.VISIBLE)
    val floatingButtonVisible = MutableLiveData(View.GONE)
    val recyclerViewVisibility = MutableLiveData(View.GONE)
    val emptyVisibility = MutableLiveData(View.GONE)


    init {
        refreshUi()
    }

    fun load() {
        addDisposable(repository.observable().subscribeBy(
            onError = {

            },
            onComplete = {

            },
            onNext = {
                val result = it.map { switches ->
                    SwitchingGroupModel(
                        id = switches.id,
                        groupKey = switches.groupKey,
                        packageName = switches.packageName,
                        targetPath = switches.targetPath,
                        swtichPath = switches.swtichPath,
                        title = switches.title,
                        text = switches.text,
                        count = switches.count,
                        startEndTime = switches.startEndTime,
                        type = switches.type,
                        shuffle = switches.shuffle,
                        timeSetting = switches.timeSetting,
                        state = switches.state,
                        color = switches.color
                    )
                }

                if(result.isNotEmpty()) {
                    // A non-empty list always shows the list and hides the empty view, whatever
                    // TimeCheckController reports.
                    recyclerViewVisibility.postValue(View.VISIBLE)
                    emptyVisibility.postValue(View.GONE)

                } else if(TimeCheckController.isAvaliable()) {
                    // This branch handles an empty list while TimeCheckController is available.
                    // When it is not available, neither visibility field is touched here.
                    recyclerViewVisibility.postValue(View.GONE)
                    emptyVisibility.postValue(View.VISIBLE)

                }
                items.postValue(result)
                send(AnalyticsEvent(EventNames.Switching_Count_Show, EventBundles.Count.putValue(result.size)))
            }
        ))
    }

    fun refreshUi() {
        activationVisible.postValue(if(TimeCheckController.isAvaliable()) View.GONE else View.VISIBLE)
        floatingButtonVisible.postValue(if(TimeCheckController.isAvaliable()) View.VISIBLE else View.GONE)
        // postValue is applied later on the main thread, so items.value here is the last value
        // already delivered, not one still pending from load.
        emptyVisibility.postValue(if(TimeCheckController.isAvaliable() && items.value.isNullOrEmpty()) View.VISIBLE else View.GONE)
    }

    fun toggle(model: SwitchingGroupModel) {
        // Reads the stored record, flips its state and inserts it again. toSingleDefault turns the
        // insert's completion into a Single so that flatMap can return it.
        addDisposable(repository.readById(model.id).flatMap {
            it.state = !it.state
            repository.insert(it).toSingleDefault(Completable.complete())
        }.subscribeBy(onError = {

        }, onSuccess = {

        }))
    }
}
