/*
 * Shows the splash screen and, once bound, has its view model record device info, start the time
 * and billing checks, and schedule navigation. The view model calls back through the
 * SplashNavigator methods here, which start either the main or the tutorial screen and then finish
 * the hosting activity. The fragment must sit inside a SplashActivity, because convertActivity
 * casts to it.
 */
package com.syvinor.privacy.ui.splash.fragment

import android.content.Intent
import android.os.Bundle
import com.ralvenix.common_resources.R
import com.syvinor.privacy.R as AppR
import com.syvinor.privacy.databinding.FragmentSplashBinding
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.splash.SplashActivity
import com.syvinor.privacy.ui.tutorial.TutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>(), SplashNavigator {
    override val titleResourceId = R.string.title_splash
    override val mViewModel by viewModel<SplashViewModel>()
    override val layoutId = AppR.layout.fragment_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideKeyboard()
    }

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    override fun bindViewModel() {
        // Device info is saved before navigation is scheduled, so the country code is stored
        // before the next screen opens.
        mViewModel.saveDeviceInfo(convertActivity())

        context?.let { mViewModel.timeServerCheck(it) }
        mViewModel.billingCheck()

        // Sets the navigator again if it was cleared, so the delayed callback scheduled below has
        // a target.
        if (mViewModel.navigator == null) {
            mViewModel.navigator = this
        }

        // The launching intent decides the splash delay and is later forwarded to the main screen.
        mViewModel.showSplashAfterIntroActivity(convertActivity().intent)
    }

    override fun openMainActivity(intent: Intent) {
        // If analyticEnabled() returns false, nothing is started and the splash activity stays
        // open.
        if (analyticEnabled()) {
            // Retargets the incoming intent itself, so its action and extras reach MainActivity.
            intent.setClass(baseActivity, MainActivity::class.java)
            startActivity(intent)
            baseActivity.finish()
        }
    }

    override fun showLockPage() {

    }

    override fun openTutorialActivity() {
        if (analyticEnabled()) {
            startActivity(TutorialActivity::class)
            convertActivity().finish()
        }
    }

    /**
     * Throws ClassCastException if the hosting activity is not a SplashActivity.
     */
    override fun convertActivity(): SplashActivity {
        return baseActivity as SplashActivity
    }
}
