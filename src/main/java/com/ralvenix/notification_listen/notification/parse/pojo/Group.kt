package com.ralvenix.notification_listen.notification.parse.pojo

import com.ralvenix.notification_listen.type.ReceiveType

/**
 * One parsed conversation with its last message.
 */
data class Group(
    val userAlias: String,
    val lastMessage: String,
    val type: ReceiveType,
    val packageName: String,
    val uniqueKey: String,
    val sortKey: String,
    val time: Long,
    val team: Boolean,
    val profilePath: String
)
