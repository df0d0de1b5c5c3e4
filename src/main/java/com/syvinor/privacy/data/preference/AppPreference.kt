/*
 * Keeps app settings as preference-backed properties, where each property returns its given
 * default until a value is written. These settings cover identity and token strings, the lock and
 * tutorial flags, GDPR state and the floating-window settings.
 */
package com.syvinor.privacy.data.preference

import android.graphics.Rect
import com.ralvenix.framework.state.GdprState
import com.marcinmoskala.kotlinpreferences.PreferenceHolder

object AppPreference : PreferenceHolder() {

    var fcmToken: String by bindToPreferenceField("")
    var userCountryCode: String by bindToPreferenceField("")
    var userDeviceUuid: String by bindToPreferenceField("")
    var password: String by bindToPreferenceField("")
    var iconChange: Boolean by bindToPreferenceField(false)
    var isLock:Boolean by bindToPreferenceField(false)
    var isIgnoreRewardAdNofill: Boolean by bindToPreferenceField(true)
    var npa: Boolean by bindToPreferenceField(false)
    var isTutorialEnabled: Boolean by bindToPreferenceField(true)
    /**
     * Saves the ordinal of a GdprState, so reordering the enum's constants would change what
     * stored values mean.
     */
    var gdprState: Int by bindToPreferenceField(GdprState.None.ordinal)
    var gdprList: String by bindToPreferenceField("")

    // Floating
    var isSwichingGuideEnabled: Boolean by bindToPreferenceField(true)
    var floatingEnabled: Boolean by bindToPreferenceField(true)
    /**
     * Defaults to an empty Rect, with all edges zero, until a cutout is stored.
     */
    var floatingCutout: Rect by bindToPreferenceField(Rect())
    var floatingPermissionFirstRequest:Boolean by bindToPreferenceField(true)
    var floatingLaunch:Boolean by bindToPreferenceField(false)
}
