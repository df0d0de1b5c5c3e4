package com.syvinor.privacy.ui.guide

import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.ActivityGuideBinding
import com.syvinor.privacy.framework.view.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts navigation_guide. The intent action "Ovelay" asks for the overlay permission instead of
 * notification access.
 */
class GuideActivity : BaseActivity<ActivityGuideBinding, GuideViewModel>(), GuideNavigator {
    override val layoutId: Int = R.layout.activity_guide
    override val mViewModel: GuideViewModel by viewModel()
}
