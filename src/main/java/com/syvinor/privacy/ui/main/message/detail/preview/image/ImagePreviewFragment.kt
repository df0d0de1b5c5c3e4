/*
 * Shows a message's image full screen, taking the MessageDetailModel from the navigation
 * arguments, with the message title and formatted time in a toolbar. Tapping the image shows or
 * hides the toolbar, and the toolbar's navigation button goes back. The view model comes from
 * Koin, and this fragment registers itself as its navigator.
 */
package com.syvinor.privacy.ui.main.message.detail.preview.image

import android.view.View
import androidx.navigation.fragment.navArgs
import com.ralvenix.common_resources.R
import com.syvinor.privacy.databinding.FragmentMainMessageDetailPreviewImageBinding
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.utils.DateUtils
import com.syvinor.privacy.utils.GlideUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImagePreviewFragment : BaseFragment<FragmentMainMessageDetailPreviewImageBinding, ImagePreviewViewModel>(),
    ImagePreviewNavigator {

    override val titleResourceId: Int = R.string.title_message_detail_preview_image

    override val layoutId: Int = com.syvinor.privacy.R.layout.fragment_main_message_detail_preview_image

    override val mViewModel: ImagePreviewViewModel by viewModel()

    private val args by navArgs<ImagePreviewFragmentArgs>()

    override fun convertActivity(): MainActivity {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        return baseActivity as MainActivity
    }

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    override fun bindViewModel() {
        val messageDetail = args.messageDetail
        // The message's text field is what gets loaded as the image source here.
        GlideUtils.loadFullScreen(viewDataBinding.imageView, messageDetail.text)
        viewDataBinding.imageView.setOnClickListener {
            // Only VISIBLE and GONE swap with each other; an INVISIBLE toolbar is left unchanged
            // by the empty else branch.
            when (viewDataBinding.toolbar.visibility) {
                View.VISIBLE -> viewDataBinding.toolbar.visibility = View.GONE
                View.GONE -> viewDataBinding.toolbar.visibility = View.VISIBLE
                else -> {}
            }
        }
        viewDataBinding.toolbar.setNavigationOnClickListener {
            // 返回按钮
            backPressed()
        }
        viewDataBinding.toolbar.navigationIcon
        viewDataBinding.toolbar.title = messageDetail.title
        // The raw time value is turned into display text by DateUtils.parseDate.
        viewDataBinding.toolbar.subtitle = DateUtils.parseDate(messageDetail.time)
    }

}
