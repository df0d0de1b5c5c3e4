/*
 * Base for screens hosted in an AbstractActivity. It binds a layout to a view model and adds
 * Navigation helpers, dialog display, store opening, keyboard hiding and screen analytics.
 * onAttach records the host, onCreateView inflates the binding and keeps its root in mRootView,
 * and onViewCreated binds the view model and calls bindNavigator, then bindViewModel, only while
 * the fragment is added. The page helpers find the NavController from mRootView and go through
 * navigateSafe, which skips actions the current destination does not define. Koin supplies the
 * view model factory, the analytics controller and the application context lazily.
 */
package com.ralvenix.framework.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.ralvenix.framework.analytics.FirebaseAnalyticSendable
import com.ralvenix.framework.analytics.ScreenEventProvicdable
import com.ralvenix.framework.navigation.EventSendable
import com.ralvenix.framework.navigation.Navigable
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.ralvenix.framework.viewmodel.BaseViewModelProviderFactory
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoin

/**
 * All classes extending this one _MUST_ call the _super onCreate_.
 *
 */

abstract class AbstractFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment(), Navigable,
    EventSendable {

    //region VIEW MODEL BINDING
    /** get generic view data binding */
    lateinit var viewDataBinding: T

    /** get generic layoutId */
    abstract val layoutId: Int

    /** get generic view model */
    abstract val mViewModel: V

    /** get generic view model binding variable */
    abstract val bindingVariable: Int

    /**
     * backPressed uses this to reach the NavController, and getWeakContext uses it as the toast
     * context once the host is known.
     */
    abstract fun convertActivity(): AbstractActivity

    //get title resource
    abstract val titleResourceId: Int

    abstract fun bindNavigator()
    abstract fun bindViewModel()

    //endregion

    /** binds view in activity */
    lateinit var baseActivity: AbstractActivity

    /** lateinit view with root view */
    lateinit var mRootView: View

    /** dependency injection from koin */
    val viewModelProviderFactory: BaseViewModelProviderFactory by lazy(LazyThreadSafetyMode.NONE) {
        // The value is resolved from Koin on first access. LazyThreadSafetyMode.NONE does no
        // locking, so first access should come from one thread only.
        getKoin().get()
    }

    override val analyticController: FirebaseAnalyticSendable by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    val applicationContext: Context by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an AbstractActivity host sets baseActivity. hideKeyboard, which is also called from
        // onDestroy, needs it to be initialized.
        if (context is AbstractActivity) {
            baseActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // By default this fragment adds no options menu items; a subclass can turn that back on
        // after calling super.
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The root is kept so that showPage can look up the NavController from it later.
        mRootView = viewDataBinding.root
        return mRootView
    }

    override fun onResume() {
        super.onResume()
        (this as? ScreenEventProvicdable)?.let {
            // A screen event, carrying screenEventName, is sent on every resume, and only by
            // fragments that also implement ScreenEventProvicdable.
            analyticController.sendScreenEvent(requireActivity(), it.screenEventName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden through the host activity, which depends on baseActivity having
        // been set in onAttach.
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding and the bind hooks are skipped when the fragment is no longer added to its
        // activity.
        if (isAdded) {
            viewDataBinding.setVariable(bindingVariable, mViewModel)
            viewDataBinding.executePendingBindings()
            viewDataBinding.lifecycleOwner = this
            bindNavigator()
            bindViewModel()
        }
    }

    //region NAVIGATION
    fun backPressed() = convertActivity().getNavController().navigateUp()

    /*
    * handles uncaught IllegalArgumentException:
    *                       navigation destination is unknown to this navigator
    *
    * currentDestination.getAction(actionId) is null.
    * Navigator is not aware of it, and hence it cannot navigate.
    * */

    fun NavDirections.showPageByDirection(){
        // This goes through showPage(NavDirections), so the isAdded check and the navigateSafe
        // skip both apply.
        showPage(this)
    }

    fun NavController.navigateSafe(
        @IdRes resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        navExtras: Navigator.Extras? = null
    ) {
        // If there is no current destination, or it has no action with resId, the method returns
        // without navigating. For example, on a double tap the first tap has already changed the
        // destination, so the second lookup is null and is ignored.
        val action = currentDestination?.getAction(resId) ?: run {
            return
        }
        navigate(resId, args, navOptions, navExtras)
    }

    fun showPage(
        @IdRes actionId: Int
    ) {
        // A fragment that is not added has no usable view tree for finding a NavController, so the
        // call quietly does nothing.
        if (!isAdded) return
        // The lookup walks up from mRootView to the hosting NavHost, so it needs onCreateView to
        // have run.
        val navController: NavController = Navigation.findNavController(mRootView)
        navController.navigateSafe(actionId)
    }

    fun showPage(
        @IdRes actionId: Int,
        bundle: Bundle
    ){
        if (!isAdded) return
        val navController: NavController = Navigation.findNavController(mRootView)
        navController.navigateSafe(actionId, bundle)
    }

    fun showPage(
        directions: NavDirections
    ) {
        if (!isAdded) return
        // The action id and arguments are taken from the directions object.
        val navController: NavController = Navigation.findNavController(mRootView)
        // Routed through navigateSafe, so a direction unknown to the current destination is skipped.
        navController.navigateSafe(directions.actionId, directions.arguments)
    }

    fun showDialog(dialog: DialogFragment) {
        this@AbstractFragment.childFragmentManager.run {
            // The tag is the simple class name, so only one dialog of each class can be shown in
            // childFragmentManager at a time; a second call while one is present is ignored.
            val tag = dialog.javaClass.simpleName
            if (this.findFragmentByTag(tag) == null) {
                dialog.show(this, tag)
            }
        }
    }

    /** Opens this app's page in the store app, or in the browser when no store app is there. */
    fun goStoreMarket() {
        // The same package name is used for both the store-app URI and the web URI.
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
    //endregion

    //region Keyboard
    fun hideKeyboard() = baseActivity.hideKeyboard()
    //endregion

    //region ToastText
    override fun showToast(resId: Int) = getWeakContext().get()?.run {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    } ?: Unit

    override fun showToast(text: CharSequence) = getWeakContext().get()?.run {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    } ?: Unit

    /**
     * A new reference is built on every call. It points at the host from convertActivity once
     * onAttach has set baseActivity, and at the Koin application context before that.
     */
    override fun getWeakContext(): WeakReference<Context?> =
        WeakReference(if (::baseActivity.isInitialized) convertActivity() else applicationContext)
    //endregion

    /** Concrete here, so navigators that re-declare it (Java interfaces) are served. */
    override fun startActivity(kClass: KClass<*>, action: String?, flags: Int?, bundle: Bundle?) =
        super<Navigable>.startActivity(kClass, action, flags, bundle)
}
