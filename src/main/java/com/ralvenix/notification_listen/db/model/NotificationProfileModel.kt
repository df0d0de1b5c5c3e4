package com.ralvenix.notification_listen.db.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A joined Notification/NotificationGroup row with every notification of that group.
 */
class NotificationProfileModel {
    @Embedded
    lateinit var groupModel: NotificationGroupModel

    @Relation(parentColumn = "unique_key", entityColumn = "group_key")
    var model: List<NotificationModel> = emptyList()
}
