/*
 * Checks when the billing code marks the user paid, through the state it writes to
 * BillingPreference. purchase builds store Purchase objects from JSON with a chosen state, time
 * and signature. Two entry points are exercised: onPurchasesUpdated, which verifies signatures,
 * and verification, which judges a list of purchases. A third test checks the start-up path
 * through SplashActivity. checkWork reads the states of the unique BillingCheckWorker job that a
 * paid verification enqueues and an empty one cancels.
 */
package com.ralvenix.billing

import android.util.Base64
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.ralvenix.billing.controller.BillingManager
import com.ralvenix.billing.preference.BillingPreference
import com.ralvenix.billing.worker.BillingCheckWorker
import com.syvinor.privacy.AppTestBase
import com.syvinor.privacy.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.Calendar

/** The paid check: only a verified purchase marks the user paid; anything else leaves or makes him unpaid. */
class BillingChecksTest : AppTestBase() {

    /** A purchase as the store would hand it over, built by test code (state 0 = purchased, 4 = pending). */
    private fun purchase(state: Int, time: Long = 1_700_000_000_000L, signature: String = "") = Purchase(
        """{"orderId":"GPA.1","packageName":"com.syvinor.privacy","productId":"noad_m_1_3","purchaseTime":$time,
            "purchaseState":$state,"purchaseToken":"token","autoRenewing":true,"acknowledged":true}""", signature)

    /**
     * The paid state is set up by hand, expiring 86,400,000 ms (one day) from now, so a later
     * check has a paid state to undo.
     */
    private fun setPaid() {
        BillingPreference.isTrial = false
        BillingPreference.billingType = "noad_m_1_3"
        BillingPreference.expireDate = System.currentTimeMillis() + 86_400_000L
    }

    /**
     * The unique work is named after the worker class, so this lists the states of every job under
     * that name.
     */
    private fun checkWork() = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosForUniqueWork(BillingCheckWorker::class.java.name).get().map { it.state }

    @Test
    fun purchaseWithBadSignatureStaysUnpaid() {
        // A 256-byte signature built from counting bytes; the test expects verification to reject
        // it.
        val badSignature = Base64.encodeToString(ByteArray(256) { it.toByte() }, Base64.NO_WRAP)
        BillingManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(),
            mutableListOf(purchase(0, signature = badSignature)))
        // The log is polled for up to 40 × 100 ms, about 4 seconds, since verification reports
        // asynchronously.
        for (i in 0 until 40) {
            if (ShadowLog.getLogsForTag("qa_InappSecurity").isNotEmpty()) break
            idle(100)
        }
        // single also requires that the failure was logged exactly once.
        assertEquals("Signature verification failed...", ShadowLog.getLogsForTag("qa_InappSecurity").single().msg)
        idle(300)
        assertTrue(BillingPreference.isTrial)
        assertEquals("", BillingPreference.billingType)
    }

    @Test
    fun onlyPurchasedMarksPaidUntilNoneIsOwned() {
        // A pending purchase (state 4) alone leaves the user on trial.
        BillingManager.verification(listOf(purchase(4)))
        assertTrue(BillingPreference.isTrial)

        val time = 1_700_000_000_000L
        // One purchased entry among pending ones is enough to mark the user paid, with its
        // product, auto-renew flag and purchase time stored.
        BillingManager.verification(listOf(purchase(4), purchase(0, time)))
        assertFalse(BillingPreference.isTrial)
        assertEquals("noad_m_1_3", BillingPreference.billingType)
        assertTrue(BillingPreference.autoRenew)
        assertEquals(time, BillingPreference.payTime)
        // The expiry is one month after the purchase time, less one day. A purchase made on the
        // 10th expires on the 9th of the next month, at the same time of day.
        val expire = Calendar.getInstance().apply { timeInMillis = time; add(Calendar.MONTH, 1); add(Calendar.DAY_OF_MONTH, -1) }
        assertEquals(expire.timeInMillis, BillingPreference.expireDate)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), checkWork())

        // An empty list clears the paid state: trial again, expireDate -1, and the check job
        // cancelled.
        BillingManager.verification(emptyList())
        assertTrue(BillingPreference.isTrial)
        assertEquals(-1L, BillingPreference.expireDate)
        assertEquals(listOf(WorkInfo.State.CANCELLED), checkWork())
    }

    @Test
    fun startUpCheckWithoutStoreLeavesUnpaid() {
        setPaid()
        // Launching SplashActivity runs the start-up check; after 1.5 seconds of looper time the
        // state set by setPaid is expected to be gone.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(1500)
        assertTrue(BillingPreference.isTrial)
        assertEquals("", BillingPreference.billingType)
    }
}
