/*
 * Room entity for a single message row, linked to its conversation through group_key. An id of 0
 * marks it as unset, so the database generates one on insert.
 */
package com.ralvenix.notification_listen.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralvenix.framework.db.converter.room.PropertyEnumConverter
import com.ralvenix.notification_listen.db.constants.Tables
import com.ralvenix.notification_listen.type.ReceiveType

/**
 * One received (or sent) message of a conversation; group_key is the NotificationGroup's unique_key.
 */
@Entity(tableName = Tables.NotificationTableName)
data class NotificationModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0L,
    @ColumnInfo(name = "type")
    val type: ReceiveType,
    @ColumnInfo(name = "group_key")
    val groupKey: String,
    @ColumnInfo(name = "package_name")
    val packageName: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "text")
    val text: String,
    @ColumnInfo(name = "sort_key")
    val sortKey: String,
    @ColumnInfo(name = "read")
    val read: Boolean,
    @ColumnInfo(name = "send")
    val send: Boolean,
    @ColumnInfo(name = "time")
    val time: Long
) {
    /**
     * Reading compares a stored Number's int value with each constant's ordinal, and writing emits
     * the ordinal as a Long. Reordering the ReceiveType constants therefore changes the meaning of
     * rows already saved, and a stored value that is not a Number matches no constant.
     */
    companion object {
        /** ReceiveType is stored as its ordinal. */
        class TypeConverter : PropertyEnumConverter<ReceiveType>(
            ReceiveType.values(), ReceiveType.Message,
            { type, value -> (value as? Number)?.toInt() == type.ordinal },
            { it.ordinal.toLong() })
    }
}
