/*
 * Wraps a single event name as a parameter.
 */
package com.ralvenix.framework.analytics

data class EventParam(
        val name: EventNameable
)
