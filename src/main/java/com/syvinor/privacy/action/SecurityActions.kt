/*
 * Notification actions as enum constants, each building the PendingIntent a notification uses to
 * reach a service.
 */
package com.syvinor.privacy.action

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvenix.framework.handler.NotificationActionable
import com.syvinor.privacy.framework.service.floating.ChatHeadService

enum class SecurityActions : NotificationActionable {

    // Asks the chat head service to show the lock dialog again.
    showLock {
        // The request code is the ordinal and the action is the constant name, so each constant
        // gets its own PendingIntent. FLAG_UPDATE_CURRENT swaps in the latest bundle extras.
        override fun pendingIntent(context: Context, bundle: Bundle): PendingIntent =
            PendingIntent.getService(
                context, ordinal,
                Intent(context, ChatHeadService::class.java).setAction(name).putExtras(bundle),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
    };
}
