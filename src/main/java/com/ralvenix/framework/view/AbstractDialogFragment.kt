/*
 * Base for DialogFragments that bind a layout to a view model and can navigate through Navigable.
 * onCreateView creates viewDataBinding, and onViewCreated fills it in. It sets the view model
 * variable, flushes the bindings and ties them to the fragment's lifecycle. Only then does it call
 * bindNavigator and bindViewModel, in that order. Toasts go through a weak context captured when
 * the instance is constructed.
 */
package com.ralvenix.framework.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.ralvenix.framework.application.AbstractApplication
import com.ralvenix.framework.navigation.Navigable
import com.ralvenix.framework.viewmodel.BaseViewModel
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

/**
 * All classes extending this one _MUST_ call the _super onCreate_.
 *
 */

abstract class AbstractDialogFragment<V : ViewDataBinding, T : BaseViewModel> : DialogFragment(), Navigable {
    //region VIEW MODEL BINDING
    /** get generic view data binding */
    lateinit var viewDataBinding: V

    /** get generic layoutId */
    abstract val layoutId: Int

    /** get generic view model */
    abstract val mViewModel: T

    /** get generic view model binding variable */
    abstract fun getBindingVariable(): Int

    abstract fun bindNavigator()
    abstract fun bindViewModel()

    /**
     * Field initializers run at construction, before the fragment is attached, so context is null
     * here and the application context from AbstractApplication.instance is the one stored.
     */
    private val weakContext: WeakReference<Context?> =
        WeakReference(context ?: AbstractApplication.instance.applicationContext)

    override fun getWeakContext() = weakContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container only supplies layout params; the fragment manager attaches the returned
        // root.
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subclasses get a layout whose bindings are already flushed before bindNavigator and
        // bindViewModel run.
        viewDataBinding.setVariable(getBindingVariable(), mViewModel)
        viewDataBinding.executePendingBindings()
        viewDataBinding.lifecycleOwner = this
        bindNavigator()
        bindViewModel()
    }

    /**
     * A short toast is shown with the stored context; if the weak reference has been cleared, the
     * call returns Unit and does nothing.
     */
    override fun showToast(resId: Int) = weakContext.get()?.run {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    } ?: Unit

    override fun showToast(text: CharSequence) = weakContext.get()?.run {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    } ?: Unit

    /** Concrete here, so navigators that re-declare it (Java interfaces) are served. */
    override fun startActivity(kClass: KClass<*>, action: String?, flags: Int?, bundle: Bundle?) =
        super<Navigable>.startActivity(kClass, action, flags, bundle)
}
