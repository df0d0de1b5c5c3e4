/*
 * Shows the privacy policy page inside a WebFragment, with the URL and title both taken from
 * string resources.
 */
package com.syvinor.privacy.ui.main.setting.privacy

import com.syvinor.privacy.R
import com.syvinor.privacy.framework.fragment.WebFragment

class PrivacyPolicyFragment : WebFragment() {
    /**
     * The URL string is resolved from resources when the fragment is constructed, not when its
     * view is created.
     */
    override val url: String = applicationContext.getString(R.string.privacy_url)
    override val titleResourceId: Int = com.ralvenix.common_resources.R.string.privacy_policy
}
