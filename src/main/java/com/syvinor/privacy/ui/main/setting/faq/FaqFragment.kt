/*
 * Shows the FAQ page in a web fragment, with its URL taken from string resources.
 */
package com.syvinor.privacy.ui.main.setting.faq

import com.syvinor.privacy.R
import com.syvinor.privacy.framework.fragment.WebFragment

class FaqFragment : WebFragment() {

    override val url: String = applicationContext.getString(R.string.faq_url)

    override val titleResourceId: Int = com.ralvenix.common_resources.R.string.faq
}
