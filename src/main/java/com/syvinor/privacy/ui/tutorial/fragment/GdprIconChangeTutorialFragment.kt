/*
 * Extends the icon-change tutorial page so that its GDPR step requests consent information and
 * hands the result to GdprConsentListener, which later calls openMainActivity. The override then
 * puts the GdprDialog in front of the main screen whenever the consent request has been started.
 */
package com.syvinor.privacy.ui.tutorial.fragment

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.syvinor.privacy.ui.tutorial.dialog.GdprDialog

class GdprIconChangeTutorialFragment : IconChangeTutorialFragment() {

    lateinit var consentInformation: ConsentInformation
    var consentForm: ConsentForm? = null

    override fun showGdprDialog() {
        val params = ConsentRequestParameters.Builder()
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(baseActivity).apply {
            requestConsentInfoUpdate(
                baseActivity,
                params,
                GdprConsentListener(this@GdprIconChangeTutorialFragment),
                { this@GdprIconChangeTutorialFragment.openMainActivity() }
            )
        }
    }

    /**
     * Once the consent form has run, the ad-partner list comes before the main screen.
     */
    override fun openMainActivity() {
        // consentInformation is set only in showGdprDialog, so without it the dialog is skipped
        // and the base behaviour runs.
        if (::consentInformation.isInitialized) showDialog(GdprDialog { super.openMainActivity() })
        else super.openMainActivity()
    }
}
