/*
 * Message kinds looked up by ordinal, with indexes wrapping modulo five, so 6 gives Image.
 */
package com.ralvenix.notification_listen.type

enum class ReceiveType {
    Message, Image, Video, Voice, Etc;

    companion object {
        fun findByOrdinal(value: Int): ReceiveType {
            return values()[value % values().size]
        }
    }
}
