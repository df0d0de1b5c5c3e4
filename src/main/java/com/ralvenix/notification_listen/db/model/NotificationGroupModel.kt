package com.ralvenix.notification_listen.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralvenix.notification_listen.db.constants.Tables

/**
 * One conversation: its last message, unread count and the user's star/mute/hide choices.
 */
@Entity(tableName = Tables.NotificationGroupTableName)
data class NotificationGroupModel(
    @PrimaryKey
    @ColumnInfo(name = "unique_key")
    val uniqueKey: String,
    @ColumnInfo(name = "package_name")
    val packageName: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "text")
    val text: String,
    @ColumnInfo(name = "profile_path")
    val profilePath: String,
    @ColumnInfo(name = "sort_key")
    val sortKey: String,
    @ColumnInfo(name = "unread_count")
    val unreadCount: Long,
    @ColumnInfo(name = "star")
    val star: Boolean,
    @ColumnInfo(name = "mute")
    val mute: Boolean,
    @ColumnInfo(name = "hide")
    val hide: Boolean,
    @ColumnInfo(name = "time")
    val time: Long
)
