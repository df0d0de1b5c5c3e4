/*
 * Extracts a photo attached to a notification and resizes it with a limit of 512. On Android P and
 * later it reads each messaging-style message bundle for a content URI, grants itself read access
 * and decodes the image through the content resolver, so the last message that decodes
 * successfully provides the image. When no message image is found, it falls back to the wearable
 * extender's background bitmap, which it uses only if that extender has actions.
 */
package com.ralvenix.notification_listen.resources.image

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.service.notification.StatusBarNotification

import androidx.core.app.NotificationCompat

import com.ralvenix.framework.resource.ResourceProvidable
import com.ralvenix.framework.utils.ImageUtils

import java.io.FileNotFoundException
import java.io.IOException

// 알림에 담겨있는 Image를 가져온다.
class AsNotificationPhotoProvider: ResourceProvidable<StatusBarNotification> {

    /**
     * This limit is passed to ImageUtils.resizeBitmapImage for both the message photo and the
     * wearable background.
     */
    private val maxSize: Int = 512;

    override fun get(context: Context, value: StatusBarNotification): Bitmap? {
        var photoBitmap: Bitmap? = null
        if (value.notification.extras.containsKey(Notification.EXTRA_MESSAGES)) {
            val messages = value.notification.extras.getParcelableArray(Notification.EXTRA_MESSAGES)
            if (messages != null) {
                for (message in messages) {
                    if (message is Bundle) {
                        // The version check sits inside the loop, so below P every message is
                        // skipped and only the wearable fallback can produce a bitmap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            if (message.containsKey("uri")) {
                                val mediaUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    message.getParcelable("uri", Uri::class.java)
                                } else {
                                    message.getParcelable<Uri>("uri")
                                }

                                if (mediaUri != null) {
                                    try {
                                        // Read permission on the URI is granted to this app's own
                                        // package before decoding.
                                        context.grantUriPermission(context.getPackageName(), mediaUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        photoBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), mediaUri)
                                    } catch (e: SecurityException) {
                                        e.printStackTrace()
                                    } catch (e: FileNotFoundException) {
                                        e.printStackTrace()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (photoBitmap != null) {
            return ImageUtils.resizeBitmapImage(photoBitmap, maxSize)
        } else {
            // This is reached only when no message photo was decoded, and it wraps the
            // notification to read its wearable extender extras.
            val wearableIconStack = NotificationCompat.WearableExtender(value.notification)
            if (wearableIconStack.actions.isNotEmpty()) {
                //값이 있으야합니다.
                val backgroundIcon = wearableIconStack.background

                // A null background gives a null result.
                if (backgroundIcon != null) {
                    photoBitmap = ImageUtils.resizeBitmapImage(backgroundIcon, maxSize)
                }
            }
        }
        return photoBitmap
    }
}
