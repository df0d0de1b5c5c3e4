package com.ralvenix.notification_listen.notification.parse.pojo

import com.ralvenix.notification_listen.type.ReceiveType

/**
 * One parsed message; id is the conversation key.
 */
data class Notification(
    val id: String,
    val type: ReceiveType,
    val packagName: String,
    val title: String,
    val time: Long,
    val text: String,
    val sortKey: String
)
