/*
 * Shows an hour-and-minute picker in a bottom sheet, tied to a LiveData of (hour, minute) pairs
 * given at construction. onCreateView inflates the layout into the binding. onViewCreated then
 * sets the binding's lifecycle owner and calls bindEvent, which must come after inflation because
 * it reads the picker from the binding. From then on, values set on the LiveData move the picker,
 * and picker changes are posted back into the same LiveData.
 */
package com.syvinor.privacy.framework.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.ralvenix.framework.utils.AndroidVersions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogBottomTimeBinding

/**
 * Binds the picker to the caller's LiveData in both directions. The caller keeps the LiveData and
 * reads the chosen hour and minute from it. Instances come from Builder; the no-argument
 * constructor is for re-creation by the system, which binds a new LiveData.
 */
class TimePickerBottomDialog private constructor(private val pair: MutableLiveData<Pair<Int, Int>>) :
    BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewDataBinding: DialogBottomTimeBinding

    @LayoutRes
    val layoutId: Int = R.layout.dialog_bottom_time

    constructor() : this(MutableLiveData())

    private fun bindEvent() {
        // The fragment is the lifecycle owner, so the picker is updated only while the fragment is
        // at least started, and a value already held is delivered once it becomes active.
        pair.observe(this) { time ->
            if (AndroidVersions.isOverMashmallow()) {
                viewDataBinding.timePicker.hour = time.first
                viewDataBinding.timePicker.minute = time.second
            } else {
                viewDataBinding.timePicker.currentHour = time.first
                viewDataBinding.timePicker.currentMinute = time.second
            }
        }
        viewDataBinding.timePicker.setOnTimeChangedListener { timePicker, hour, minute ->
            run {
                // postValue hands the pair to the main thread asynchronously, so observers see it
                // later; if several changes come before delivery, only the last pair is delivered.
                pair.postValue(Pair(hour, minute))
            }
        }
    }

    private fun performDataBinding() {
        viewDataBinding.executePendingBindings()
        // With a lifecycle owner set, binding expressions that read LiveData refresh when the data
        // changes.
        viewDataBinding.lifecycleOwner = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment adds the returned root to its container
        // itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        performDataBinding()
        bindEvent()
    }

    /**
     * Holds only the LiveData that build passes to the private constructor; as a data class, two
     * builders are equal when their LiveData objects are equal.
     */
    data class Builder(val pair: MutableLiveData<Pair<Int, Int>>) {
        fun build() = TimePickerBottomDialog(pair)
    }
}
