/*
 * Error screen whose confirm text finishes all activities in the task and then ends the process;
 * pausing the screen removes its task.
 */
package com.ralvenix.notification_switch.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.ralvenix.notification_switch.R
import kotlin.system.exitProcess

class ErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)

        findViewById<AppCompatTextView>(R.id.text_view_confirm)?.setOnClickListener {
            finishAffinity()
            // Called after finishAffinity, so the process ends at once instead of waiting for the
            // activities to finish.
            exitProcess(0)
        }

    }

    override fun onPause() {
        super.onPause()
        finishAndRemoveTask()
    }
}
