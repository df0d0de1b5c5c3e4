/*
 * Builds the PendingIntents that notification taps open, each constant deep-linking to the message
 * destination of the main navigation graph. findByName turns an action name into a constant, whose
 * pendingIntent then builds the intent with the shared flags.
 */
package com.syvinor.privacy.action

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle

import androidx.navigation.NavDeepLinkBuilder

import com.ralvenix.framework.handler.NotificationActionable
import com.ralvenix.notification_listen.notification.NotificationMaker
import com.syvinor.privacy.R

enum class NotificationActions(val action: NotificationMaker.Actions)
    : NotificationActionable {

    ShowDetailPage(NotificationMaker.Actions.ShowDetailPage) {

        override fun pendingIntent(context: Context, bundle: Bundle): PendingIntent {
            return NavDeepLinkBuilder(context)
                .setGraph(com.syvinor.privacy.R.navigation.navigation_main)
                .setDestination(R.id.message)
                .setArguments(bundle)
                .createTaskStackBuilder()
                .getPendingIntent(bundle.keySet().map { bundle.get(it) }.hashCode() * 31 + R.id.message, flags)!!
        }
    },

    ShowGroupPage(NotificationMaker.Actions.ShowGroupPage) {
        override fun pendingIntent(context: Context, bundle: Bundle): PendingIntent {
            return NavDeepLinkBuilder(context)
                .setGraph(com.syvinor.privacy.R.navigation.navigation_main)
                .setDestination(R.id.message)
                .createTaskStackBuilder()
                .getPendingIntent(R.id.message, flags)!!
        }
    };

    companion object {
        // Immutable, as the platform requires from Android 12 on (createPendingIntent() sets no mutability flag).
        private const val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        /**
         * Matches the wrapped action's name, not this enum's own name, and returns null when
         * nothing matches.
         */
        fun findByName(name: String): NotificationActions? {
            for (item in values()) {
                if (item.action.name == name) {
                    return item
                }
            }
            return null;
        }
    }
}
