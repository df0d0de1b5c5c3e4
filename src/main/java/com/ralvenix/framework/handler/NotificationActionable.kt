/*
 * A notification tap target: it builds the PendingIntent fired when the notification is tapped.
 */
package com.ralvenix.framework.handler

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle

/** A notification tap target. */
interface NotificationActionable {
    fun pendingIntent(context: Context, bundle: Bundle = Bundle()): PendingIntent
}
