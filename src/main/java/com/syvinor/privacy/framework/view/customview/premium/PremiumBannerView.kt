/*
 * Shows a premium banner whose logo, text image and description switch between two sets according
 * to the billing trial flag. Either constructor runs init, which inflates the layout, stretches
 * it, fills it through refreshUi and then adds it to this view. refreshUi is public, so callers
 * can repaint the banner after the flag changes.
 */
package com.syvinor.privacy.framework.view.customview.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.ralvenix.billing.preference.BillingPreference
import com.ralvenix.common_resources.R as CommonR
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.ViewPremiumBannerBinding

class PremiumBannerView : LinearLayoutCompat {

    private lateinit var binding: ViewPremiumBannerBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        // The binding is inflated without a parent, so layout params from the XML root are dropped
        // and are set in code below.
        binding = ViewPremiumBannerBinding.inflate(LayoutInflater.from(context))

        val linearLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        binding.linearLayout.layoutParams = linearLayoutParams

        // This call needs binding to be assigned above. Running it before addView means the view
        // is already filled when it is added.
        refreshUi()

        addView(binding.root)

    }

    /**
     * The flag is read on each call and not cached. False picks the on drawables and text, and
     * true picks the off ones.
     */
    fun refreshUi() {
        val trial = BillingPreference.isTrial
        if (!trial) {
            binding.imageViewLogo.setImageResource(R.drawable.ic_premium_logo_on)
            binding.imageViewText.setImageResource(R.drawable.ic_premium_text_on)
            binding.textView.setText(CommonR.string.premium_description_on)

        } else if (trial) {
            binding.imageViewLogo.setImageResource(R.drawable.ic_premium_logo_off)
            binding.imageViewText.setImageResource(R.drawable.ic_premium_text_off)
            binding.textView.setText(CommonR.string.premium_description_off)
        }
    }

}
