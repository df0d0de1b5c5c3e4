/*
 * Shows a bottom sheet with a title and two buttons, and each button runs its Runnable and then
 * closes the sheet. Builder gathers the settings, and build hands them to the private constructor.
 * onCreateView inflates the binding. onViewCreated then sets the lifecycle owner, wires the clicks
 * and copies the title, texts and colors from the fields into the views, so field changes made
 * after that point are not shown.
 */
package com.syvinor.privacy.framework.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvenix.common_resources.R as CommonR
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogBottomConfirmBinding

/**
 * Builder creates this; the no-argument constructor is for re-creation by the system. The color
 * fields hold color resource ids and the text ints hold string resource ids.
 */
class ConfirmBottomDialog private constructor(
    var titleText: String = "",
    var leftText: Int = CommonR.string.cancel,
    var rightText: Int = CommonR.string.confirm,
    val titleColor: Int = R.color.font_color_black,
    val leftButtonColor: Int = R.color.font_color_black,
    val rightButtonColor: Int = R.color.font_color_black,
    var leftClickAction: Runnable = Runnable { },
    var rightClickAction: Runnable = Runnable { },
) : BottomSheetDialogFragment() {

    // Assigned in onCreateView; reading it before then throws, because it is lateinit.
    lateinit var viewDataBinding: DialogBottomConfirmBinding

    val layoutId: Int = R.layout.dialog_bottom_confirm

    // Passes an empty title and leaves every other field at its default value.
    constructor() : this("")

    private fun bindClickEvent() {

        viewDataBinding.textViewLeft.setOnClickListener {
            // Both buttons post to the right text view's queue, so the action and dismiss run
            // after the current click dispatch returns, with the action running before dismiss.
            viewDataBinding.textViewRight.post {
                leftClickAction.run()
                dismiss()
            }
        }

        viewDataBinding.textViewRight.setOnClickListener {
            viewDataBinding.textViewRight.post {
                rightClickAction.run()
                dismiss()
            }
        }
    }

    private fun performDataBinding() {
        viewDataBinding.executePendingBindings()
        viewDataBinding.lifecycleOwner = this
    }

    // requireContext throws when the fragment is not attached; here it is only called from
    // onViewCreated, where a context exists.
    fun getColor(@ColorRes resId: Int) = ContextCompat.getColor(
        requireContext(),
        resId
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment itself adds the returned root to the
        // container.
        viewDataBinding =
            DataBindingUtil.inflate(inflater, layoutId, container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        performDataBinding()
        bindClickEvent()

        viewDataBinding.textViewTitle.text = titleText
        viewDataBinding.textViewTitle.setTextColor(getColor(titleColor))
        viewDataBinding.textViewLeft.setTextColor(getColor(leftButtonColor))
        viewDataBinding.textViewRight.setTextColor(getColor(rightButtonColor))
        // setText with an Int looks the value up as a string resource, so leftText and rightText
        // must be resource ids.
        viewDataBinding.textViewLeft.setText(leftText)
        viewDataBinding.textViewRight.setText(rightText)

    }

    // Defaults mirror the dialog constructor, and each setter returns the same Builder through
    // apply, so calls chain, e.g. Builder().titleText(s).rightClickAction(r).build().
    data class Builder(
        var titleText: String = "",
        var leftButtonText: Int = CommonR.string.cancel,
        var rightButtonText: Int = CommonR.string.confirm,
        var titleColor: Int = R.color.font_color_black,
        var leftButtonColor: Int = R.color.font_color_black,
        var rightButtonColor: Int = R.color.font_color_black,
        var leftClickAction: Runnable = Runnable { },
        var rightClickAction: Runnable = Runnable { },
    ) {
        fun build(): ConfirmBottomDialog {
            return ConfirmBottomDialog(
                titleText,
                leftButtonText,
                rightButtonText,
                titleColor,
                leftButtonColor,
                rightButtonColor,
                leftClickAction,
                rightClickAction
            )
        }
        fun leftButtonColor(leftButtonColor: Int) = apply { this.leftButtonColor = leftButtonColor }
        fun leftButtonText(text: Int) = apply { this.leftButtonText = text }
        fun leftClickAction(runnable: Runnable) = apply { this.leftClickAction = runnable }
        fun rightButtonColor(rightButtonColor: Int) = apply { this.rightButtonColor = rightButtonColor }
        fun rightButtonText(text: Int)= apply { this.rightButtonText = text }
        fun rightClickAction(runnable: Runnable) =apply { this.rightClickAction = runnable }
        fun titleColor(titleColor: Int) = apply { this.titleColor = titleColor }
        fun titleText(text: String) = apply { this.titleText = text }
    }
}
