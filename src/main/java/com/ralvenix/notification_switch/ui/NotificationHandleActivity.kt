/*
 * With intent extras, cancels notification 1001 and passes the key and text to the controller's
 * switch action; without extras, it asks the controller to show the splash screen.
 */
package com.ralvenix.notification_switch.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.ralvenix.notification_switch.controller.NotificationSwitchController
import org.koin.android.ext.android.inject

class NotificationHandleActivity() : AppCompatActivity() {

    /**
     * LazyThreadSafetyMode.NONE resolves the controller on first use without locking, so it is
     * only safe to touch on the main thread.
     */
    private val contoller : NotificationSwitchController by inject(mode = LazyThreadSafetyMode.NONE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras ?: null

        if (bundle!=null){
            // Missing extras fall back to an empty text and key 0.
            val text = bundle.getString("TEXT","")!!
            val key = bundle.getLong("KEY", 0L)
            val notificationManager = NotificationManagerCompat.from(applicationContext)
            notificationManager.cancel(1001)

            contoller.switchAction(this,key,text)

        }else{
            contoller.showSplash(this)
        }
    }
}
