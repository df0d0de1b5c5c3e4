/*
 * Robolectric tests of the premium purchase page and the paid page, both reached by sending
 * MainActivity's NavController straight to a destination. The first test gives BillingManager a
 * store answer for one product only, taps each product's button and reads the billing responses
 * from the log, then checks that the page stays open and the user stays on trial. The second
 * writes a paid monthly state into BillingPreference and checks that each offer destination leads
 * to its paid page with the expected texts. BillingManager.skuDetails is reached through the class
 * rather than an instance, so forgetProducts empties it after each test.
 */
package com.syvinor.privacy.ui.main.switching.purchase

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.ralvenix.billing.controller.BillingManager
import com.ralvenix.billing.preference.BillingPreference
import com.syvinor.privacy.AppTestBase
import com.syvinor.privacy.R
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.main.switching.purchase.paid.PaidFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** The premium offer and the paid page, opened in the main screen as the user reaches them. */
class PremiumScreensTest : AppTestBase() {

    /**
     * Builds and starts a new MainActivity and navigates it directly to the given destination,
     * waiting after each step for the screens to settle.
     */
    private fun open(destination: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        activity.getNavController().navigate(destination)
        idle(500)
        return activity
    }

    /**
     * The newest fragment in the navigation host's child manager, taken as the page on screen.
     */
    private fun shown(activity: MainActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /**
     * Texts of all TextViews under view, depth first; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @After
    fun forgetProducts() = BillingManager.skuDetails.clear()

    @Test
    fun eachProductStartsItsPurchaseAndTheStoresNoLeavesUnpaid() {
        // The store's answer for the month product only (test data); the other products stay unknown.
        BillingManager.skuDetails.add(ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance("""{"productId":"noad_m_1_3","type":"subs","title":"Month","name":"Month",
                "description":"","skuDetailsToken":"t","subscriptionOfferDetails":[{"offerIdToken":"o","basePlanId":"m","offerTags":[],
                "pricingPhases":[{"priceAmountMicros":1990000,"priceCurrencyCode":"USD","formattedPrice":"${'$'}1.99","billingPeriod":"P1M","recurrenceMode":1}]}]}"""))
        val activity = open(R.id.switching_purchase)
        val page = shown(activity) as PurchaseFragment
        // Cleared so that only the answers to the four clicks below are counted.
        ShadowLog.clear()
        // Tapped in the order try, month, three months, year, which is the order of the expected
        // answers.
        with(page.viewDataBinding) { listOf(premiumTry, premiumMonth, premium3months, premiumYear) }
            .forEach { it.findViewById<View>(R.id.button)!!.performClick(); idle(200) }
        val answers = ShadowLog.getLogsForTag("qa_Billingable").map { it.msg }.filter { it.startsWith("[billing response") }
        // Try, 3 months and year: no product known; month: its purchase flow starts and the store refuses it.
        assertEquals(listOf("ITEM_UNAVAILABLE", "SERVICE_DISCONNECTED", "ITEM_UNAVAILABLE", "ITEM_UNAVAILABLE")
            .map { "[billing response $it]" }, answers)
        // No purchase went through, so the purchase page stays the current destination.
        assertEquals(R.id.switching_purchase, activity.getNavController().currentDestination!!.id)
        assertTrue(BillingPreference.isTrial)
    }

    @Test
    fun paidStateSetByTestShowsOnThePaidPages() {
        // Twenty days from now, so the subscription counts as running.
        val expire = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(20)
        BillingPreference.isTrial = false
        BillingPreference.billingType = "noad_m_1_3"
        BillingPreference.oneMonthPerAmount = "$1.99"
        BillingPreference.expireDate = expire
        // Formatted the same way the paid page is expected to show the date, with the default
        // locale's medium style.
        val date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(expire))
        // Each triple is an offer destination, the paid destination it should lead to once paid,
        // and the auto-renew value for that run.
        for ((offer, paid, renew) in listOf(Triple(R.id.switching_purchase, R.id.switching_paid, true),
                Triple(R.id.setting_purchase, R.id.setting_paid, false))) {
            BillingPreference.autoRenew = renew
            val activity = open(offer)
            assertEquals(paid, activity.getNavController().currentDestination!!.id)
            val page = shown(activity) as PaidFragment
            // Auto-renew chooses the second line: with renew true it reads Renews on plus the
            // date, otherwise Expires on plus the date. Empty texts are dropped before comparing.
            assertEquals(listOf("1 month $1.99", (if (renew) "Renews on " else "Expires on ") + date, "Next billing date: $date", "Manage subscription"),
                texts(page.requireView()).filter { it.isNotEmpty() })
            // Finished so that the next run starts from a new activity.
            activity.finish()
        }
    }
}
