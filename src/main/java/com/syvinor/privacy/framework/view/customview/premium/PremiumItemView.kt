/*
 * Builds one premium feature row with a label, a description and a button from XML attributes,
 * then lets code replace the texts and wire the button. init inflates the layout, reads the
 * PremiumItemView styleable once, recycles it and adds the inflated root. The public setters act
 * on the same binding afterwards, so they only work once construction has finished.
 */
package com.syvinor.privacy.framework.view.customview.premium

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.ViewPremiumItemBinding

class PremiumItemView : LinearLayoutCompat {

    private lateinit var binding: ViewPremiumItemBinding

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
        binding = ViewPremiumItemBinding.inflate(LayoutInflater.from(context))

        val linearLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        binding.linearLayout.layoutParams = linearLayoutParams

        // The typed array must be recycled before init returns, which happens after the last read
        // below.
        val array = context.obtainStyledAttributes(attrs, R.styleable.PremiumItemView)

        // These are fallback colors for when the label color or button color attribute is absent.
        val defaultTextColor = ContextCompat.getColor(context, R.color.font_color_black)
        val defaultDescriptionColor = Color.parseColor("#444444")

        // A missing string attribute leaves the layout's own text in place rather than clearing
        // it.
        array.getString(R.styleable.PremiumItemView_item_label)?.let {
            binding.textViewLabel.text = it
        }

        val labelTextColor = array.getColor(
            R.styleable.PremiumItemView_item_label_color,
            defaultTextColor
        )
        binding.textViewLabel.setTextColor(labelTextColor)

        array.getString(R.styleable.PremiumItemView_item_description)?.let {
            binding.textViewDescription.text = it
        }

        array.getString(R.styleable.PremiumItemView_item_button_text)?.let {
            binding.button.text = it
        }

        // Despite its name, this value becomes the button's background color, and it defaults to
        // the hex color above.
        val buttonTextColor = array.getColor(
            R.styleable.PremiumItemView_item_button_color,
            defaultDescriptionColor
        )

        binding.button.setBackgroundColor(buttonTextColor)
        array.recycle()

        addView(binding.root)
    }


    fun buttonClick(clickListener: View.OnClickListener) {
        binding.button.setOnClickListener(clickListener)
    }

    /**
     * The tag can be read back from the View passed to a click listener that was set with
     * buttonClick.
     */
    fun buttonTag(tag: String) {
        binding.button.tag = tag
    }

    /**
     * Expects a View visibility constant such as View.GONE.
     */
    fun setButtonVibility(visibility: Int) {
        binding.button.visibility = visibility
    }

    fun setDescription(text:String) {
        binding.textViewDescription.text = text
    }

    fun setLabel(text:String) {
        binding.textViewLabel.text = text
    }
}
