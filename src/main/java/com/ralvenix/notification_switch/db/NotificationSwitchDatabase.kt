/*
 * Room database that holds only the NotificationSwitching rule table at schema version 2, with no
 * exported schema file.
 */
package com.ralvenix.notification_switch.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ralvenix.notification_switch.db.dao.NotificationSwitchDao
import com.ralvenix.notification_switch.db.model.NotificationSwitchModel

@Database(entities = [NotificationSwitchModel::class], version = 2, exportSchema = false)
abstract class NotificationSwitchDatabase : RoomDatabase() {
    abstract fun notificationGroupDao(): NotificationSwitchDao
}
