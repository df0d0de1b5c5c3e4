package com.ralvenix.notification_listen.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.ralvenix.framework.db.dao.RoomDao
import com.ralvenix.notification_listen.db.model.NotificationModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface NotificationDao : RoomDao<NotificationModel, Long> {

    @Query("SELECT * FROM Notification")
    override fun selectAll(): Observable<List<NotificationModel>>

    @Query("SELECT * FROM Notification WHERE id == :id LIMIT 1")
    override fun selectById(id: Long): Maybe<NotificationModel>

    @Query("SELECT EXISTS(SELECT 1 FROM Notification WHERE sort_key == :sortKey)")
    fun existBySortyKey(sortKey: String): Maybe<Boolean>

    /**
     * The same message posted again (same conversation, text and time).
     */
    @Query("SELECT EXISTS(SELECT 1 FROM Notification WHERE group_key == :groupKey AND text == :text AND time == :time)")
    fun existByContent(groupKey: String, text: String, time: Long): Boolean

    /**
     * Newest first, a page of limit rows after offset rows.
     */
    @Query("SELECT * FROM Notification WHERE group_key == :groupKey ORDER BY time DESC LIMIT :limit OFFSET :offset")
    fun selectGroupKey(groupKey: String, offset: Long, limit: Long): Observable<List<NotificationModel>>

    @Query("DELETE FROM Notification WHERE group_key == :groupKey")
    fun deletesByGroupKey(groupKey: String): Completable

    @Query("DELETE FROM Notification")
    override fun deleteAll(): Completable
}
