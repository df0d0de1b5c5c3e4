/*
 * Reports Home and Recents presses to a listener by catching the broadcast sent when system
 * dialogs close and reading its reason extra. startWatch registers the inner receiver on the given
 * context and stopWatch unregisters it, so the two calls must be paired; Android throws if a
 * receiver is unregistered without being registered first.
 */
package com.ralvenix.framework.watcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

class HomeWatcher(private val context: Context, private val listener: OnHomePressedListener) {

    // Intent Filter.
    private val filter: IntentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    private val recevier: InnerRecevier = InnerRecevier()

    fun startWatch() {
        // From Android 13 on, the receiver is registered with RECEIVER_NOT_EXPORTED so other apps
        // cannot send it this broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            context.registerReceiver(recevier, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(recevier, filter)
    }

    fun stopWatch() {
        context.unregisterReceiver(recevier)
    }

    inner class InnerRecevier : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                // A missing reason, or one matching neither constant, is ignored.
                reason?.let {
                    if (reason == SYSTEM_DIALOG_REASON_HOME_KEY) {
                        listener.onHomePressed()
                    } else if (reason == SYSTEM_DIALOG_REASON_RECENT_APPS) {
                        listener.onHomeLongPressed()
                    }
                }

            }
        }
    }

    companion object {
        // SYSTEM_DIALOG_REASON_KEY variable.
        const val SYSTEM_DIALOG_REASON_KEY = "reason"

        // SYSTEM_DIALOG_REASON_HOME_KEY
        const val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"

        // SYSTEM_DIALOG_REASON_RECENT_APPS
        const val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"

        // global action.
        const val SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions"
    }
}
