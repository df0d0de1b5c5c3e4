package com.ralvenix.notification_switch.type

/**
 * What a switch rule needs to know of a captured notification.
 */
interface SwitchTypeable {
    val id: Int
    val key: String
    val packageName: String
    val tag: String
}
