package com.ralvenix.framework.analytics

/** Passed as the screen class of setCurrentScreen. */
interface ScreenEventTypeable {
    val name: String
}
