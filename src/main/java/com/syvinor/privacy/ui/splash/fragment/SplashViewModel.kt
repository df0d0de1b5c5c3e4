/*
 * Runs the splash start-up work for SplashFragment: it stores the locale country and an app-set
 * ID, triggers the billing and time checks, and delays navigation on the main thread. The
 * navigation target is chosen when the delay ends, from AppPreference.isTutorialEnabled. The
 * result is passed back through the navigator cast to SplashNavigator.
 */
package com.syvinor.privacy.ui.splash.fragment

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.ralvenix.billing.controller.BillingManager
import com.ralvenix.framework.repository.EmptyRepository
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.ralvenix.notification_switch.controller.TimeCheckController
import com.google.android.gms.appset.AppSet
import com.syvinor.privacy.data.preference.AppPreference
import java.util.Locale
import java.util.concurrent.TimeUnit

class SplashViewModel(
    repository: EmptyRepository
) : BaseViewModel(repository) {

    /**
     * Uses the main looper, so the delayed navigation runs on the UI thread.
     */
    private val splashHandler = Handler(Looper.getMainLooper())

    fun saveDeviceInfo(context: Context) {
        AppPreference.apply {
            // The country comes from the default locale, for example "DE" for a German locale, and
            // may be empty.
            val countryCode: String = Locale.getDefault().country
            userCountryCode = countryCode

            // The ID is fetched only while none is stored. The success listener writes it later,
            // and nothing is written on failure.
            if (userDeviceUuid.isEmpty()) {
                val client = AppSet.getClient(context)
                val task = client.appSetIdInfo
                task.addOnSuccessListener { info ->
                    userDeviceUuid = info.id
                }
            }
        }
    }

    fun showSplashAfterIntroActivity(intent: Intent) {
        // Converting milliseconds to milliseconds leaves the value unchanged, so this is 800 ms.
        val delaySplashInMillis = TimeUnit.MILLISECONDS.toMillis(TimeUnit.MILLISECONDS.toMillis(800L))
        val action = intent.action
        // Launches from other actions than MAIN skip the splash delay
        val delayInMillis = if (action != null && action != Intent.ACTION_MAIN) 0L else delaySplashInMillis

        // Drops any earlier pending navigation, so repeated calls leave only one scheduled
        // callback.
        splashHandler.removeCallbacksAndMessages(null)
        splashHandler.postDelayed({
            // The flag is read when the delay ends, not when the callback is posted. With a null
            // navigator nothing happens.
            if (!AppPreference.isTutorialEnabled) {
                (navigator as SplashNavigator?)?.openMainActivity(intent)
            } else {
                (navigator as SplashNavigator?)?.openTutorialActivity()
            }
        }, delayInMillis)
    }

    fun billingCheck() {
        BillingManager.queryOwned()
    }

    fun timeServerCheck(context: Context) {
        TimeCheckController.immediatelyExcute(context)
    }

    /**
     * Removes the pending callback, so navigation cannot fire after the view model is cleared.
     */
    override fun onCleared() {
        splashHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

}
