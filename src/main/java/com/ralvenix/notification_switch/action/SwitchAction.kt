package com.ralvenix.notification_switch.action

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's screens a tapped switch notification leads to.
 */
interface SwitchAction {
    fun showChatScreen(activity: AppCompatActivity, id: Long, lastText: String)
    fun showErrorScreen(activity: AppCompatActivity)
    fun showHomeScreen(activity: AppCompatActivity)
    fun showSplash(activity: AppCompatActivity)
}
