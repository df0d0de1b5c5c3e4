/*
 * Shows the terms page inside a WebFragment, with the URL and title both taken from string
 * resources.
 */
package com.syvinor.privacy.ui.main.setting.terms

import com.syvinor.privacy.R
import com.syvinor.privacy.framework.fragment.WebFragment

class TermsFragment : WebFragment() {
    /**
     * The URL string is resolved from resources when the fragment is constructed, not when its
     * view is created.
     */
    override val url: String = applicationContext.getString(R.string.terms_url)
    override val titleResourceId: Int = com.ralvenix.common_resources.R.string.terms
}
