package com.ralvenix.framework.analytics

/** One bundle entry of an event: key and String, Long or Int value. */
interface EventTypeable {
    val key: String
    val value: Any
}
