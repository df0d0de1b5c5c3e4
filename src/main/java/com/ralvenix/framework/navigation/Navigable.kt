package com.ralvenix.framework.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

/**
 * What a view model may ask of its screen.
 */
interface Navigable {

    /** A function, not a property: the Java navigators re-declare getWeakContext(). */
    fun getWeakContext(): WeakReference<Context?>

    fun showToast(resId: Int)

    fun showToast(text: CharSequence)

    /**
     * Opens the activity kClass. action becomes the Intent action, flags are added and bundle goes
     * in as extras. Does nothing once the context is gone.
     */
    fun startActivity(kClass: KClass<*>, action: String? = null, flags: Int? = null, bundle: Bundle? = null) {
        val context = getWeakContext().get() ?: return
        val intent = Intent(context, kClass.java)
        action?.let { intent.action = it }
        flags?.let { intent.addFlags(it) }
        bundle?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
