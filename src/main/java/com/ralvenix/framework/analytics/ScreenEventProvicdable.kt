package com.ralvenix.framework.analytics

/** A screen that reports itself to analytics when it is shown. */
interface ScreenEventProvicdable {
    val screenEventName: ScreenEvent
}
