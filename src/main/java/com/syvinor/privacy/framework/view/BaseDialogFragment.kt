/*
 * Dialog fragment base whose only change is fixing the binding variable id to 5, as its sibling
 * bases do.
 */
package com.syvinor.privacy.framework.view

import androidx.databinding.ViewDataBinding
import com.ralvenix.framework.view.AbstractDialogFragment
import com.ralvenix.framework.viewmodel.BaseViewModel

abstract class BaseDialogFragment<V : ViewDataBinding, T : BaseViewModel> : AbstractDialogFragment<V, T>() {

    override fun getBindingVariable(): Int = 5
}
