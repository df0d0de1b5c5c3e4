/*
 * Shows a floating overlay window with a message list and a reply input, driven by a
 * ReplyMessageViewModel resolved from Koin. bindViewModel attaches the adapter, loads data,
 * mirrors the view model's text into the EditText, then lets the view model register its observers
 * against this dialog. The view model calls back through ReplyMessageNavigator to close the dialog
 * or show and hide the keyboard.
 */
package com.syvinor.privacy.ui.dialog.reply

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ralvenix.framework.di.extentions.getKoin
import com.ralvenix.framework.utils.AndroidVersions
import com.syvinor.privacy.R
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.databinding.DialogReplyChatMessageBinding
import com.syvinor.privacy.framework.view.BaseDialog
import com.syvinor.privacy.ui.dialog.adapter.MessageAdapter

class ReplyMessageDialog(context: Context) :
    BaseDialog<DialogReplyChatMessageBinding, ReplyMessageViewModel>(
        context,
        R.style.Theme_AppCompat_Translucent
    ),
    ReplyMessageNavigator {
    lateinit var adapter: MessageAdapter
    override val layoutId: Int = R.layout.dialog_reply_chat_message
    override val mViewModel: ReplyMessageViewModel by getKoin().inject()
    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    override fun bindViewModel() {
        lifecycle.addObserver(viewDataBinding.advertisementLayout)
        adapter = MessageAdapter(this@ReplyMessageDialog, mViewModel)
        viewDataBinding.recyclerView.adapter = adapter
        mViewModel.load()
        mViewModel.text.observe(this) {
            // Writing only when the value differs avoids resetting the field with its own content,
            // which would move the cursor and fire its text listeners again.
            viewDataBinding.root.findViewById<EditText>(R.id.edit_text)?.let { text: EditText ->
                if (text.text?.toString() != it) {
                    text.setText(it)
                }
            }
        }
        // Registers the view model's observers with this dialog as lifecycle owner; its
        // inputMessageVisible observer calls requestFocusKeyboard or hideKeyboard below.
        mViewModel.bindReplyTarget(this)
    }

    override fun close() {
        dismiss()
    }

    override fun dismiss() {
        // The view model's disposed call and hiding the keyboard also run in onDetachedFromWindow.
        // The decor view's token is used here because the EditText may not hold focus.
        mViewModel.disposed()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)
        super.dismiss()
    }

    override fun hideKeyboard() {
        // The !! throws if the layout has no edit_text view. The keyboard is hidden only while
        // that field holds focus.
        val editText = viewDataBinding.root.findViewById<EditText>(R.id.edit_text)!!
        if (editText.isFocused) {
            val imm =
                editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // Floating overlay window; the window type depends on the Android version
        val layoutParams = when {
            // The checks run in order: versions isOverOreo accepts get TYPE_APPLICATION_OVERLAY,
            // versions below Marshmallow get TYPE_SYSTEM_ALERT, and the versions in between fall
            // to TYPE_PHONE.
            AndroidVersions.isOverOreo() -> {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT
                )
            }
            AndroidVersions.isUnderMashmallow() -> {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT
                )
            }
            else -> {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT
                )
            }
        }
        // Pins the window to the top end corner and locks it to portrait.
        layoutParams.gravity = Gravity.TOP or Gravity.END
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window?.attributes = layoutParams
    }

    override fun onDetachedFromWindow() {
        mViewModel.disposed()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)
        super.onDetachedFromWindow()
    }

    override fun onPause() {
        super.onPause()
        // While the lock preference is set, pausing closes the dialog. Posting runs dismiss after
        // onPause returns instead of inside the callback.
        if (AppPreference.isLock) viewDataBinding.linearLayout.post { dismiss() }
    }

    override fun requestFocusKeyboard() {
        val editText = viewDataBinding.root.findViewById<EditText>(R.id.edit_text)!!
        editText.requestFocus()
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED opens the keyboard even when the focus request alone would not.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }
}
