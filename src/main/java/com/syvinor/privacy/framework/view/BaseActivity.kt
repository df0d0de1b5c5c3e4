package com.syvinor.privacy.framework.view

import androidx.databinding.ViewDataBinding
import com.ralvenix.framework.view.AbstractActivity
import com.ralvenix.framework.viewmodel.BaseViewModel

abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel> : AbstractActivity() {

    /**
     * Every Base view class returns this same binding variable id; keep them in step.
     */
    override fun getBindingVariable(): Int = 5

}
