/*
 * Converts dp to pixels by the screen density; 16 dp at density 2.0 gives 32.0.
 */
package com.syvinor.privacy.utils

import android.content.Context
import android.util.TypedValue

object DisplayHelper {
    fun dpToPixels(dp: Int, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
