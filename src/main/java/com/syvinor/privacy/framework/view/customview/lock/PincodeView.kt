/*
 * A PIN keypad that inflates a data-bound layout into itself and recolors its ten digit keys and
 * back key from a presenter's observed state. Call setPresenter after construction: it binds the
 * presenter to the layout, then observes the entered text and a correctness event. Each text
 * change paints the digits blue, and the back key blue or grey. A true event paints every key
 * blue; a false event paints them red.
 */
package com.syvinor.privacy.framework.view.customview.lock

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView

import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.ViewPinCodeBinding
import com.syvinor.privacy.framework.lock.LockViewable

class PincodeView : GridLayout {

    private val grey = R.drawable.bg_ring_grey
    private val blue = R.drawable.bg_selector_ring_blue
    private val red = R.drawable.bg_selector_ring_red

    private val redColor = Color.parseColor("#ff0000")

    private val greyColor = Color.parseColor("#d4d4d4")

    private val blueColor = Color.parseColor("#1675ff")
    
    private lateinit var binding: ViewPinCodeBinding

    /**
     * Both constructors require attributes and call init, so the view is built from XML.
     */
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

    private fun init(attrs: AttributeSet?) {
        // The binding is inflated without a parent, and its root is then added as the only child.
        binding = ViewPinCodeBinding.inflate(LayoutInflater.from(context))
        // Position i in numberViews holds the key bound as textView i.
        numberViews = listOf(
            binding.textView0,
            binding.textView1,
            binding.textView2,
            binding.textView3,
            binding.textView4,
            binding.textView5,
            binding.textView6,
            binding.textView7,
            binding.textView8,
            binding.textView9
        )
        backView = binding.textViewClear

        addView(binding.root)
    }

    private lateinit var numberViews: List<AppCompatTextView>

    private lateinit var backView: AppCompatImageButton

    fun setPresenter(presenter: LockViewable) {
        binding.presenter = presenter
        // Each change resets the digits to blue, so red from incorrect() clears on the next
        // keystroke. For example, text "12" gives size 2 and a blue back key, while "" gives a
        // grey one.
        presenter.text.observeForever {
            val size = it.length
            numberViews.forEach {
                it.setBackgroundResource(blue)
                it.setTextColor(blueColor)
            }
            if (size > 0) {
                backView.setBackgroundResource(blue)
                backView.setImageResource(R.drawable.ic_arrow_left_blue)
            } else {
                backView.setBackgroundResource(grey)
                backView.setImageResource(R.drawable.ic_arrow_left_grey)
            }
        }
        presenter.correctEvent.observeForever {
            when (it) {
                true -> correct()
                false -> incorrect()
                // A null event leaves the current colors as they are.
                null -> {}
            }
        }
    }


    /**
     * This gives the same colors as non-empty text in the text observer.
     */
    private fun correct() {
        numberViews.forEach {
            it.setBackgroundResource(blue)
            it.setTextColor(blueColor)
        }
        backView.setBackgroundResource(blue)
        backView.setImageResource(R.drawable.ic_arrow_left_blue)
    }

    private fun incorrect() {
        numberViews.forEach {
            it.setBackgroundResource(red)
            it.setTextColor(redColor)
        }
        backView.setBackgroundResource(red)
        backView.setImageResource(R.drawable.ic_arrow_left_red)
    }
}
