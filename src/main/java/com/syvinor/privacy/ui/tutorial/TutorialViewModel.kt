/*
 * Checks, while no GDPR state has been stored yet, whether Google's User Messaging Platform
 * reports consent as required or obtained, and if so stores the GDPR state in AppPreference. The
 * request is asynchronous, so the stored state changes only once the update callback runs, not
 * when checkGrprUser returns.
 */
package com.syvinor.privacy.ui.tutorial

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.ralvenix.framework.state.GdprState
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.data.repository.GdprRepository

class TutorialViewModel (override val repository: GdprRepository): BaseViewModel(repository) {

    val TAG = "qa_TutorialViewModel"

    fun checkGrprUser() {
        val gdprState = AppPreference.gdprState

        // No Gdpr State
        if(gdprState == GdprState.None.ordinal) {
            // A first run asks UMP: consent required or obtained makes a GDPR user, as the consent
            // listeners record it.
            val activity = navigator?.getWeakContext()?.get() as? Activity ?: return
            val info = UserMessagingPlatform.getConsentInformation(activity)
            // A failed update is ignored and leaves the state at None, so the next call sends the
            // request again.
            info.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
                if (info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED ||
                    info.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                    AppPreference.gdprState = GdprState.Gdpr.ordinal
                }
            }, { })
        }


    }



}
