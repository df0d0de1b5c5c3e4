/*
 * Implements the navigation callbacks of the notification-switch module with intents from this
 * app. The chat and home callbacks close the calling task. The error and splash callbacks start a
 * new activity in a new task.
 */
package com.syvinor.privacy.action

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.ralvenix.notification_switch.action.SwitchAction
import com.ralvenix.notification_switch.ui.ErrorActivity
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.ui.splash.SplashActivity
import com.syvinor.privacy.ui.splash.SplashFolderIconActivity

object SwitchingAction : SwitchAction {

    override fun showChatScreen(activity: AppCompatActivity, id: Long, lastText: String) {
        // This app has no chat screen, so the request just closes the calling task.
        activity.finishAndRemoveTask()
    }

    override fun showErrorScreen(activity: AppCompatActivity) {
        val intent = Intent(activity, ErrorActivity::class.java)
        // NO_HISTORY keeps the error screen off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // NEW_TASK starts the error screen in a task of its own, since the calling activity's task
        // may be closing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        activity.startActivity(intent)
    }

    override fun showHomeScreen(activity: AppCompatActivity) {
        activity.run {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            // Finishes only after the home intent has been sent, so the device home screen
            // replaces the removed task.
            finishAndRemoveTask()

        }
    }

    override fun showSplash(activity: AppCompatActivity) {
        activity.run {
            // When iconChange is true, the folder-icon splash opens; otherwise, the standard
            // splash opens.
            val intent = if (AppPreference.iconChange)Intent(this,SplashFolderIconActivity::class.java)
            else Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finishAndRemoveTask()
        }
    }
}
