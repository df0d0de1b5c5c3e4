/*
 * Draws four dots that turn blue as a passcode is typed. On a correct event all four turn blue; on
 * an incorrect one they turn red and the row shakes horizontally. Input length and result come
 * from a presenter's text and correctEvent LiveData, wired in setPresenter. setText posts into
 * whichever text LiveData is current, so before setPresenter it only updates a local holder that
 * the dots don't observe.
 */
package com.syvinor.privacy.framework.view.customview.lock

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.ViewPasswordIndicatorBinding
import com.syvinor.privacy.framework.lock.LockViewable

class PasswordIndicator : LinearLayoutCompat {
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

    private val grey = "#d4d4d4"
    private val blue = "#1675ff"
    private val red = "#ff0000"
    private lateinit var binding: ViewPasswordIndicatorBinding
    private lateinit var text: MutableLiveData<String>
    private lateinit var linearLayout: LinearLayoutCompat
    private lateinit var dotViewList: List<FloatingActionButton>

    private fun correct() {
        dotViewList.forEach { it.supportBackgroundTintList = ColorStateList.valueOf(Color.parseColor(blue)) }
    }

    private fun incorrect() {
        dotViewList.forEach {
            it.supportBackgroundTintList =
                ColorStateList.valueOf(Color.parseColor(red))
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.shake_horizontal)
        linearLayout.startAnimation(animation)
    }

    private fun init(attrs: AttributeSet) {
        binding = ViewPasswordIndicatorBinding.inflate(LayoutInflater.from(context))
        // When the binding has no presenter, text starts as a local LiveData holding "", and
        // setPresenter replaces it with the presenter's text.
        text = binding.presenter?.text ?: MutableLiveData("")
        linearLayout = binding.linearLayout
        // The order matters: the dot at index i lights when the input has more than i characters.
        dotViewList = listOf(
            binding.floatingButtonDot1,
            binding.floatingButtonDot2,
            binding.floatingButtonDot3,
            binding.floatingButtonDot4,
        )
        addView(binding.root)
    }

    fun setPresenter(presenter: LockViewable) {
        binding.presenter = presenter
        this.text = presenter.text
        presenter.text.observeForever { text ->
            val textLength = text.length
            // The dot at index i is blue when length > i. With "12", dots 0 and 1 turn blue and
            // dots 2 and 3 turn grey; a length of 4 or more lights all four.
            val coloredDotViewList: List<FloatingActionButton> = dotViewList.filterIndexed { index, _ -> textLength > index }
            coloredDotViewList.forEach { it.supportBackgroundTintList = ColorStateList.valueOf(Color.parseColor(blue)) }
            val greyDotViewList = dotViewList.toMutableList().apply { removeAll(coloredDotViewList) }
            greyDotViewList.forEach { it.supportBackgroundTintList = ColorStateList.valueOf(Color.parseColor(grey)) }
        }

        presenter.correctEvent.observeForever {
            when (it) {
                true -> {
                    correct()
                }
                false -> {
                    incorrect()
                }
                // A null event leaves the dots as the text observer last colored them.
                null -> {}
            }
        }
    }

    fun setText(text: String) {
        // Keeps only the first four characters to match the four dots, so "12345" posts "1234".
        // postValue delivers later on the main thread, so observers don't see the value
        // synchronously.
        this.text.postValue(text.take(4))
    }
}
