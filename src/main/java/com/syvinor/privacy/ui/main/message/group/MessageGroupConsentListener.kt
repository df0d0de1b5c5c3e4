/*
 * Follows the consent flow of Google's User Messaging Platform for the message group screen. After
 * consent info has been refreshed, it loads a consent form if one is available. When the form
 * loads, it stores the form on the fragment and acts on the current consent status. Both callbacks
 * go through the fragment's consentInformation, which checkGdpr assigns right after it starts the
 * request. A REQUIRED status shows the form. An OBTAINED status records the GDPR state and passes
 * false to setGdprConsent when Consent reports that no consent was obtained.
 */
package com.syvinor.privacy.ui.main.message.group

import com.ralvenix.framework.state.GdprState
import com.prilatec.sdk.userinfo.consent.Consent
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
import com.syvinor.privacy.data.preference.AppPreference

class MessageGroupConsentListener(
    private val fragment: MessageGroupFragment
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener{


    override fun onConsentFormLoadSuccess(consentform: ConsentForm) {
        fragment.consentForm = consentform
        // Any status other than REQUIRED or OBTAINED, such as NOT_REQUIRED or UNKNOWN, falls
        // through this when without any action.
        when (fragment.consentInformation.getConsentStatus()) {
            ConsentInformation.ConsentStatus.REQUIRED -> {
                // Both branches store the ordinal of GdprState.Gdpr, so the saved preference
                // depends on the declaration order of that enum.
                AppPreference.gdprState = GdprState.Gdpr.ordinal
                //ConsentForm보여줘야 함.
                if(fragment.consentForm != null) {

                    // The dismiss callback is empty; the status is only looked at again when the
                    // fragment's onResume reaches checkGdpr.
                    fragment.consentForm?.show(fragment.baseActivity) { }
                }
            }
            ConsentInformation.ConsentStatus.OBTAINED -> {
                AppPreference.gdprState = GdprState.Gdpr.ordinal
                val consent = Consent(fragment.baseActivity)
                if(!consent.isConsentObtain()){
                    consent.setGdprConsent(false)
                }
            }
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        // A form is loaded only when UMP reports one as available, and a new listener bound to the
        // same fragment receives the load result.
        if (fragment.consentInformation.isConsentFormAvailable()) {
            //ConsentForm로드
            UserMessagingPlatform.loadConsentForm(
                fragment.baseActivity,
                MessageGroupConsentListener(fragment),
                object : OnConsentFormLoadFailureListener {

                    override fun onConsentFormLoadFailure(formError: FormError) {


                    }
                }
            )
        }
    }
}
