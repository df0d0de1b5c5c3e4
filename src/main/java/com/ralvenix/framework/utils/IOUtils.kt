package com.ralvenix.framework.utils

import java.io.Closeable
import java.io.IOException

object IOUtils {
    /**
     * Closes quietly; null is ignored and a failing close is dropped.
     */
    fun safeClose(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // none
        }
    }
}
