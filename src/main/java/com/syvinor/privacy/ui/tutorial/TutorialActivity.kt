package com.syvinor.privacy.ui.tutorial

import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.ActivityTutorialBinding
import com.syvinor.privacy.framework.view.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts navigation_tutorial (the five tutorial pages).
 */
class TutorialActivity : BaseActivity<ActivityTutorialBinding, TutorialViewModel>(), TutorialNavigator {
    override val layoutId: Int = R.layout.activity_tutorial
    override val mViewModel: TutorialViewModel by viewModel()
}
