/*
 * Builds the alert posted for a NotificationSwitchModel. It creates a high-importance channel on
 * Oreo and later, then renders the model's title, text and image in a light or dark custom layout.
 * Tapping the alert opens NotificationHandleActivity with the model id and text. Each build
 * records the model's package in lastNotificationPackage, which isLastNotification compares
 * against.
 */
package com.ralvenix.notification_switch.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.ralvenix.framework.utils.AndroidVersions
import com.ralvenix.framework.utils.helper.ResourceHelper
import com.ralvenix.notification_switch.R
import com.ralvenix.notification_switch.db.model.NotificationSwitchModel
import com.ralvenix.notification_switch.ui.NotificationHandleActivity

import java.util.Date
import java.util.Locale

import org.apache.commons.lang3.time.FastDateFormat

object SwitchNotificationMaker {

    /**
     * These keys name the extras in the content intent (KEY, TEXT) and in the notification's own
     * extras (IGNORE).
     */
    const val BUNDLE_KEY = "KEY"
    const val BUNDLE_TEXT = "TEXT"
    const val BUNDLE_IGNORE = "IGNORE"

    const val channelId = "NotificationSwitchChannel"

    fun createNotification(context: Context, switchModel: NotificationSwitchModel):Notification{
        // peekText is read once, so the visible text, the custom layout and the intent extra all
        // carry the same string.
        val content = switchModel.peekText()
        // The channel is created again on every call. For an id that already exists, this only
        // refreshes its name and description.
        if (AndroidVersions.isOverOreo()) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.notification_switch_channel_name), NotificationManager.IMPORTANCE_HIGH)
                    .apply { description = context.getString(R.string.notification_switch_channel_description) })
        }
         // This is set before the build, so isLastNotification reports this package even if
         // building fails later.
         lastNotificationPackage=switchModel.packageName
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_sms)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setLargeIcon(if (AndroidVersions.isOVerNougat()) BitmapFactory.decodeFile(switchModel.swtichPath) else null)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(PendingIntent.getActivity(context,
                0, Intent(context, NotificationHandleActivity::class.java).apply {
                    // Request code 0 and one target class make every call resolve to the same
                    // PendingIntent, because extras do not tell them apart. FLAG_UPDATE_CURRENT
                    // rewrites its extras with this call's values. API 31 and up also require a
                    // mutability flag.
                    putExtra(BUNDLE_KEY, switchModel.id)
                    putExtra(BUNDLE_TEXT, content)
                    // The PendingIntent starts the activity from outside any task, so NEW_TASK is
                    // needed. CLEAR_TOP reuses an open copy, and NO_HISTORY keeps it off the back
                    // stack.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NO_HISTORY
                },  if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else
                    PendingIntent.FLAG_UPDATE_CURRENT))
            .setContentTitle(switchModel.title)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setNumber(1)
            .setContent(RemoteViews(context.packageName,if(ResourceHelper.isDarkmode(context)) R.layout.notification_dark_left_icon else R.layout.notification_white_left_icon).also { remoteViews->
                remoteViews.setImageViewBitmap(R.id.image_view,if (AndroidVersions.isOVerNougat()) BitmapFactory.decodeFile(switchModel.swtichPath) else null)
                // setContent replaces the standard layout, so title and text are set here as well
                // as on the builder.
                remoteViews.setTextViewText(R.id.text_view_title,switchModel.title)
                remoteViews.setTextViewText(R.id.text_view_text,content)
                // The "a hh:mm" pattern gives a 12-hour time with the AM/PM marker first, taken
                // when the notification is built.
                remoteViews.setTextViewText(R.id.text_view_time, FastDateFormat.getInstance("a hh:mm", Locale.getDefault()).format(
                    Date()))
            })
            .setExtras( Bundle().apply { putBoolean(BUNDLE_IGNORE, true) })
            .build()

        return notification
    }

    lateinit var lastNotificationPackage:String

    fun isLastNotification(packageName: String):Boolean{
        // The isInitialized check makes this return false before any createNotification call,
        // instead of throwing on the unset lateinit property.
        return ::lastNotificationPackage.isInitialized && packageName==lastNotificationPackage
    }
}
