/*
 * Exposes the price and id of each subscription product for the purchase buttons, and starts the
 * store purchase for a chosen id through the billing manager.
 */
package com.syvinor.privacy.ui.main.switching.purchase

import android.app.Activity
import com.ralvenix.billing.controller.BillingManager
import com.ralvenix.billing.purchase.Skus
import com.ralvenix.framework.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class PurchaseViewModel(override val repository: BillingManager) : BaseViewModel(repository) {


    val year = Skus.OneYear.amount()
    val month = Skus.Month.amount()
    val threeMonths = Skus.ThreeMonths.amount()
    val trialYear = Skus.TrialAndOnYear.amount()

    val yearTag = Skus.OneYear.id
    val monthTag = Skus.Month.id
    val threeMonthsTag = Skus.ThreeMonths.id
    val trialYearTag = Skus.TrialAndOnYear.id

    /**
     * The view model's own scope, running on the main dispatcher; onCleared cancels it so no
     * coroutine started here outlives the view model.
     */
    private val viewModelScope = CoroutineScope(Job() + Dispatchers.Main)

    override fun onCleared() {
        super.onCleared()
        viewModelScope.coroutineContext.cancel()
    }

    fun load() {
    }

    /**
     * Starts the store's purchase flow for the product with this id.
     */
    fun pay(activity: Activity, tag: String) {
        // If findByValue returns null for the tag, no purchase is started and nothing is reported.
        Skus.findByValue(tag)?.let { repository.pay(activity, it) }
    }

}
