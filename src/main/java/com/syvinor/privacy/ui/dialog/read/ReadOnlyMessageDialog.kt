/*
 * Shows notification messages as a translucent top-end overlay whose card toggles between a
 * compact and a full height. Binding ties the ad view to the dialog lifecycle, feeds the list
 * through a MessageAdapter built on the view model, loads the items and clears two notifications.
 * The reply and open actions each start their target and then dismiss, and pausing while the lock
 * preference is on sends the lock intent and dismisses too. Dismissal, and detachment from the
 * window, tear down the ad view and the view model's subscriptions.
 */
package com.syvinor.privacy.ui.dialog.read

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.LinearLayoutCompat
import com.ralvenix.framework.di.extentions.inject
import com.ralvenix.framework.utils.AndroidVersions
import com.syvinor.privacy.R
import com.syvinor.privacy.action.NotificationActions
import com.syvinor.privacy.action.SecurityActions
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.databinding.DialogReadOnlyChatMessageBinding
import com.syvinor.privacy.framework.view.BaseDialog
import com.syvinor.privacy.ui.dialog.adapter.MessageAdapter
import com.syvinor.privacy.ui.dialog.reply.ReplyMessageDialog
import kotlin.properties.Delegates

class ReadOnlyMessageDialog(context: Context)
    : BaseDialog<DialogReadOnlyChatMessageBinding, ReadOnlyMessageViewModel>(context, R.style.Theme_AppCompat_Translucent)
    , ReadOnlyMessageNavigator {
    override val layoutId: Int = R.layout.dialog_read_only_chat_message
    override val mViewModel: ReadOnlyMessageViewModel by inject()
    /**
     * Starts true, meaning the card is compact; sizeToggle flips it and close acts only while it
     * is true.
     */
    var isSmallSize : Boolean = true
    /**
     * Throws if read before assignment; sizeToggle stores it when expanding, before its shrinking
     * branch can read it.
     */
    private var smallHeight: Int by Delegates.notNull()

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    override fun bindViewModel() {
        // The ad view follows this dialog's lifecycle events from here on.
        lifecycle.addObserver(viewDataBinding.advertisementLayout)
        viewDataBinding.recyclerView.apply {
            adapter = MessageAdapter(this@ReadOnlyMessageDialog, mViewModel)
        }
        mViewModel.load()
        mViewModel.cancelNotification(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Overlay window type depends on the platform version
        val layoutParams: WindowManager.LayoutParams = if (AndroidVersions.isOverOreo()) {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT
            )
        } else if (AndroidVersions.isUnderMashmallow()) {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT
            )
        } else {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT
            )
        }

        layoutParams.gravity = Gravity.END or Gravity.TOP
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        window?.attributes = layoutParams
    }

    override fun onDetachedFromWindow() {
        // Same teardown as dismiss, so a window removed without dismiss() still releases the ad
        // view and the view model's subscriptions.
        viewDataBinding.advertisementLayout.onDestroy()
        mViewModel.disposed()
        super.onDetachedFromWindow()
    }

    override fun onPause() {
        super.onPause()
        // Re-lock when the dialog is paused while the lock is enabled
        if (AppPreference.isLock) {
            // Posting defers the lock intent and the dismissal to the view's message queue, so
            // they run after onPause has returned.
            viewDataBinding.linearLayout.post {
                SecurityActions.showLock
                        .pendingIntent(context)
                        .send()
                dismiss()
            }
        }
    }

    override fun showReplyMessageDialog() {
        ReplyMessageDialog(context).show()
        dismiss()
    }

    override fun openSplashActivity() {
        NotificationActions.ShowGroupPage.pendingIntent(context).send()
        dismiss()
    }

    override fun close() {
        // While the card is expanded, close requests are ignored; it must be shrunk first.
        if (isSmallSize) dismiss()
    }

    override fun dismiss() {
        viewDataBinding.advertisementLayout.onDestroy()
        mViewModel.disposed()
        super.dismiss()
    }

    override fun sizeToggle() {
        // Example: a compact card 600 px tall has 600 recorded and is stretched to fill its
        // parent; the next toggle sets it back to 600 px high.
        val layout = if (isSmallSize) {
            smallHeight = viewDataBinding.cardView.height
            viewDataBinding.imageView.setImageResource(R.drawable.ic_arrow_gray_up)
            LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
        } else {
            viewDataBinding.imageView.setImageResource(R.drawable.ic_arrow_gray_down)
            LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, smallHeight)
        }
        viewDataBinding.cardView.layoutParams = layout
        isSmallSize = isSmallSize.not()
    }
}
