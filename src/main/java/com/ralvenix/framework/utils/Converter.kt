/*
 * Extension helpers for an unchecked cast, PNG encoding of a bitmap into a byte array, and Gson
 * parsing of a JSON string into a JSONConvertable type.
 */
package com.ralvenix.framework.utils

import android.graphics.Bitmap
import com.google.gson.Gson
import java.io.ByteArrayOutputStream

inline fun <reified T> Any.cast(): T = this as T

fun Bitmap.toByteArray(): ByteArray {
    val stream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 90, stream)
    return stream.toByteArray()
}

inline fun <reified T : JSONConvertable> String.toObject(): T {
    return Gson().fromJson(this, T::class.java)
}
