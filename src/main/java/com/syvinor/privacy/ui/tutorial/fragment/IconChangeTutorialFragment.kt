/*
 * Shows the icon-change tutorial page with its image, title and text, and always makes its button
 * visible.
 */
package com.syvinor.privacy.ui.tutorial.fragment

import android.view.View
import com.ralvenix.common_resources.R
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.ui.tutorial.fragment.base.TutorialFragment

open class IconChangeTutorialFragment : TutorialFragment() {

    override fun bindViewModel() {
        super.bindViewModel()

        viewDataBinding.button.visibility = View.VISIBLE

        // When the tutorial is turned off in AppPreference, the button reads OK instead of its
        // default label.
        if (!AppPreference.isTutorialEnabled) {
            viewDataBinding.button.setText(R.string.ok)
        }
    }

    override fun getImageRes(): Int = com.syvinor.privacy.R.drawable.img_tutorial_5

    override val titleResourceId: Int = R.string.tutorial_change_icon_title

    override fun getContentRes(): Int = R.string.tutorial_change_icon_content
}
