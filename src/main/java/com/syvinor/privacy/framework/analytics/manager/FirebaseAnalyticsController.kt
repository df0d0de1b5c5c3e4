/*
 * Singleton that supplies the FirebaseAnalytics instance that FirebaseAnalyticSendable needs,
 * creating it from the application context when initialize runs.
 */
package com.syvinor.privacy.framework.analytics.manager

import com.ralvenix.framework.analytics.FirebaseAnalyticSendable
import com.ralvenix.framework.controller.Controller
import com.google.firebase.analytics.FirebaseAnalytics
import com.syvinor.privacy.MainApplication

object FirebaseAnalyticsController : FirebaseAnalyticSendable, Controller {

    override lateinit var analytics: FirebaseAnalytics

    override fun initialize() {
        analytics = FirebaseAnalytics.getInstance(MainApplication.instance.applicationContext)
    }

    override fun finish() {
    }

    /**
     * Stays false until initialize has assigned analytics, because reading the lateinit property
     * before that would throw.
     */
    override val isInitalized: Boolean
        get() = ::analytics.isInitialized

}
