/*
 * Read-only Room DAO that loads conversations together with their messages, most recently active
 * first.
 */
package com.ralvenix.notification_listen.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ralvenix.framework.db.dao.RoomReadOnlyDao
import com.ralvenix.notification_listen.db.model.NotificationProfileModel
import io.reactivex.Observable

@Dao
interface NotificationProfileDao : RoomReadOnlyDao<NotificationProfileModel, Long> {

    @Transaction
    @Query("SELECT NotificationGroup.* FROM NotificationGroup INNER JOIN Notification ON Notification.group_key = NotificationGroup.unique_key GROUP BY NotificationGroup.unique_key ORDER BY MAX(Notification.time) DESC")
    override fun selectAll(): Observable<List<NotificationProfileModel>>

    @Transaction
    @Query("SELECT NotificationGroup.* FROM NotificationGroup INNER JOIN Notification ON Notification.group_key = NotificationGroup.unique_key GROUP BY NotificationGroup.unique_key ORDER BY MAX(Notification.time) DESC LIMIT :limit")
    fun selectBySize(limit: Long): Observable<List<NotificationProfileModel>>
}
