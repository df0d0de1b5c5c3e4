/*
 * Three screen kinds looked up by ordinal, wrapping modulo three, so 4 gives Error.
 */
package com.ralvenix.notification_switch.type

enum class SwitchingScreenType {
    Home, Error, Chat;

    companion object {
        fun findByOrdinal(value: Int): SwitchingScreenType {
            return values()[value % values().size]
        }
    }
}
