/*
 * Shows one status line that switches between a grey normal message and a red error message. Both
 * messages come from the normal_text and incorrect_text XML attributes during construction, and
 * either can be replaced later from a string resource. After setPresenter, the line follows the
 * presenter's correctEvent and text LiveData, so it has to be called after construction has
 * inflated the binding.
 */
package com.syvinor.privacy.framework.view.customview.lock

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.ViewLockBinding
import com.syvinor.privacy.framework.lock.LockViewable
import kotlin.properties.Delegates

class LockView : LinearLayoutCompat {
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

    private val redColor = Color.parseColor("#ff0000")
    private val greyColor = Color.parseColor("#a2a2a2")
    private var normalText by Delegates.notNull<String>()
    /**
     * Reading a notNull delegate before it is set throws, so init assigns both texts, using an
     * empty string when an attribute is absent.
     */
    private var incorrectText by Delegates.notNull<String>()
    private lateinit var binding: ViewLockBinding

    private fun correct() {
        binding.textView.setTextColor(greyColor)
        binding.textView.text = normalText
    }

    private fun incorrect() {
        binding.textView.setTextColor(redColor)
        binding.textView.text = incorrectText
    }

    private fun init(attrs: AttributeSet) {
        val inflater = LayoutInflater.from(context)
        val containerAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.LockView,
        )

        normalText = containerAttrs.getString(R.styleable.LockView_normal_text) ?: ""
        incorrectText = containerAttrs.getString(R.styleable.LockView_incorrect_text) ?: ""
        binding = ViewLockBinding.inflate(inflater)
        binding.textView.text = normalText
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        binding.linearLayout.layoutParams = params
        // Recycled only after both strings are read, because a recycled TypedArray can't be used
        // again.
        containerAttrs.recycle()
        addView(binding.root)
    }

    fun setPresenter(presenter: LockViewable) {
        binding.presenter = presenter
        presenter.correctEvent.observeForever {
            // Both null and true show the normal text; only false switches to the red error text.
            when (it) {
                null -> {
                    correct()
                }
                true -> {
                    correct()
                }
                false -> {
                    incorrect()
                }
            }
        }

        presenter.text.observeForever {
            // Clearing the input, for example from "12" to "", drops any error state back to the
            // grey normal text.
            if (it.isEmpty()) {
                correct()
            }
        }
    }

    /**
     * Only stored here. The shown text changes at the next false correctEvent, unlike
     * setNormalText, which shows its text at once.
     */
    fun setIncorrectText(res: Int) {
        incorrectText = context.getString(res)
    }

    fun setNormalText(res: Int) {
        normalText = context.getString(res)
        binding.textView.text = normalText
    }
}
