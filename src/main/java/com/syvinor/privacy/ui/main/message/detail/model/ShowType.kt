package com.syvinor.privacy.ui.main.message.detail.model

import com.ralvenix.notification_listen.type.ReceiveType

/**
 * Ordinals go into parcels and view types; reordering constants changes how stored values decode.
 */
enum class ShowType {
    Message,
    Image,
    Video,
    Voice,
    Etc,
    Date,
    SendMessage;

    companion object {
        fun convert(type: ReceiveType?): ShowType {
            // Null or unmatched names fall back to Message.
            return ShowType.values().firstOrNull { it.name == type?.name } ?: Message
        }

        fun convert(ordinal: Int): ShowType {
            return ShowType.values().firstOrNull { it.ordinal == ordinal } ?: Message
        }
    }
}
