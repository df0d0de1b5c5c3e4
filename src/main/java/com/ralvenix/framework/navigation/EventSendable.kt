package com.ralvenix.framework.navigation

import com.ralvenix.framework.analytics.AnalyticsEvent
import com.ralvenix.framework.analytics.FirebaseAnalyticSendable

/**
 * A screen or view model that reports analytics events.
 */
interface EventSendable {

    val analyticController: FirebaseAnalyticSendable

    fun send(event: AnalyticsEvent) = analyticController.sendEvent(event)

    /**
     * True once the analytics controller has been initialized.
     */
    fun analyticEnabled(): Boolean = analyticController.isInitalized
}
