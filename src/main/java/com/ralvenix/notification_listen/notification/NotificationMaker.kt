/*
 * Builds the app's replacement notification from a parsed status bar entry and remembers the
 * package of the last one built. isLastNotification compares against the package that
 * createNotification stored.
 */
package com.ralvenix.notification_listen.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ralvenix.framework.utils.AndroidVersions
import com.ralvenix.notification_listen.R
import com.ralvenix.notification_listen.notification.parse.pojo.StatusBarNotificationInfo

/**
 * The app's own notification that stands in for a target messenger's notification.
 */
object NotificationMaker {

    /** Where a tap leads; the app maps the name to its screen. */
    enum class Actions { ShowDetailPage, ShowGroupPage }

    const val BUNDLE_KEY = "KEY"
    const val BUNDLE_IGNORE = "IGNORE"

    /**
     * Process-wide and held in memory only. It stays null until the first createNotification call,
     * so isLastNotification returns false before then.
     */
    private var lastNotificationPackage: String? = null

    fun createNotification(context: Context, info: StatusBarNotificationInfo): Notification {
        val channelId = context.getString(R.string.notification_channel_id)
        // Channels exist from Oreo on. Creating a channel that already exists does not reset an
        // importance the user has changed.
        if (AndroidVersions.isOverOreo()) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.notification_app_channel_name), NotificationManager.IMPORTANCE_HIGH).apply {
                    description = context.getString(R.string.notification_app_channel_description)
                })
        }
        lastNotificationPackage = info.packageName
        // Falls back to an empty Intent when the app has no launch intent. The action and the
        // BUNDLE_KEY extra tell the opened screen which entry to show.
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()).apply {
            action = Actions.ShowDetailPage.name
            putExtra(BUNDLE_KEY, info.key)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // FLAG_IMMUTABLE exists from API 23, and Android 12 and later require every PendingIntent
        // to state whether it is mutable.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        // With request code 0 and FLAG_UPDATE_CURRENT, every call reuses one PendingIntent and
        // overwrites its extras with the newest key. The large icon is skipped when profilePath is
        // empty or decodeFile returns null.
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_sms)
            .setLargeIcon(if (info.profilePath.isNotEmpty()) BitmapFactory.decodeFile(info.profilePath) else null)
            .setContentTitle(info.grorupTitle.ifEmpty { info.title })
            .setContentText(info.text)
            .setWhen(info.time)
            .setShowWhen(true)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, flags))
            .setExtras(android.os.Bundle().apply { putBoolean(BUNDLE_IGNORE, true) })
            .build()
    }

    fun isLastNotification(packageName: String): Boolean = packageName == lastNotificationPackage
}
