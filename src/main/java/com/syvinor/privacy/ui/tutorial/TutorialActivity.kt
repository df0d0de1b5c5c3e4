package com.syvinor.privacy.ui.tutorial

import android.os.Bundle
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.ActivityTutorialBinding
import com.syvinor.privacy.framework.view.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts navigation_tutorial (the five tutorial pages) and learns whether the user is under the GDPR.
 */
class TutorialActivity : BaseActivity<ActivityTutorialBinding, TutorialViewModel>(), TutorialNavigator {
    override val layoutId: Int = R.layout.activity_tutorial
    override val mViewModel: TutorialViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Learnt before the last page is made, which is the GDPR page for a GDPR user.
        mViewModel.navigator = this
        mViewModel.checkGrprUser()
    }
}
