/*
 * Runs a service that adds a draggable overlay view to the window manager when it is created and
 * removes it when it is destroyed. A touch listener moves the view by the finger's offset, and a
 * tap inside the touch slop opens the lock dialog or the read-only message dialog depending on
 * AppPreference.isLock. The same dialog also opens when the service is started with the showLock
 * action. FloatingManager starts and stops this service.
 */
package com.syvinor.privacy.framework.service.floating

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.ralvenix.framework.utils.AndroidVersions
import com.syvinor.privacy.R
import com.syvinor.privacy.action.SecurityActions
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.ui.dialog.lock.LockDialog
import com.syvinor.privacy.ui.dialog.read.ReadOnlyMessageDialog
import kotlin.math.abs

/**
 * Keeps a draggable chat head over other apps; a tap opens the overlay dialogs (the lock first
 * while the lock is on).
 */
class ChatHeadService : Service() {

    /**
     * Set in onCreate, which runs before onStartCommand and onDestroy, so both can use it.
     */
    private lateinit var windowManager: WindowManager
    /**
     * Null until the view is added and again after removal, so onDestroy removes the view at most
     * once.
     */
    private var chatHead: View? = null

    override fun onBind(intent: Intent?): IBinder? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        val type = when {
            AndroidVersions.isOverOreo() -> WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            AndroidVersions.isUnderMashmallow() -> WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            else -> WindowManager.LayoutParams.TYPE_PHONE
        }
        // FLAG_NOT_FOCUSABLE leaves key input to the app underneath. TOP|START gravity makes
        // params.x and params.y offsets from the top-left corner.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.START }
        val view = LayoutInflater.from(this).inflate(R.layout.floating_chat_head, null)
        val slop = ViewConfiguration.get(this).scaledTouchSlop
        // These hold the window position and the finger position from the last ACTION_DOWN, so
        // each drag is measured from where it started.
        var startX = 0
        var startY = 0
        var touchX = 0f
        var touchY = 0f
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = params.x; startY = params.y; touchX = event.rawX; touchY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // For example, a down at raw (100, 200) with params at (0, 0), followed by a
                    // move to (130, 260), places the view at (30, 60).
                    params.x = startX + (event.rawX - touchX).toInt()
                    params.y = startY + (event.rawY - touchY).toInt()
                    windowManager.updateViewLayout(v, params)
                }
                // A tap is decided by the total displacement since the down event. A drag that
                // ends back near its start within the slop in both axes also counts as a click.
                MotionEvent.ACTION_UP -> if (abs(event.rawX - touchX) < slop && abs(event.rawY - touchY) < slop) v.performClick()
            }
            // Every event is consumed, so the click listener fires only through the performClick
            // call above.
            true
        }
        view.setOnClickListener { showDialog() }
        windowManager.addView(view, params)
        chatHead = view
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The first start runs onCreate before this, so the overlay exists before the dialog
        // opens.
        if (intent?.action == SecurityActions.showLock.name) showDialog()
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    private fun showDialog() {
        // The lock dialog takes the place of the read-only messages while the lock is on.
        if (AppPreference.isLock) LockDialog(this).show() else ReadOnlyMessageDialog(this).show()
    }

    override fun onDestroy() {
        // Removing the view stops the overlay from staying on screen after the service ends.
        chatHead?.let { windowManager.removeView(it) }
        chatHead = null
        super.onDestroy()
    }

    companion object {
        /**
         * Repeated calls reach only onStartCommand while the service is running, so the overlay is
         * added once.
         */
        fun startFloatingViewService(context: Context) {
            context.startService(Intent(context, ChatHeadService::class.java))
        }
    }
}
