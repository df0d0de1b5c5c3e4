/*
 * A settings row that shows a label and an arrow icon whose colors follow the enabled state. init
 * sets the label from the arrow_label attribute, and the setEnabled override swaps the text color
 * and the arrow image. Until setEnabled is first called, the row keeps whatever look the inflated
 * layout defines.
 */
package com.syvinor.privacy.framework.view.customview.setting

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.ViewSettingArrowItemBinding

class SettingArrowView : LinearLayoutCompat {

    private lateinit var binding: ViewSettingArrowItemBinding

    private val disabeldTextColor = Color.parseColor("#bfbfbf")
    private val enabledTextColor = Color.parseColor("#222222")

    private val disabeldImageRes = R.drawable.ic_arrow_small_grey_disabled
    private val enabledImageRes = R.drawable.ic_arrow_small_grey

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
        binding = ViewSettingArrowItemBinding.inflate(LayoutInflater.from(context))

        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingArrowView)
        // When arrow_label is absent, the label is empty instead of null.
        val defaultLabel = ""

        binding.textView.text =
            array.getString(R.styleable.SettingArrowView_arrow_label) ?: defaultLabel

        array.recycle()

        addView(binding.root)
    }

    /**
     * super only changes this view's own flag, not its children's, so the look of the text and the
     * image is updated by hand here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        if (enabled) {
            binding.textView.setTextColor(enabledTextColor)
            binding.imageView.setImageResource(enabledImageRes)
        } else if (!enabled) {
            binding.textView.setTextColor(disabeldTextColor)
            binding.imageView.setImageResource(disabeldImageRes)
        }
    }

}
