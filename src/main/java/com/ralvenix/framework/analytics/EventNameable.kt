package com.ralvenix.framework.analytics

/** The event name as the analytics service logs it. */
interface EventNameable {
    val name: String
}
