/*
 * Logger that sends entries to Logcat and to the file-backed DebugLogToFile, in an ABXZ folder
 * under the app's files directory. Whether anything is written depends on the static sIsDebug
 * flag, which each newly constructed instance overwrites.
 */
package com.ralvenix.framework.utils.log

import android.content.Context

import java.io.File

class Log(context: Context, isDebug: Boolean) : DebugLogToFile(getFolderName(context, "ABXZ"), "abxz", 2) {

    companion object {
        @JvmField
        @Volatile
        var sIsDebug: Boolean = false

        fun getFolderName(context: Context, folderName: String): String {
            return context.filesDir.absolutePath + File.separatorChar + folderName
        }

        fun setIsDebug(isDebug: Boolean) {
            sIsDebug = isDebug
        }
    }

    init {
        setIsDebug(isDebug)
    }

    override fun writeLog(priority: Int, tag: String, message: String, e: Throwable?) {
        // Outside debug mode only messages at ASSERT priority or higher pass. A throwable's stack
        // trace is appended to the Logcat text, while the parent receives the throwable
        // separately.
        if (sIsDebug.or(android.util.Log.ASSERT.let { it <= priority })) {
            android.util.Log.println(priority, tag, if (e != null) message + '\n' + android.util.Log.getStackTraceString(e) else message)
            super.writeLog(priority, tag, message, e)
        }
    }

    override fun isLoggable(tag: String, priority: Int): Boolean {
        return sIsDebug.or(android.util.Log.ASSERT.let { it <= priority })
    }
}
