/*
 * Persists four settings through preference-backed delegates, so reads and writes go to storage,
 * defaulting to false, an empty string and zero.
 */
package com.ralvenix.notification_listen.preference

import com.marcinmoskala.kotlinpreferences.PreferenceHolder

object ChangeListenPreference : PreferenceHolder() {
    var notificationEnabled: Boolean by bindToPreferenceField(false)
    var targetList: String by bindToPreferenceField("")
    var manualTargetAppList: Boolean by bindToPreferenceField(false)
    var unReadCount: Long by bindToPreferenceField(0L)
}
