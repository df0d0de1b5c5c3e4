/*
 * Base for each tutorial page: a subclass supplies the image and body text, and the shared view
 * model decides on a button click whether to show the GDPR dialog or go straight to the main
 * screen. bindNavigator must register the fragment first, because the view model reaches the
 * fragment only through that navigator.
 */
package com.syvinor.privacy.ui.tutorial.fragment.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.FragmentTutorialPageBinding
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.tutorial.TutorialActivity
import com.syvinor.privacy.ui.tutorial.dialog.GdprDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class TutorialFragment : BaseFragment<FragmentTutorialPageBinding, TutorialViewModel>(), TutorialNavigator {

    override val mViewModel: TutorialViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_tutorial_page

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    override fun bindViewModel() {
        viewDataBinding.textViewTitle.setText(titleResourceId)
        viewDataBinding.textViewContent.setText(getContentRes())
        viewDataBinding.imageView.setImageResource(getImageRes())
    }

    @DrawableRes
    abstract fun getImageRes(): Int

    @StringRes
    abstract fun getContentRes(): Int

    /**
     * Shows the ad-partner list; agreeing or disagreeing goes on to the main screen.
     */
    override fun showGdprDialog() {
        showDialog(GdprDialog { openMainActivity() })
    }

    override fun openMainActivity() {
        if (analyticEnabled()) {
            startActivity(MainActivity::class)
            // Finishing the tutorial activity after starting the main one keeps Back from
            // returning to the tutorial. When analyticEnabled() is false, nothing happens at all.
            convertActivity().finish()
        }
    }

    override fun convertActivity(): TutorialActivity {
        // The cast throws ClassCastException if any other activity hosts this fragment.
        return baseActivity as TutorialActivity
    }
}
