/*
 * Base for plain AppCompat dialogs that serve as their own LifecycleOwner, so data binding and
 * observers can follow the dialog's state. onCreate inflates the binding, sets it as the content
 * view and binds mViewModel. It then calls bindNavigator and bindViewModel before moving the
 * registry to CREATED. onStart, onStop and onSaveInstanceState push START and STOP events into
 * lifecycleRegistry. The dialog also observes that same registry, so its annotated hooks run as
 * those events are handled. Toasts use a weak reference to the construction context and are
 * skipped once that reference is cleared.
 */
package com.ralvenix.framework.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.RestrictTo
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import com.ralvenix.framework.navigation.Navigable
import com.ralvenix.framework.viewmodel.BaseViewModel
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

/**
 * All classes extending this one _MUST_ call the _constructor_ yielding a Context.
 *
 * Examples:
 *
 * - called by Activity: activity.AppCompatDialog(context)
 *
 * - called by Fragment: AppCompatDialog(context)
 */

abstract class AbstractDialog<V : ViewDataBinding, T : BaseViewModel>(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId), Navigable, LifecycleOwner, LifecycleObserver {

    /**
     * The registry starts at INITIALIZED and only moves when handleLifecycleEvent is called by the
     * overrides below.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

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
     * The context is held weakly so toasts do not keep it alive; get() returns null once it has
     * been collected.
     */
    private val weakContext: WeakReference<Context?> = WeakReference(context)

    override fun getWeakContext() = weakContext

    /** lifecycle */
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    //region LIFECYCLE

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
    }

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun start() {

    }

    public override fun onStop() {
        super.onStop()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
    }

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun stop() {

    }
    //endregion

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The dialog is registered as an observer before ON_CREATE is handled at the end of this
        // method, so its own annotated hooks see that event and every later one.
        lifecycleRegistry.addObserver(this)
        /** binding layout */
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
        // The binding is inflated with no parent, so its root only enters the window through
        // setContentView here.
        this.setContentView(viewDataBinding.root)

        viewDataBinding.setVariable(getBindingVariable(), mViewModel)
        viewDataBinding.executePendingBindings()
        // With the dialog as owner, LiveData used in the layout delivers values only while
        // lifecycleRegistry is at least STARTED.
        viewDataBinding.lifecycleOwner = this

        bindNavigator()
        bindViewModel()
        // This is handled last, after the bindings and both bind hooks, so observers see CREATED
        // only once setup is done.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onSaveInstanceState(): Bundle {
        val bundle = super.onSaveInstanceState()
        // ON_STOP moves the registry back to CREATED when state is saved, so the layout's LiveData
        // stops updating from that point.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        return bundle
    }

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    open fun onStateEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    public override fun onStart() {
        super.onStart()
        // Moving to STARTED here is what lets binding observers begin to deliver.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * Both branches yield Unit: a short toast appears if the context is still reachable, and
     * otherwise nothing happens.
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
