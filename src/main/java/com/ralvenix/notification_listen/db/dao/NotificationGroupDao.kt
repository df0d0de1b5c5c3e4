package com.ralvenix.notification_listen.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralvenix.framework.db.dao.RoomDao
import com.ralvenix.notification_listen.db.model.NotificationGroupModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface NotificationGroupDao : RoomDao<NotificationGroupModel, String> {

    /**
     * REPLACE, so a new message rewrites its conversation row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(entity: NotificationGroupModel): Completable

    @Query("SELECT * FROM NotificationGroup ORDER BY time DESC")
    override fun selectAll(): Observable<List<NotificationGroupModel>>

    @Query("SELECT * FROM NotificationGroup ORDER BY time DESC")
    fun singleSelectAll(): Single<List<NotificationGroupModel>>

    @Query("SELECT * FROM NotificationGroup WHERE unique_key == :id LIMIT 1")
    override fun selectById(id: String): Maybe<NotificationGroupModel>

    @Query("SELECT * FROM NotificationGroup WHERE hide == :hide ORDER BY time DESC")
    fun selectByHide(hide: Boolean): Observable<List<NotificationGroupModel>>

    @Query("SELECT * FROM NotificationGroup WHERE mute == :mute ORDER BY time DESC")
    fun selectByMute(mute: Boolean): Observable<List<NotificationGroupModel>>

    @Query("DELETE FROM NotificationGroup WHERE unique_key IN (:ids)")
    override fun deletesById(vararg ids: String): Completable

    @Query("SELECT EXISTS(SELECT 1 FROM NotificationGroup WHERE sort_key == :sortKey)")
    fun existBySortyKey(sortKey: String): Maybe<Boolean>

    @Query("UPDATE NotificationGroup SET unread_count = 0 WHERE unique_key == :id")
    fun invalidUnReadCountById(id: String): Completable

    @Query("UPDATE NotificationGroup SET unread_count = 0")
    fun invalidUnReadCountAll(): Completable

    /**
     * A sent reply becomes the conversation's last message.
     */
    @Query("UPDATE NotificationGroup SET text = :text, time = :timestamp WHERE unique_key == :id")
    fun sendMessage(id: String, text: String, timestamp: Long): Completable

    /**
     * Marks every message of the conversation read.
     */
    @Query("UPDATE Notification SET read = 1 WHERE group_key == :groupKey")
    fun readAll(groupKey: String): Completable

    @Query("UPDATE NotificationGroup SET mute = :mute WHERE unique_key == :key")
    fun toggleMute(key: String, mute: Boolean): Completable

    @Query("UPDATE NotificationGroup SET hide = :hide WHERE unique_key == :key")
    fun toggleHide(key: String, hide: Boolean): Completable

    @Query("UPDATE NotificationGroup SET star = :star WHERE unique_key == :key")
    fun toggleStar(key: String, star: Boolean): Completable

    @Query("SELECT IFNULL(SUM(unread_count), 0) FROM NotificationGroup")
    fun unReadAllCount(): Observable<Long>

    @Query("DELETE FROM NotificationGroup")
    override fun deleteAll(): Completable
}
