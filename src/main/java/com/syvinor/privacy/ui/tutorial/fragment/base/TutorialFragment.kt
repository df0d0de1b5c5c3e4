package com.syvinor.privacy.ui.tutorial.fragment.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.FragmentTutorialPageBinding
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.tutorial.TutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses supply imageRes, contentRes and titleResourceId, which bindViewModel copies into the
 * shared page layout.
 */
abstract class TutorialFragment : BaseFragment<FragmentTutorialPageBinding, TutorialViewModel>(), TutorialNavigator {

    override val mViewModel: TutorialViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial_page
    }

    override fun bindNavigator() {
        mViewModel.setNavigator(this)
    }

    override fun bindViewModel() {
        getViewDataBinding().textViewTitle.setText(titleResourceId)
        getViewDataBinding().textViewContent.setText(contentRes)
        getViewDataBinding().imageView.setImageResource(imageRes)
    }

    @get:DrawableRes
    abstract val imageRes: Int

    @get:StringRes
    abstract val contentRes: Int

    /**
     * No dialog is shown here; this goes the same way as openMainActivity.
     */
    override fun showGdprDialog() {
        openMainActivity()
    }

    override fun openMainActivity() {
        // When analyticEnabled() is false nothing happens and the tutorial stays open.
        if (analyticEnabled()) {
            startActivity(MainActivity::class)
            // Finishing the host means Back from MainActivity does not return here.
            convertActivity().finish()
        }
    }

    override fun convertActivity(): TutorialActivity {
        return getBaseActivity() as TutorialActivity
    }
}
