/*
 * Bitmap helpers that render a drawable into a bitmap, download and decode an image from a URL,
 * shrink a bitmap to fit a maximum edge length, and write a bitmap to a file whose extension picks
 * the format. Failures in loading and saving are printed rather than thrown, so callers get null
 * or a possibly empty file instead of an exception.
 */
package com.ralvenix.framework.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

object ImageUtils {
    fun getBitmap(drawable: Drawable): Bitmap {
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // so each side is raised to at least 1 pixel.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // A drawable paints only inside its bounds, so they are set to cover the whole canvas.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * loadImageFromUrl
     *
     *
     * This method loads the image for given URL
     *
     *
     *
     * @param imageUrl image url
     */
    fun loadImageFromUrl(imageUrl: String): Bitmap? {
        var b: Bitmap? = null
        try {
            // The stream is closed by use even when decoding fails, and decodeStream yields null
            // for data it cannot decode.
            b = URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return b
    }

    /**
     * resizeBitmapImage
     *
     *
     * This method resizes the image given Bitmap image and max size
     *
     *
     *
     * @param source  source bitmap
     * @param maxSize maximum size
     */
    fun resizeBitmapImage(source: Bitmap, maxSize: Int): Bitmap {
        val width = source.width
        val height = source.height

        val newHeight: Int
        val newWidth: Int
        // The longer side is scaled to maxSize, and a square image takes the height branch. For
        // example, 2000x1000 with maxSize 500 gives ratio 0.25 and a 500x250 result, while images
        // already within maxSize keep their size.
        if (width > height) {
            if (maxSize < width) {
                val ratio = maxSize.toFloat() / width
                newWidth = maxSize
                newHeight = (height * ratio).toInt()
            } else {
                newWidth = width
                newHeight = height
            }
        } else if (maxSize < height) {
            val ratio = maxSize.toFloat() / height
            newHeight = maxSize
            newWidth = (width * ratio).toInt()
        } else {
            newWidth = width
            newHeight = height
        }
        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true)
    }

    fun saveImageIntoFileFromUri(bitmap: Bitmap, fileName: String, path: String): File {

        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(path, fileName)
        try {
            val fOut = FileOutputStream(file)
            // The text after the last dot picks the format, or the whole path when there is no
            // dot. Matching is case-sensitive, so any other ending, such as PNG or webp, writes
            // nothing and leaves the created file empty.
            when (file.absolutePath.substring(file.absolutePath.lastIndexOf(".") + 1)) {
                "jpeg" -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                "jpg" -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                "png" -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            }
            fOut.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The file is returned even when opening or writing it failed.
        return file

    }

}
