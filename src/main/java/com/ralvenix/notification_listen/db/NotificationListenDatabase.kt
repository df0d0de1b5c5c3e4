package com.ralvenix.notification_listen.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ralvenix.notification_listen.db.dao.NotificationDao
import com.ralvenix.notification_listen.db.dao.NotificationGroupDao
import com.ralvenix.notification_listen.db.dao.NotificationProfileDao
import com.ralvenix.notification_listen.db.model.NotificationGroupModel
import com.ralvenix.notification_listen.db.model.NotificationModel

/**
 * Opened under DatabaseNames.DB_NAME.
 */
@Database(entities = [NotificationModel::class, NotificationGroupModel::class], version = 1, exportSchema = false)
abstract class NotificationListenDatabase : RoomDatabase() {
    abstract fun notificationDao(): NotificationDao
    abstract fun notificationGroupDao(): NotificationGroupDao
    abstract fun notificationProfileDao(): NotificationProfileDao
}
