/*
 * Pairs an event name with the Bundle of parameters logged for it.
 */
package com.ralvenix.framework.analytics

import android.os.Bundle

data class AnalyticsEvent(
        val name: EventNameable,
        val bundle: Bundle) {

}
