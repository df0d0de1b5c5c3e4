/*
 * Base activity that inflates its layout through data binding, binds the subclass view model into
 * it, and gets the navigation controller from the layout's host fragment.
 */
package com.syvinor.privacy.framework.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ralvenix.framework.view.AbstractActivity
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.syvinor.privacy.R

abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel> : AbstractActivity() {

    /**
     * Variable id that onCreate passes to setVariable; each base view class here returns the same
     * value.
     */
    override fun getBindingVariable(): Int = 5

    abstract val layoutId: Int

    abstract val mViewModel: V

    lateinit var viewDataBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mViewModel is read right after inflation, so a subclass must be able to supply it during
        // onCreate.
        viewDataBinding = DataBindingUtil.setContentView(this, layoutId)
        viewDataBinding.setVariable(getBindingVariable(), mViewModel)
        viewDataBinding.lifecycleOwner = this
        viewDataBinding.executePendingBindings()
    }

    // The host fragment already exists once the layout is inflated, even inside onCreate.
    override fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.navigation_host_fragment) as NavHostFragment).navController
}
