/*
 * Settings screen fragment that acts as the navigator for SettingViewModel. The view model calls
 * its show and request methods, which navigate through SettingFragmentDirections, open bottom
 * dialogs that share this view model, or start activities and intents. On bind it registers itself
 * and refreshes the lock state, and on every resume it republishes whether floating is enabled. It
 * also drives the consent flow: showGdprDialog requests consent info, then loadConsentForm loads
 * the form and records the GDPR state. While consent is required, it shows the form and loads it
 * again after each dismissal.
 */
package com.syvinor.privacy.ui.main.setting

import android.content.Intent
import com.ralvenix.common_resources.R as CommonR
import com.ralvenix.framework.analytics.ScreenEvent
import com.ralvenix.framework.analytics.ScreenEventProvicdable
import com.ralvenix.framework.state.GdprState
import com.prilatec.sdk.userinfo.consent.Consent
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.syvinor.privacy.R
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.databinding.FragmentMainSettingBinding
import com.syvinor.privacy.framework.analytics.names.ScreenEventNames
import com.syvinor.privacy.framework.analytics.names.ScreenTypes
import com.syvinor.privacy.framework.service.floating.FloatingManager
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.framework.view.ConfirmBottomDialog
import com.syvinor.privacy.ui.guide.GuideActivity
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.main.setting.dialog.icon.switching.AppIconSwitchingBottomDialog
import com.syvinor.privacy.ui.main.setting.dialog.target.SelectTargetAppBottomDialog
import com.syvinor.privacy.ui.tutorial.TutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Setting main
 *
 */
class SettingFragment : BaseFragment<FragmentMainSettingBinding, SettingViewModel>(),
    SettingNavigator,
    ScreenEventProvicdable {

    override val mViewModel: SettingViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_main_setting

    override val titleResourceId: Int = CommonR.string.title_setting

    override val screenEventName: ScreenEvent = ScreenEvent(ScreenEventNames.Setting, ScreenTypes.Show)


    override fun bindNavigator() {
        // This registration must happen before the view model can reach any navigator method
        // below.
        mViewModel.navigator = this
    }

    override fun bindViewModel() {
        mViewModel.refreshLock()
    }

    override fun onResume() {
        super.onResume()
        // postValue delivers the value asynchronously on the main thread. Nothing is posted when
        // the fragment has no context.
        context?.let { mViewModel.floating.postValue(FloatingManager.enabled(it)) }
    }

    override fun showPassowrdInputPage() {
        showPage(SettingFragmentDirections.actionPasswordInput())
    }

    override fun showFaqPage() {
        showPage(SettingFragmentDirections.actionSettingFaq())
    }

    override fun showTermsPage() {
        showPage(SettingFragmentDirections.actionSettingTerms())
    }

    override fun showPrivacyPolicyPage() {
        showPage(SettingFragmentDirections.actionSettingPolicyPrivacy())
    }

    override fun requestOverlayPermission(): Boolean {
        // With no context the permission counts as granted, so no guide is launched and true is
        // returned.
        val isEnabled = context?.let { FloatingManager.permissionCheck(it) } ?: true

        if (!isEnabled) {
            context?.let {
                val intent = Intent(it, GuideActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    action = "Ovelay"
                }
                it.startActivity(intent)
            }
        }

        // Returns false only when the permission check failed and the guide activity was started.
        return isEnabled
    }

    override fun showShareAnotherApp() {
        // The chooser is started inside the let block, so without a context the built intent is
        // dropped.
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            context?.let {
                putExtra(Intent.EXTRA_SUBJECT, it.getString(CommonR.string.share_subject))
                // The store link is built from this app's own package name.
                putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${it.packageName}")
                it.startActivity(Intent.createChooser(this, it.getString(CommonR.string.share)))
            }
        }
    }

    override fun showPurchasePage() {
        showPage(SettingFragmentDirections.actionSettingPurchase())
    }

    override fun openTutorialActivity() {
        // The tutorial opens only while analyticEnabled() returns true.
        if (analyticEnabled()) {
            startActivity(TutorialActivity::class)
        }
    }

    override fun showReviewConfirmDialog() {
        context?.let { targetContext ->
            showDialog(
                ConfirmBottomDialog.Builder()
                    .rightClickAction {
                        // Only the right button has an action; the left button gets just its
                        // colour.
                        goStoreMarket()
                    }.titleText(targetContext.getString(CommonR.string.landing_playstore))
                    .rightButtonText(CommonR.string.move)
                    .rightButtonColor(R.color.font_color_blue)
                    .leftButtonColor(R.color.font_color_blue).build()
            )
        }
    }

    override fun showTargetAppDialog() {
        showDialog(SelectTargetAppBottomDialog(mViewModel))
    }

    override fun showAppIconSwitchingDialog() {
        showDialog(AppIconSwitchingBottomDialog(mViewModel))
    }

    lateinit var consentInformation: ConsentInformation
    /**
     * consentInformation is assigned in showGdprDialog and read in loadConsentForm. That means
     * loadConsentForm must never run before showGdprDialog, or the lateinit access throws.
     */
    var consentForm: ConsentForm? = null
    override fun showGdprDialog() {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation = UserMessagingPlatform.getConsentInformation(baseActivity)
        // The form is loaded only when the update succeeds and a form is available. The error
        // listener takes no action.
        consentInformation.requestConsentInfoUpdate(baseActivity, params, {
            if (consentInformation.isConsentFormAvailable) {
                loadConsentForm()
            }
        }, {
        })
    }

    /**
     * Loads the consent form; while consent is required it is shown and loaded again after each dismissal
     */
    private fun loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(baseActivity, {
            consentForm = it
            when (consentInformation.consentStatus) {
                ConsentInformation.ConsentStatus.REQUIRED -> {
                    // Stores the enum ordinal, so reordering the GdprState entries would change
                    // what stored values mean.
                    AppPreference.gdprState = GdprState.Gdpr.ordinal
                    consentForm?.show(baseActivity) {
                        // This reload-on-dismiss loop repeats as long as the status stays REQUIRED
                        // after each load.
                        loadConsentForm()
                    }
                }
                ConsentInformation.ConsentStatus.OBTAINED -> {
                    AppPreference.gdprState = GdprState.Gdpr.ordinal
                    // When the platform reports consent as obtained but Consent does not record
                    // it, the GDPR consent is set to false.
                    val consent = Consent(baseActivity)
                    if (!consent.isConsentObtain) {
                        consent.setGdprConsent(false)
                    }
                }
                else -> {
                }
            }
        }, {
        })
    }

    /**
     * This cast throws ClassCastException if the fragment is hosted by any activity other than
     * MainActivity.
     */
    override fun convertActivity(): MainActivity = baseActivity as MainActivity
}
