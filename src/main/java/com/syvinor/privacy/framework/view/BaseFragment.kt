/*
 * Fragment base that sets the binding variable id to 5, here through a property rather than a
 * method.
 */
package com.syvinor.privacy.framework.view

import androidx.databinding.ViewDataBinding
import com.ralvenix.framework.view.AbstractFragment
import com.ralvenix.framework.viewmodel.BaseViewModel

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> : AbstractFragment<T, V>() {

    override val bindingVariable: Int = 5

}
