/*
 * Stateless lookups of resource values from a Context. Colors, color state lists and drawables go
 * through ResourcesCompat with the context's theme, so theme attributes inside them resolve
 * against that theme; the other values are read straight from Resources.
 */
package com.ralvenix.framework.utils.helper

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.core.content.res.ResourcesCompat

import java.text.NumberFormat

object ResourceHelper {

    fun getColor(context: Context, @ColorRes resId: Int): Int {
        return ResourcesCompat.getColor(context.resources, resId, context.theme)
    }

    fun getColorStateList(context: Context, @ColorRes resId: Int): ColorStateList? {
        return ResourcesCompat.getColorStateList(context.resources, resId, context.theme)
    }

    fun getDimension(context: Context, @DimenRes resId: Int): Float {
        return context.resources.getDimension(resId)
    }

    /**
     * Unlike getDimension, this converts to whole pixels: Android rounds the value and keeps any
     * nonzero size at least one pixel.
     */
    fun getDimensionPixelSize(context: Context, @DimenRes resId: Int): Int {
        return context.resources.getDimensionPixelSize(resId)
    }

    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? {
        return ResourcesCompat.getDrawable(context.resources, resId, context.theme)
    }

    fun getInteger(context: Context, @IntegerRes resId: Int): Int {
        return context.resources.getInteger(resId)
    }

    fun getIntegerArray(context: Context, @ArrayRes resId: Int): IntArray {
        return context.resources.getIntArray(resId)
    }

    /**
     * The count both picks the plural form and is the only format argument, formatted with the
     * default locale's NumberFormat, so 1234 becomes "1,234" in an English locale.
     */
    fun getQuantityString(context: Context, @PluralsRes resId: Int, quantity: Int): String {
        return context.resources.getQuantityString(resId, quantity, NumberFormat.getInstance().format(quantity))
    }

    /**
     * Here the quantity only picks the plural form; placeholders are filled from formatArgs alone,
     * so pass the count again if the string shows it.
     */
    fun getQuantityString(context: Context, @PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String {
        return context.resources.getQuantityString(resId, quantity, *formatArgs)
    }

    fun isDarkmode(context: Context): Boolean {
        // Masks uiMode down to its night bits, so only an explicit night setting yields true.
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
