/*
 * Drives the tutorial's consent steps through User Messaging Platform callbacks, reading and
 * writing the fragment's consentInformation and consentForm. After a successful info update, the
 * form is loaded if one is available; otherwise, or if loading fails, the main activity opens at
 * once. Once the form loads, the consent status picks the path: required shows the form first and
 * obtained skips it. Both paths store the GDPR state before the main activity opens.
 */
package com.syvinor.privacy.ui.tutorial.fragment

import com.ralvenix.framework.state.GdprState
import com.prilatec.sdk.userinfo.consent.Consent
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.syvinor.privacy.data.preference.AppPreference

class GdprConsentListener(private val fragment: GdprIconChangeTutorialFragment) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    override fun onConsentFormLoadSuccess(newConsentForm: ConsentForm) {
        fragment.consentForm = newConsentForm

        when (fragment.consentInformation.consentStatus) {
            ConsentInformation.ConsentStatus.UNKNOWN,
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> fragment.openMainActivity()
            ConsentInformation.ConsentStatus.REQUIRED -> {
                AppPreference.gdprState = GdprState.Gdpr.ordinal
                fragment.consentForm?.show(fragment.baseActivity) {
                    val consent = Consent(fragment.baseActivity)

                    // If the Consent helper reports no consent after the form, its GDPR consent is
                    // set to false explicitly before moving on.
                    if (!consent.isConsentObtain()) {
                        consent.setGdprConsent(false)
                    }

                    fragment.openMainActivity()
                }
            }
            ConsentInformation.ConsentStatus.OBTAINED -> {
                AppPreference.gdprState = GdprState.Gdpr.ordinal
                val consent = Consent(fragment.baseActivity)
                if (!consent.isConsentObtain()) {
                    consent.setGdprConsent(false)
                }

                fragment.openMainActivity()
            }
            else -> {
            }
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        // With no form available, the main activity is opened directly.
        if (fragment.consentInformation.isConsentFormAvailable) {
            // A fresh listener receives the loaded form in onConsentFormLoadSuccess.
            UserMessagingPlatform.loadConsentForm(
                fragment.baseActivity,
                GdprConsentListener(this.fragment),
                { fragment.openMainActivity() }
            )
        } else {
            fragment.openMainActivity()
        }
    }
}
