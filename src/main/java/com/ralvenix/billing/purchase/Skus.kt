/*
 * Defines the purchasable subscription products, each tying a store product id to its own
 * BillingPreference fields and to a fixed length in months plus free trial days. When store
 * ProductDetails arrive, write saves the entry's price into its preference field, while
 * writeFreeTrialDay and writeMonthPeriod save trial and period values, and amount reads the saved
 * price back. expireDate and paidGap turn monthPeriod and trialDay into an end time in
 * milliseconds, and findByValue maps a store id back to an entry.
 */
package com.ralvenix.billing.purchase

import com.ralvenix.billing.preference.BillingPreference
import com.android.billingclient.api.ProductDetails
import java.util.Calendar

/**
 * Ids repeat: the two monthly entries share one store id, the two three-month entries share
 * another, and both yearly entries share a third with TrialAndOnYear. A lookup by id therefore
 * cannot tell them apart and falls back on declaration order.
 */
enum class Skus(override val id: String) : Skuable {
    MonthVersion_1("noad_m_1_3") {
        override fun amount(): String = BillingPreference.oneMonthPerAmount
        override val monthPeriod: Int = 1
        override var trialDay = 0
        override fun write(skuDetails: ProductDetails) {
            BillingPreference.oneMonthPerAmount = price(skuDetails)
            // Of all the entries, only this one also calls periodPerMonth after storing the price.
            periodPerMonth(skuDetails)
        }

        override fun writeFreeTrialDay(day: Int) {
            BillingPreference.oneMonthFreeTrialDay = day
        }

        override fun writeMonthPeriod(month: Int) {
            BillingPreference.oneMonthExpirePeriodMonth = month
        }
    },

    Month("noad_m_1_3") {
        override fun amount(): String = BillingPreference.oneMonthPerAmount
        override val monthPeriod: Int = 1
        override var trialDay = 0
        override fun write(skuDetails: ProductDetails) {
            BillingPreference.oneMonthPerAmount = price(skuDetails)
        }

        override fun writeFreeTrialDay(day: Int) {
            BillingPreference.oneMonthFreeTrialDay = day
        }

        override fun writeMonthPeriod(month: Int) {
            BillingPreference.oneMonthExpirePeriodMonth = month
        }
    },

    ThreeMonthsVersion_1("noad_m_3_3") {
        override fun amount(): String = BillingPreference.threeMonthsPerAmount
        override val monthPeriod: Int = 3
        override var trialDay = 0
        override fun write(skuDetails: ProductDetails) {
            BillingPreference.threeMonthsPerAmount = price(skuDetails)
        }

        override fun writeFreeTrialDay(day: Int) {
            BillingPreference.threeMonthsFreeTrialDay = day
        }

        override fun writeMonthPeriod(month: Int) {
            BillingPreference.threeMonthsExpirePeriodMonth = month
        }
    },

    ThreeMonths("noad_m_3_3") {
        override fun amount(): String = BillingPreference.threeMonthsPerAmount
        override val monthPeriod: Int = 3
        override var trialDay = 0
        override fun write(skuDetails: ProductDetails) {
            BillingPreference.threeMonthsPerAmount = price(skuDetails)
        }

        override fun writeFreeTrialDay(day: Int) {
            BillingPreference.threeMonthsFreeTrialDay = day
        }

        override fun writeMonthPeriod(month: Int) {
            BillingPreference.threeMonthsExpirePeriodMonth = month
        }
    },

    OneYearVersion_1("noad_m_12_3") {
        override fun amount(): String = BillingPreference.yearPerAmount
        override val monthPeriod: Int = 12
        override var trialDay = 0
        override fun write(skuDetails: ProductDetails) {
            BillingPreference.yearPerAmount = price(skuDetails)
        }

        override fun writeFreeTrialDay(day: Int) {
            BillingPreference.yearFreeTrialDay = day
        }

        override fun writeMonthPeriod(month: Int) {
            BillingPreference.yearExpirePeriodMonth = month
        }
    },

    OneYear("noad_m_12_3") {
        override fun amount(): String = BillingPreference.yearPerAmount
        override val monthPeriod: Int = 12
        override var trialDay = 0
        override fun write(skuDetails: ProductDetails) {
            BillingPreference.yearPerAmount = price(skuDetails)
        }

        override fun writeFreeTrialDay(day: Int) {
            BillingPreference.yearFreeTrialDay = day
        }

        override fun writeMonthPeriod(month: Int) {
            BillingPreference.yearExpirePeriodMonth = month
        }
    },

    TrialAndOnYear("noad_m_12_3") {
        override fun amount(): String = BillingPreference.trialAndYearPerAmount
        override val monthPeriod: Int = 12
        override val trialDay: Int = 3
        override fun write(skuDetails: ProductDetails) {
            BillingPreference.trialAndYearPerAmount = price(skuDetails)
        }

        override fun writeFreeTrialDay(day: Int) {
            BillingPreference.trialAndYearFreeTrialDay = day
        }

        // Writes the same yearExpirePeriodMonth field as the OneYear entries, while its price and
        // trial day go to separate trialAndYear fields.
        override fun writeMonthPeriod(month: Int) {
            BillingPreference.yearExpirePeriodMonth = month
        }
    };

    abstract fun amount(): String

    /**
     * Uses the same end-time rule as expireDate, but counts from the current moment instead of
     * from a purchase time.
     */
    fun paidGap(): Long {
        val now = Calendar.getInstance()
        now.add(Calendar.MONTH, monthPeriod)
        now.add(Calendar.DAY_OF_MONTH, trialDay - 1)
        return now.timeInMillis
    }

    /**
     * Adds monthPeriod months, then trialDay minus one days, and keeps the time of day; with
     * trialDay 0 this steps back one day. For example, Month bought on March 10 gives April 10,
     * then April 9, and TrialAndOnYear bought on March 10 gives the next March 10 plus two days,
     * March 12. Calendar clamps month ends, so January 31 plus one month is the last day of
     * February before the day step.
     */
    override fun expireDate(purchaseTime: Long): Long {
        val c = Calendar.getInstance()
        c.timeInMillis = purchaseTime
        c.add(Calendar.MONTH, monthPeriod)
        c.add(Calendar.DAY_OF_MONTH, trialDay - 1)
        return c.timeInMillis
    }

    companion object {
        /**
         * Scans entries in declaration order and returns the first with a matching id, so
         * noad_m_1_3 yields MonthVersion_1 and noad_m_12_3 yields OneYearVersion_1, never Month,
         * OneYear or TrialAndOnYear. Unknown ids give null.
         */
        fun findByValue(value: String): Skus? {
            for (t in values()) {
                if (t.id == value) {
                    return t
                }
            }
            return null
        }
    }
}
