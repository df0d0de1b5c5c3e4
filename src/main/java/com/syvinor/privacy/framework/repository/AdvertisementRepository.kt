package com.syvinor.privacy.framework.repository

import ad.helper.openbidding.adview.BidmadBannerAd
import android.content.Context
import com.ralvenix.framework.repository.Repository
import com.ralvenix.common_resources.R as CommonR

/**
 * Keeps one banner loading ahead; each pop hands it out and starts the next.
 */
class AdvertisementRepository(private val context: Context) : Repository {
    private var next: BidmadBannerAd? = null

    fun popAdvertisement(): BidmadBannerAd {
        val ad = next ?: create()
        next = create()
        return ad
    }

    private fun create() = BidmadBannerAd(context, context.getString(CommonR.string.adop_banner_50)).also { it.load() }
}
