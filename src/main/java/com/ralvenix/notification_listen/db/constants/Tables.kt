/*
 * Central table name constants, so references spell each name identically.
 */
package com.ralvenix.notification_listen.db.constants

object Tables {
    const val TargetPackageTableName = "targetPackageTableName"
    const val NotificationTableName = "Notification"
    const val NotificationGroupTableName = "NotificationGroup"
}
