/*
 * Base for bottom-sheet dialogs built on data binding. onCreateView inflates the subclass layout
 * into viewDataBinding. onViewCreated then puts mViewModel into the binding variable, flushes the
 * bindings and makes the fragment the binding's lifecycle owner. bindViewModel is called last, so
 * a subclass sees a fully bound layout.
 */
package com.ralvenix.framework.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class AbstractBottomDialog<V : ViewDataBinding, T : BaseViewModel> : BottomSheetDialogFragment() {

    /** get generic view data binding */
    lateinit var viewDataBinding: V

    /** get generic layoutId */
    abstract fun getLayoutId(): Int

    /** get generic view model */
    abstract val mViewModel: T

    /** get generic view model binding variable */
    abstract fun getBindingVariable(): Int

    abstract fun bindViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attach leaves adding the returned root to the container to the
        // fragment manager; the container only supplies layout params.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This relies on onCreateView having set viewDataBinding already; reading the lateinit any
        // earlier would throw.
        viewDataBinding.setVariable(getBindingVariable(), mViewModel)
        viewDataBinding.executePendingBindings()
        viewDataBinding.lifecycleOwner = this
        bindViewModel()
    }
}
