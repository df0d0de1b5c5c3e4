/*
 * Shows the lock screen as a translucent system overlay dialog anchored to the top end corner and
 * held in portrait. The view model it injects reaches back through the navigator set in
 * bindNavigator, and showReadOnlyDialog swaps this dialog for the read-only message dialog.
 */
package com.syvinor.privacy.ui.dialog.lock

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.ralvenix.framework.di.extentions.inject
import com.ralvenix.framework.utils.AndroidVersions
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogLockBinding
import com.syvinor.privacy.framework.view.BaseDialog
import com.syvinor.privacy.ui.dialog.read.ReadOnlyMessageDialog

class LockDialog(context: Context) : BaseDialog<DialogLockBinding, LockViewModel>(context, R.style.Theme_AppCompat_Translucent), LockNavigator {
    override val layoutId: Int = R.layout.dialog_lock
    override val mViewModel : LockViewModel by inject()

    override fun bindViewModel() {

    }

    /**
     * Must run before the view model calls correctAction, which drops the call unless the
     * navigator is a LockNavigator.
     */
    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    @SuppressLint("WrongThread")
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

        // Assigning the attributes replaces the window parameters as a whole, so only the values
        // built above apply: width and height MATCH_PARENT from the three-argument constructor,
        // plus the chosen type, the outside-touch flag, gravity and orientation.
        window?.attributes = layoutParams
    }

    override fun showReadOnlyDialog() {
        // The message dialog is built from this dialog's context and shown before this one is
        // dismissed.
        ReadOnlyMessageDialog(context).show()
        dismiss()
    }
}
