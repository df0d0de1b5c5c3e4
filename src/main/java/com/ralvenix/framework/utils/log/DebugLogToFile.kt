/*
 * Writes log lines to a daily file and prunes old files when a new day's file appears. A line
 * reads "time P/tag: message" and is followed by the stack trace, if one is given. Every failure,
 * including pruning errors, is swallowed.
 */
package com.ralvenix.framework.utils.log

import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends log lines to one file per day, "<prefix>_yyyyMMdd.log" in folder, and keeps only the
 * newest maxFileCount of those files.
 */
open class DebugLogToFile(
    private val folder: String,
    private val prefix: String,
    private val maxFileCount: Int
) {

    /**
     * SimpleDateFormat is not thread-safe; these are used only inside the synchronized writeLog.
     */
    private val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /**
     * Open so subclasses can filter; by default everything is written.
     */
    open fun isLoggable(tag: String, priority: Int): Boolean = true

    @Synchronized
    open fun writeLog(priority: Int, tag: String, message: String, e: Throwable?) {
        try {
            val dir = File(folder)
            if (!dir.exists()) dir.mkdirs()
            val now = Date()
            val file = File(dir, "${prefix}_${dayFormat.format(now)}.log")
            // Checked before writing, because the write itself creates the file.
            val isNew = !file.exists()
            PrintWriter(FileWriter(file, true)).use { writer ->
                writer.println("${timeFormat.format(now)} ${priorityChar(priority)}/$tag: $message")
                e?.printStackTrace(writer)
            }
            // Pruning runs once per new file, not on every line.
            if (isNew) removeOldFiles(dir)
        } catch (ignore: Exception) {
            // logging never breaks the caller
        }
    }

    private fun removeOldFiles(dir: File) {
        val files = dir.listFiles { f -> f.isFile && f.name.startsWith("${prefix}_") && f.name.endsWith(".log") }
            ?: return
        // yyyyMMdd names sort in date order, so with maxFileCount 7 and 9 files the 2 oldest go; a
        // count of 0 deletes every file, including the one just written.
        files.sortedByDescending { it.name }.drop(maxFileCount).forEach { it.delete() }
    }

    /**
     * Priorities outside the five listed, such as ASSERT, print as 'A'.
     */
    private fun priorityChar(priority: Int): Char = when (priority) {
        android.util.Log.VERBOSE -> 'V'
        android.util.Log.DEBUG -> 'D'
        android.util.Log.INFO -> 'I'
        android.util.Log.WARN -> 'W'
        android.util.Log.ERROR -> 'E'
        else -> 'A'
    }
}
