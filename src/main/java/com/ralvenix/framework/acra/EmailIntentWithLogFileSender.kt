/*
 * Sends an ACRA crash report through the device's email client. The constructor sets up a report
 * folder in app external storage. send renders the report fields to text and saves it to a per-day
 * subfolder through writeStringToFile. Only if that save succeeds does it launch a mailto intent
 * carrying the text and the saved file.
 */
package com.ralvenix.framework.acra

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import org.acra.ACRAConstants
import org.acra.collections.ImmutableSet
import org.acra.collector.CrashReportData
import org.acra.config.ACRAConfiguration
import org.acra.sender.ReportSender
import org.acra.util.IOUtils

/**
 * EmailIntentWithLogFileSender - uses platform email client to send reports,
 * attaching the report saved as a log file.
 */
class EmailIntentWithLogFileSender(
    context: Context,
    @JvmField val mConfig: ACRAConfiguration
) : ReportSender {

    @JvmField val mSaveRootFolder: File = File(context.getExternalFilesDir(null), "ACRA")


    companion object {
        fun getACRALogFolder(context: Context): File {
            return File(context.getExternalFilesDir(null), "ACRA")
        }
    }

    init {
        // mkdir creates only this last level, and its result is ignored; a failure shows up later
        // as an IOException when the report file is written.
        if (!mSaveRootFolder.exists()) mSaveRootFolder.mkdir()
    }

    override fun send(context: Context, errorContent: CrashReportData) {

        val subject = context.packageName + " Crash Report"

        // An empty configured field set falls back to ACRA's default mail fields.
        val reportFields = if (mConfig.reportFields.isEmpty()) {
            ImmutableSet(*ACRAConstants.DEFAULT_MAIL_REPORT_FIELDS)
        } else {
            mConfig.reportFields
        }
        val builder = StringBuilder()
        for (field in reportFields) {
            builder.append(field.toString()).append('=')
            // A field with no data still yields a bare NAME= line; multiple values are joined with
            // newline plus tab, so continuation lines are indented.
            errorContent[field]?.let {
                builder.append(TextUtils.join("\n\t", it.flatten()))
            }
            builder.append('\n')
        }

        val body = builder.toString()

        var attachmentFile: File? = null
        try {

            // A crash at 14:05 writes 14_05_ACRA-report.log inside that day's MM_dd folder.
            val simpleDateFormat = SimpleDateFormat("MM_dd")
            val dayFolderName = simpleDateFormat.format(Calendar.getInstance().timeInMillis)

            val dayFolder = File(mSaveRootFolder, dayFolderName)
            if (!dayFolder.exists()) {
                dayFolder.mkdir()
            }

            val simpleDateFormat2 = SimpleDateFormat("HH_mm")
            val timeOfDay = simpleDateFormat2.format(Calendar.getInstance().timeInMillis)

            // Names resolve only to the minute, so a second report in the same minute overwrites
            // the first.
            val fname = "${timeOfDay}_ACRA-report.log"
            attachmentFile = File(dayFolder, fname)
            writeStringToFile(attachmentFile, body)

        } catch (e: IOException) {
            // A failed save also means no email is sent.
            attachmentFile = null
        }


        if (attachmentFile != null) {

            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.fromParts("mailto", mConfig.mailTo(), null)
                // Needed because the given context may not be an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
                putExtra(Intent.EXTRA_STREAM, Uri.fromFile(attachmentFile))
            }
            context.startActivity(intent)
        }
    }

    @Throws(IOException::class)
    fun writeStringToFile(file: File, content: String) {
        val writer = OutputStreamWriter(file.outputStream(), "UTF-8")
        try {
            writer.write(content)
            writer.flush()
        } finally {
            IOUtils.safeClose(writer)
        }
    }
}
