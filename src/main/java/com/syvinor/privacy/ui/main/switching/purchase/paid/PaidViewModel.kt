/*
 * Builds the display texts for the paid screen from the stored billing state. The expiry date is
 * formatted, and the product and free-day status are resolved, once when the view model is
 * created. loadText later posts the amount, expiry and next-billing strings to LiveData.
 */
package com.syvinor.privacy.ui.main.switching.purchase.paid

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ralvenix.billing.controller.BillingManager
import com.ralvenix.billing.preference.BillingPreference
import com.ralvenix.billing.purchase.Skus
import com.ralvenix.common_resources.R
import com.ralvenix.framework.viewmodel.BaseViewModel
import org.apache.commons.lang3.time.FastDateFormat
import java.util.Locale

class PaidViewModel(override val repository: BillingManager) : BaseViewModel(repository) {


    val amountText = MutableLiveData<String>("")
    val expireText = MutableLiveData<String>("")
    val nextBillingText = MutableLiveData<String>("")
    private val expireDate: String
    private val skuType: Skus?
    private val isFreeDay: Boolean

    init {
        // Uses the medium date style in the device locale. The string is fixed at construction, so
        // later changes to the stored expiry do not update it.
        val pattern = FastDateFormat.getDateInstance(FastDateFormat.MEDIUM, Locale.getDefault())
        expireDate = pattern.format(BillingPreference.expireDate)
        skuType = Skus.findByValue(BillingPreference.billingType)
        // An unknown billing type gives a null product, which counts as not a free day.
        isFreeDay = skuType?.isTrialDay(BillingPreference.expireDate) ?: false
    }

    fun inActive() {
        repository.subscriptionCancel()
    }

    fun loadText(context: Context) {

        //Amount
        if (isFreeDay) {
            // postValue hands the value to the main thread asynchronously, so loadText may be
            // called from a background thread.
            amountText.postValue(context.getString(R.string.free_trial))
        } else {
            // For example, a three-month product posts the 3-month label with its amount, while a
            // null product or any other period posts an empty string.
            when (skuType?.monthPeriod) {
                1 -> {
                    amountText.postValue(context.getString(R.string.subscription_label_1_month, skuType.amount()))
                }
                3 -> {
                    amountText.postValue(context.getString(R.string.subscription_label_3_months, skuType.amount()))
                }
                12 -> {
                    amountText.postValue(context.getString(R.string.subscription_label_1_year, skuType.amount()))
                }
                else -> {
                    amountText.postValue("")
                }
            }
        }

        //Expire
        if (BillingPreference.autoRenew) {
            expireText.postValue(context.getString(R.string.premium_expiry_date_renew_enabled, expireDate))
        } else {
            expireText.postValue(context.getString(R.string.premium_expiry_date_renew_disabled, expireDate))
        }

        //nextBillingText
        nextBillingText.postValue(context.getString(R.string.next_billing_date, expireDate))


    }

}
