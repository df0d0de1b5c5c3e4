package com.syvinor.privacy.action

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle

import androidx.navigation.NavDeepLinkBuilder

import com.ralvenix.framework.handler.NotificationActionable
import com.ralvenix.notification_listen.notification.NotificationMaker
import com.karumi.dexter.R

enum class NotificationActions(val action: NotificationMaker.Actions)
    : NotificationActionable {

    ShowDetailPage(NotificationMaker.Actions.ShowDetailPage) {

        // The bundle becomes the destination's arguments inside the deep-link PendingIntent.
        override fun pendingIntent(context: Context, bundle: Bundle): PendingIntent {
            return NavDeepLinkBuilder(context)
                .setGraph(com.syvinor.privacy.R.navigation.navigation_main)
                .setDestination(R.id.message)
                .setArguments(bundle)
                .createPendingIntent()
        }
    },

    ShowGroupPage(NotificationMaker.Actions.ShowGroupPage) {
        override fun pendingIntent(context: Context, bundle: Bundle): PendingIntent {
            return NavDeepLinkBuilder(context)
                .setGraph(com.syvinor.privacy.R.navigation.navigation_main)
                .setDestination(R.id.message)
                .createPendingIntent()
        }
    };

    companion object {

        /**
         * Matches on the wrapped NotificationMaker action's name, not this enum's own name.
         * Returns null when nothing matches, so callers must handle an unknown name.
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
