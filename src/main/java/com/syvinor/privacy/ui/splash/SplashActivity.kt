package com.syvinor.privacy.ui.splash

import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.ActivitySplashBinding
import com.syvinor.privacy.framework.view.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: hosts navigation_splash (the splash page; Main's overlay asks for the PIN).
 */
open class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>(), SplashNavigator {
    override val layoutId: Int = R.layout.activity_splash
    override val mViewModel: SplashViewModel by viewModel()
}
