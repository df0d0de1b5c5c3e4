package com.ralvenix.notification_listen.floating

import android.content.Context

/**
 * The floating chat bubble, provided by the app through Koin.
 */
interface FloatingManageable {
    fun permissionCheck(context: Context): Boolean
    fun enabled(context: Context): Boolean
    fun startService(context: Context)
    fun stopService(context: Context)
}
