/*
 * Returns the picture bitmap stored in a notification's extras under EXTRA_PICTURE, or null when
 * the key is missing or its value is not a Bitmap.
 */
package com.ralvenix.notification_listen.resources.image

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.service.notification.StatusBarNotification

import com.ralvenix.framework.resource.ResourceProvidable

// 알림 Extra Picture
class AsNotificationExgtraPictureProvider: ResourceProvidable<StatusBarNotification> {
    override fun get(context: Context, value: StatusBarNotification): Bitmap? {
        var pictureIcon: Bitmap? = null
        if (value.notification.extras.containsKey(Notification.EXTRA_PICTURE)) {
            // The value is read untyped so that a value of another type is skipped by the check
            // below instead of failing a cast.
            val picture = value.notification.extras[Notification.EXTRA_PICTURE]
            when (picture) {
                is Bitmap -> {
                    pictureIcon = picture
                }
            }
        }
        return pictureIcon
    }
}
