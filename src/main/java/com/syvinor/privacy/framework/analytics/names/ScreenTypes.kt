/*
 * Gives the single screen event type, Show, as a ScreenEventTypeable.
 */
package com.syvinor.privacy.framework.analytics.names

import com.ralvenix.framework.analytics.ScreenEventTypeable

enum class ScreenTypes : ScreenEventTypeable {
    Show
}
