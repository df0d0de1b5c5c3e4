/*
 * Persists the trial end, the last server time, the extension length in hours and a vibration flag
 * as delegated preference properties.
 */
package com.ralvenix.notification_switch.data.preference

import com.marcinmoskala.kotlinpreferences.PreferenceHolder

object SwitchPreference : PreferenceHolder() {

    var trialEndTime: Long by bind(0L)
    var serverTime: Long by bind(System.currentTimeMillis())
    var increaseInHour: Long by bind(3L) //初始延期时间
    var vibratorEnbaled by bind(false)
}
