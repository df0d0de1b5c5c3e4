package com.syvinor.privacy.ui.main.switching.add.select.dialog.message.color

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.ralvenix.notification_switch.type.SwtichingProfileColor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogBottomSelectColorBinding
import com.syvinor.privacy.ui.main.switching.add.select.dialog.message.color.adapter.SelectColorAdapter

/**
 * Hosts a color picker that writes the chosen color straight into the LiveData passed in, so the
 * caller sees the choice without a result callback. The no-argument constructor is for
 * re-creation by the system, which binds a new LiveData.
 */
class SelectColorBottomDialog(
    val color: MutableLiveData<SwtichingProfileColor>,
) :
    BottomSheetDialogFragment() {

    val layoutId: Int = R.layout.dialog_bottom_select_color
    lateinit var viewDataBinding: DialogBottomSelectColorBinding

    constructor() : this(MutableLiveData())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast only holds while layoutId inflates dialog_bottom_select_color; another layout
        // would throw ClassCastException here.
        this.viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutId,
            container,
            false
        ) as DialogBottomSelectColorBinding
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.viewDataBinding.executePendingBindings()
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the view.
        this.viewDataBinding.lifecycleOwner = this

        // dismissAllowingStateLoss keeps a tap that lands after state is saved from throwing.
        viewDataBinding.recyclerView.adapter =
            SelectColorAdapter(Runnable { this.dismissAllowingStateLoss() }, color)
    }
}
