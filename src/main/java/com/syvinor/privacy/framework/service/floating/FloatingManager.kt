/*
 * Implements FloatingManageable by reading a preference and the overlay permission, and by
 * starting or stopping ChatHeadService. enabled is true only when both the preference and
 * permissionCheck hold.
 */
package com.syvinor.privacy.framework.service.floating

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.ralvenix.framework.utils.AndroidVersions
import com.ralvenix.notification_listen.floating.FloatingManageable
import com.syvinor.privacy.data.preference.AppPreference

/**
 * A single object, registered in the Koin graph as the FloatingManageable.
 */
object FloatingManager : FloatingManageable {

    // Drawing over other apps needs the overlay permission from Marshmallow on.
    override fun permissionCheck(context: Context): Boolean =
        !AndroidVersions.isOverMashmallow() || Settings.canDrawOverlays(context)

    /**
     * Returns false when the permission has been revoked, even if the user left the setting on.
     */
    override fun enabled(context: Context): Boolean =
        AppPreference.floatingEnabled && permissionCheck(context)

    override fun startService(context: Context) {
        ChatHeadService.startFloatingViewService(context)
    }

    override fun stopService(context: Context) {
        // Stopping the service triggers its onDestroy, which removes the overlay view.
        context.stopService(Intent(context, ChatHeadService::class.java))
    }
}
