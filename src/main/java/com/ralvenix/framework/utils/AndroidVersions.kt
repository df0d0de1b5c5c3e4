/*
 * Checks the running API level. Every check except isUnderMashmallow is inclusive, so isOverOreo
 * is true on API 26.
 */
package com.ralvenix.framework.utils

import android.os.Build

object AndroidVersions {
    fun isOverLollipopMR1(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
    fun isOverMashmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    /**
     * The only "below" check: true on API 22 and lower, since M is 23.
     */
    fun isUnderMashmallow(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    fun isOVerNougat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    fun isOverOreo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    fun isOverPie(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    fun isOverQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
