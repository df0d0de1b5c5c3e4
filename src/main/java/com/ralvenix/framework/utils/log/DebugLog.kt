package com.ralvenix.framework.utils.log

/**
 * App-wide log front. Without an instance, lines go to logcat only; AbstractApplication sets a
 * file-writing Log in test mode.
 */
object DebugLog {

    private const val TAG = "DebugLog"

    @Volatile
    var instance: DebugLogToFile? = null

    fun d(tag: String, msg: String) = log(android.util.Log.DEBUG, tag, msg, null)

    fun w(tag: String, msg: String) = log(android.util.Log.WARN, tag, msg, null)

    fun e(tag: String, msg: String) = log(android.util.Log.ERROR, tag, msg, null)

    fun exception(e: Throwable) = log(android.util.Log.ERROR, TAG, e.toString(), e)

    private fun log(priority: Int, tag: String, msg: String, e: Throwable?) {
        val logger = instance
        if (logger == null) {
            android.util.Log.println(priority, tag, if (e != null) msg + '\n' + android.util.Log.getStackTraceString(e) else msg)
        } else if (logger.isLoggable(tag, priority)) {
            logger.writeLog(priority, tag, msg, e)
        }
    }
}
