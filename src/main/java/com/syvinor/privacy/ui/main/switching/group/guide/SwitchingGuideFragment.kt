/*
 * Fragment that shows the switching guide. It registers itself as its view model's navigator and
 * hands the view model the two dot views and the image view, which the view model alternates on a
 * timer. When the view model calls backPage, it returns to the previous page. It also reports a
 * show event for the guide screen.
 */
package com.syvinor.privacy.ui.main.switching.group.guide

import com.ralvenix.framework.analytics.ScreenEvent
import com.ralvenix.framework.analytics.ScreenEventProvicdable
import com.ralvenix.framework.custom.view.ShapedBackgroundIconView
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.FragmentMainSwtichingGuideBinding
import com.syvinor.privacy.framework.analytics.names.ScreenEventNames
import com.syvinor.privacy.framework.analytics.names.ScreenTypes
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SwitchingGuideFragment :
    BaseFragment<FragmentMainSwtichingGuideBinding, SwitchingGuideViewModel>(),
    SwitcingGuideNavigator, ScreenEventProvicdable {
    override val titleResourceId: Int
        get() {
            return com.ralvenix.common_resources.R.string.title_swiching_error_screen_guide
        }

    override val mViewModel: SwitchingGuideViewModel by viewModel()

    override fun backPage() {
        super.backPressed()
    }

    override val layoutId: Int = R.layout.fragment_main_swtiching_guide

    override fun convertActivity(): MainActivity {
        return baseActivity as MainActivity
    }

    override fun bindNavigator() {
        // This must run before the view model calls ok, because ok reaches backPage through this
        // navigator.
        this.mViewModel.navigator = this
    }


    /**
     * The view model colours only the first and last entries, so the two dots must sit at those
     * ends.
     */
    private val dotImageViewList = ArrayList<ShapedBackgroundIconView>()

    override fun bindViewModel() {
        dotImageViewList.add(this.viewDataBinding.imageViewDot1)
        dotImageViewList.add(this.viewDataBinding.imageViewDot2)

        // Starts the two-second animation for this view, ending the one of the view before.
        this.mViewModel.load(dotImageViewList, this.viewDataBinding.imageView)
    }

    override val screenEventName: ScreenEvent =
        ScreenEvent(ScreenEventNames.Switching_Guide, ScreenTypes.Show)
}
