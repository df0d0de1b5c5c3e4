/*
 * Checks device time against a server. It reads the server URL from manifest meta-data, sends a
 * HEAD request and passes the response's Date header, in epoch milliseconds, to
 * TimeCheckController.serverTimeCheck.
 */
package com.ralvenix.notification_switch.worker

import android.content.Context
import android.content.pm.PackageManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralvenix.framework.utils.log.DebugLog
import com.ralvenix.notification_switch.controller.TimeCheckController
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the time of the server named by the manifest meta-data TIME_SERVER_URL (its HTTP Date
 * header) and hands it to TimeCheckController.
 */
class ServerTimeCheckWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Without the meta-data entry the job fails instead of retrying, because a retry would
        // read the same manifest.
        val url = applicationContext.packageManager
            .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(TIME_SERVER_URL) ?: return Result.failure()
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "HEAD"
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.connect()
                val serverTime = connection.date
                // HttpURLConnection reports 0 when the response has no Date header, so the job
                // retries instead of passing 0 on.
                if (serverTime <= 0L) return Result.retry()
                TimeCheckController.serverTimeCheck(serverTime)
                Result.success()
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            DebugLog.exception(e)
            // Network errors, including the 10-second timeouts set above, are logged and the job
            // is retried.
            Result.retry()
        }
    }

    companion object {
        const val TIME_SERVER_URL = "com.ralvenix.notification_switch.TIME_SERVER_URL"
    }
}
