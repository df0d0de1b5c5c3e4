/*
 * Fills the shared tutorial page with the message-storage content: image 1 from the app's
 * drawables, plus title and text from common resources.
 */
package com.syvinor.privacy.ui.tutorial.fragment

import com.ralvenix.common_resources.R
import com.syvinor.privacy.ui.tutorial.fragment.base.TutorialFragment

open class MessageStorageTutorialFragment : TutorialFragment() {

    override fun getImageRes(): Int = com.syvinor.privacy.R.drawable.img_tutorial_1

    override val titleResourceId: Int = R.string.tutorial_storage_message_title

    override fun getContentRes(): Int = R.string.tutorial_storage_message_content
}
