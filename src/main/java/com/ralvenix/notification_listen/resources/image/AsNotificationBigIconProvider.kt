/*
 * Picks a bitmap to show as the big icon of a posted notification. On Android P and later it first
 * walks the messaging-style message bundles and takes the icon of each message's sender person, so
 * the last message with a usable icon wins. If no sender icon is found, it tries the person stored
 * under EXTRA_MESSAGING_PERSON. Only when both give nothing does it fall back to the
 * notification's large icon, and only that fallback is scaled to maxSize.
 */
package com.ralvenix.notification_listen.resources.image

import android.app.Notification
import android.app.Person
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.service.notification.StatusBarNotification

import androidx.core.graphics.drawable.toBitmap

import com.ralvenix.framework.resource.ResourceProvidable
import com.ralvenix.framework.utils.AndroidVersions
import com.ralvenix.framework.utils.ImageUtils

// 알림의 큰 아이콘(메시지 보낸 사람 아이콘 또는 large icon)을 가져온다.
class AsNotificationBigIconProvider(private val maxSize: Int = 105): ResourceProvidable<StatusBarNotification> {

    override fun get(context: Context, value: StatusBarNotification): Bitmap? {
        // Stays null until a person yields a drawable of a handled type; a non-null value here
        // skips the EXTRA_MESSAGING_PERSON lookup and the large-icon fallback.
        var messageIcon: Bitmap? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (value.notification.extras.containsKey(Notification.EXTRA_MESSAGES)) {
                // Android 13 and later use the typed getter and older versions use the deprecated
                // untyped one; both give the raw Parcelable array, so elements are type-checked
                // below.
                val messages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    value.notification.extras.getParcelableArray(Notification.EXTRA_MESSAGES, Parcelable::class.java)
                } else {
                    value.notification.extras.getParcelableArray(Notification.EXTRA_MESSAGES)
                }

                if (messages != null) {
                    // The loop has no break, so every message is checked: with three messages
                    // whose senders have icons, the third sender's icon is kept. A later sender
                    // whose drawable is of another type leaves the earlier result in place.
                    for (message in messages) {
                        if (message is Bundle) {
                            // Each message bundle stores its sender as a Person under this key,
                            // and a bundle without it is skipped.
                            if (message.containsKey("sender_person")) {
                                val person = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    message.getParcelable<Person>("sender_person", Person::class.java)
                                } else {
                                    message.getParcelable<Person>("sender_person")
                                }

                                if (person?.icon != null) {
                                    val drawable = person.icon!!.loadDrawable(context)
                                    if (drawable != null) {
                                        // Adaptive and layer drawables are rendered through
                                        // ImageUtils, while a BitmapDrawable hands back its own
                                        // bitmap unscaled; any other drawable type is ignored.
                                        when (drawable) {
                                            is AdaptiveIconDrawable -> {
                                                messageIcon = ImageUtils.getBitmap(drawable)
                                            }
                                            is BitmapDrawable -> {
                                                messageIcon = drawable.bitmap
                                            }
                                            is LayerDrawable -> {
                                                messageIcon = ImageUtils.getBitmap(drawable)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs only when no sender icon was found in the messages, and it converts the
            // drawable with the same three cases.
            if (value.notification.extras.containsKey(Notification.EXTRA_MESSAGING_PERSON) && messageIcon == null) {
                val person = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    value.notification.extras.getParcelable(Notification.EXTRA_MESSAGING_PERSON, Person::class.java)
                } else {
                    value.notification.extras.getParcelable<Person>(Notification.EXTRA_MESSAGING_PERSON)
                }

                if (person?.icon != null) {
                    val drawable = person.icon!!.loadDrawable(context)
                    if (drawable != null) {
                        when (drawable) {
                            is AdaptiveIconDrawable -> {
                                messageIcon = ImageUtils.getBitmap(drawable)
                            }
                            is BitmapDrawable -> {
                                messageIcon = drawable.bitmap
                            }
                            is LayerDrawable -> {
                                messageIcon = ImageUtils.getBitmap(drawable)
                            }
                        }
                    }
                }
            }
        }

        var icon = if (messageIcon != null) {
            messageIcon
        } else {
            // On Marshmallow and later the large icon is an Icon that is loaded and drawn at
            // maxSize by maxSize, so with the default 105 it comes back as 105x105.
            if (AndroidVersions.isOverMashmallow()) {
                value.notification?.getLargeIcon()?.loadDrawable(context)?.toBitmap(maxSize, maxSize)
            } else {
                // Older versions prefer the bitmap in the extras and otherwise read the
                // notification's largeIcon field, without scaling either.
                if (value.notification.extras.containsKey(Notification.EXTRA_LARGE_ICON)) {
                    value.notification.extras.getParcelable<Bitmap>(Notification.EXTRA_LARGE_ICON)
                } else {
                    value.notification?.largeIcon
                }
            }
        }

        // The result is null when no person icon could be converted and no large icon exists.
        return icon
    }
}
