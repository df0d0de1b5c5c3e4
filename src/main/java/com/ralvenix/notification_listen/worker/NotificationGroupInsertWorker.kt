package com.ralvenix.notification_listen.worker

/**
 * Holds the conversation key used when a parser finds no key of its own.
 */
class NotificationGroupInsertWorker {
    companion object {
        const val key: String = "NotificationGroupInsertWorker"
    }
}
