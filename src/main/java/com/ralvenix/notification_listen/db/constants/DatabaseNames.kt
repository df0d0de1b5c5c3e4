/*
 * Holds the database name shared by the notification_listen code.
 */
package com.ralvenix.notification_listen.db.constants

object DatabaseNames {
    const val DB_NAME = "notification_listen"
}
