/*
 * Resource provider that maps a package name to that application's icon, or to null when
 * PackageUtils finds no installed activities for it.
 */
package com.ralvenix.framework.resource.common

import android.content.Context
import android.graphics.drawable.Drawable
import com.ralvenix.framework.resource.ResourceProvidable
import com.ralvenix.framework.utils.system.PackageUtils

class AsPackageIconDrawable : ResourceProvidable<Any?> {

    override fun get(context: Context, value: Any?): Any? {
        // The cast throws when value is null or not a String.
        return get(context, value as String)
    }

    fun get(context: Context, value: String): Drawable? {
        return if (PackageUtils.isInstalledActivities(context, value)) {
            PackageUtils.getApplicationIcon(context, value)
        } else {
            return null
        }
    }
}
