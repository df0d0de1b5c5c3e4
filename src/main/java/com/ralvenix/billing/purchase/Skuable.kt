package com.ralvenix.billing.purchase

import com.android.billingclient.api.ProductDetails

import java.io.IOException
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit

interface Skuable {

    /**
     * Sku이름
     */
    val id : String

    /**
     * 구독기간(월기준) setting 필요
     */
    val monthPeriod : Int

    /**
     * 최초 무료체험 후 결제 가능일수 setting 필요
     */
    val trialDay : Int

    /**
     * 무료 체험 기간인지 여부를 리턴
     */
    fun isTrialDay(date : Long) : Boolean {
        // Shifts the given time back by monthPeriod months before comparing it with now.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = date
            add(Calendar.MONTH, -monthPeriod)
        }

        // Integer division truncates, so true only when at least one whole day remains: 36 hours
        // ahead gives 1, 20 hours gives 0.
        return ((calendar.timeInMillis - System.currentTimeMillis()) / TimeUnit.DAYS.toMillis(1L)) > 0
    }

    /**
     * 구독 월기준
     * @return period per month
     */
    fun periodPerMonth(skuDetails : ProductDetails) : Int {
        var pPM = 0

        // billingPeriod is an ISO 8601 duration such as "P3M" or "P1Y". If any link is null, 0 is
        // returned and nothing is written.
        pPM = skuDetails.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.billingPeriod?.let {
            val period = StringBuilder().let { number ->
                it.forEach { char ->
                    if (char.isDigit()) {
                        number.append(char)
                    }
                }

                // Only the digits are kept, so "P1Y" gives 1. With no digits, toInt throws
                // NumberFormatException.
                var cnt = number.toString().toInt()

                // 기간 단위(Y: 년, M: 월)를 월 수로 환산
                cnt *= when {
                    // "P1Y" becomes 12 months and "P3M" becomes 3. Any other unit gives 0.
                    it.endsWith("Y") -> 12
                    it.endsWith("M") -> 1
                    else -> 0
                }

                cnt
            }

            // Every successful call stores the period, including the call made from convert.
            writeMonthPeriod(period)
            period
        } ?: pPM

        return pPM
    }

    fun write(skuDetails: ProductDetails)

    /**
     * The recurring price (the last pricing phase of the first offer), "" when there is none.
     */
    fun price(skuDetails: ProductDetails): String =
        skuDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice ?: ""

    /**
     * - period per month
     *
     * - 구독일경우 월기준 갯수
     */
    fun writeMonthPeriod(period: Int)

    /**
     * - free trial day
     *
     * - 무료가입기능에서 구독 스킵을 위해 필요
     */
    fun writeFreeTrialDay(day : Int)

    /**
     * 3일차 저장하여 3일후 부터 무료기능 스킵
     */
    fun freeTrialDay(skuDetails: ProductDetails) {
        Calendar.getInstance().run {
            timeInMillis = 0
            add(Calendar.DAY_OF_MONTH, 3)

            writeFreeTrialDay(get(Calendar.DAY_OF_YEAR))
        }
    }

    fun expireDate(date: Long): Long

    /**
     * 월 환산 결제금액을 통화기호와 함께 리턴
     */
    @Throws(IOException::class)
    fun convert(skuDetails: ProductDetails): String {
        skuDetails.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.billingPeriod

        var monthlyPrice = ""

        skuDetails.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.let {
            // Every non-digit is dropped, so "$4.99" becomes 499 and "₩5,500" becomes 5500.
            val price = StringBuilder().let { nb ->
                it.formattedPrice.forEach { num ->
                    if (num.isDigit()) {
                        nb.append(num)
                    }
                }

                nb.toString().toLong()
            }

            val billing = it.billingPeriod

            if (billing.isNotEmpty()) {
                // For example, 499 over a 12-month period gives "41.58". The decimal separator
                // follows the default locale.
                val tmp = String.format("%.2f", price.toDouble() / periodPerMonth(skuDetails))

                monthlyPrice = currencyCodeToSymbol(it.priceCurrencyCode) + tmp
            }
        }

        return monthlyPrice
    }

    /**
     * Currency.getInstance throws IllegalArgumentException for an unknown ISO 4217 code.
     */
    fun currencyCodeToSymbol(code : String) : String
    = Currency.getInstance(code).symbol ?: Currency.getInstance(Locale.getDefault()).symbol ?: ""
}
