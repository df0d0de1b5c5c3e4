/*
 * Shows the tutorial as a five-page ViewPager2 with a row of five dot indicators. The adapter
 * builds each page fragment when the pager asks for it. A page-change callback repaints the dots
 * so that only the current page's dot is white. The dot list and the page count must stay the same
 * length, because the callback indexes the list by page position.
 */
package com.syvinor.privacy.ui.tutorial.fragment.main

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralvenix.framework.custom.view.ShapedBackgroundIconView
import com.ralvenix.framework.state.GdprState
import com.syvinor.privacy.R
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.databinding.FragmentTutorialMainBinding
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.ui.tutorial.TutorialActivity
import com.syvinor.privacy.ui.tutorial.fragment.GdprIconChangeTutorialFragment
import com.syvinor.privacy.ui.tutorial.fragment.IconChangeTutorialFragment
import com.syvinor.privacy.ui.tutorial.fragment.LockTutorialFragment
import com.syvinor.privacy.ui.tutorial.fragment.MessageStorageTutorialFragment
import com.syvinor.privacy.ui.tutorial.fragment.SnoopTutorialFragment
import com.syvinor.privacy.ui.tutorial.fragment.SwitchingTutorialFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialMainFragment : BaseFragment<FragmentTutorialMainBinding, TutorialMainViewModel>(),
    TutorialMainNavigator {

    override val mViewModel: TutorialMainViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_tutorial_main

    /**
     * Filled in bindViewModel in page order, so index i holds the dot for page i.
     */
    private val imageViewDotList = ArrayList<ShapedBackgroundIconView>()

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    override fun bindViewModel() {
        // Passing childFragmentManager and this fragment's lifecycle ties the page fragments to
        // this fragment rather than to the activity.
        val pagerAdapter = ScreenSlidePagerAdapter(childFragmentManager, lifecycle)
        val viewPager: ViewPager2 = viewDataBinding.viewPager
        viewPager.adapter = pagerAdapter

        this.imageViewDotList.let {
            it.add(viewDataBinding.imageViewDot1)
            it.add(viewDataBinding.imageViewDot2)
            it.add(viewDataBinding.imageViewDot3)
            it.add(viewDataBinding.imageViewDot4)
            it.add(viewDataBinding.imageViewDot5)
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every dot is first reset to the light blue tint, and then only the selected one
                // is whitened. For example, position 3 whitens the fourth dot.
                imageViewDotList.forEach {
                    it.setSupportBackgroundTintList(
                        ColorStateList.valueOf(Color.parseColor("#7caff9")))
                }
                imageViewDotList[position].setSupportBackgroundTintList(ColorStateList.valueOf(Color.WHITE))
            }
        })
    }

    override val titleResourceId: Int
        get() = com.ralvenix.framework.R.string.empty

    inner class ScreenSlidePagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

        override fun getItemCount(): Int = 5

        override fun createFragment(position: Int): Fragment =
            when(position) {
                0 -> MessageStorageTutorialFragment()
                1 -> SnoopTutorialFragment()
                2 -> SwitchingTutorialFragment()
                3 -> LockTutorialFragment()
                else -> {
                    // Position 4, and any higher one, picks its page from the GDPR state read when
                    // the page is created. A GDPR user gets the GDPR variant of the icon-change
                    // page.
                    if (GdprState.isGdprUser(AppPreference.gdprState)) GdprIconChangeTutorialFragment() else IconChangeTutorialFragment()
                }
            }
    }

    override fun convertActivity(): TutorialActivity {
        return baseActivity as TutorialActivity
    }
}
