/*
 * Dialog base that passes context and style to the library dialog and fixes the binding variable
 * id to 5.
 */
package com.syvinor.privacy.framework.view

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.ralvenix.framework.view.AbstractDialog
import com.ralvenix.framework.viewmodel.BaseViewModel

abstract class BaseDialog<V : ViewDataBinding, T : BaseViewModel>(context: Context, style: Int) :
    AbstractDialog<V, T>(context, style) {

    override fun getBindingVariable(): Int = 5

}
