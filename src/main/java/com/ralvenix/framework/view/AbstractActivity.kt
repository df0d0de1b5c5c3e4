/*
 * Base activity. It hosts the navigation graph in navigation_host_fragment and answers Navigable
 * requests itself: a weak context, toasts and startActivity through the interface default.
 */
package com.ralvenix.framework.view

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.ralvenix.framework.R
import com.ralvenix.framework.navigation.Navigable
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

/**
 * Base of every activity: hosts the navigation graph in navigation_host_fragment.
 */
abstract class AbstractActivity : AppCompatActivity(), Navigable {

    /** get generic view model binding variable */
    abstract fun getBindingVariable(): Int

    /**
     * Navigation.findNavController throws IllegalStateException when the layout has no such
     * NavHost.
     */
    open fun getNavController(): NavController =
        Navigation.findNavController(this, R.id.navigation_host_fragment)

    open fun hideKeyboard() {
        // Falls back to the decor view when nothing has focus, and does nothing without a window.
        val view = currentFocus ?: window?.decorView ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A new weak reference on every call; holding it does not keep the activity alive.
     */
    override fun getWeakContext(): WeakReference<Context?> = WeakReference(this)

    override fun showToast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

    override fun showToast(text: CharSequence) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    /** Concrete here, so navigators that re-declare it (Java interfaces) are served. */
    override fun startActivity(kClass: KClass<*>, action: String?, flags: Int?, bundle: Bundle?) =
        super<Navigable>.startActivity(kClass, action, flags, bundle)
}
