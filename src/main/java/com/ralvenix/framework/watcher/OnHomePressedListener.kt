package com.ralvenix.framework.watcher

/**
 * Hears presses and long presses of the Home key.
 */
interface OnHomePressedListener {
    fun onHomePressed()
    fun onHomeLongPressed()
}
