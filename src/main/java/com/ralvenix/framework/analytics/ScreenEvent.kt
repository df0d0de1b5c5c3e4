/*
 * Pairs a screen name with the type whose name is sent as the screen class.
 */
package com.ralvenix.framework.analytics

data class ScreenEvent(
        val name: EventNameable,
        val type: ScreenEventTypeable
)
