/*
 * Bottom-sheet dialog base that fixes the data binding variable id to 5, matching the other base
 * view classes.
 */
package com.syvinor.privacy.framework.view

import androidx.databinding.ViewDataBinding
import com.ralvenix.framework.view.AbstractBottomDialog
import com.ralvenix.framework.viewmodel.BaseViewModel

abstract class BaseBottomDialog<V : ViewDataBinding, T : BaseViewModel> : AbstractBottomDialog<V, T>() {

    override fun getBindingVariable(): Int = 5
}
