/*
 * Logs Firebase events and screen views, doing nothing until the implementer reports itself
 * initialized; names are taken from each nameable's name property.
 */
package com.ralvenix.framework.analytics

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics

interface FirebaseAnalyticSendable {

    val isInitalized: Boolean

    val analytics: FirebaseAnalytics

    fun sendEvent(event: AnalyticsEvent) {
        if (!isInitalized) {
            return
        }

        analytics.logEvent(event.name.name, event.bundle)
    }

    fun sendScreenEvent(activity: Activity, screenEvent: ScreenEvent) {
        if (!isInitalized) {
            return
        }

        analytics.setCurrentScreen(activity, screenEvent.name.name, screenEvent.type.name)
    }

}
