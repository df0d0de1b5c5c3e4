/*
 * Room data access for the NotificationSwitching table, returning RxJava streams and Completables.
 */
package com.ralvenix.notification_switch.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ralvenix.framework.db.dao.RoomDao
import com.ralvenix.notification_switch.db.model.NotificationSwitchModel

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface NotificationSwitchDao : RoomDao<NotificationSwitchModel,Long> {

    /**
     * Room re-emits this Observable whenever the table changes, so subscribers get the full list
     * again after each write.
     */
    @Query("SELECT * FROM NotificationSwitching")
    override fun selectAll(): Observable<List<NotificationSwitchModel>>

    @Query("SELECT * FROM NotificationSwitching WHERE id == :id LIMIT 1")
    override fun selectById(id: Long): Maybe<NotificationSwitchModel>

    @Query("SELECT * FROM NotificationSwitching WHERE state == :state ")
    fun selectByState(state: Boolean): Observable<List<NotificationSwitchModel>>

    /**
     * A row with an existing id is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(entity:NotificationSwitchModel):Completable

    @Query("DELETE FROM NotificationSwitching WHERE  id == :ids")
    fun deleteById(ids: Long):Completable

    /**
     * Each vararg id is bound as one element of the IN list. Passing 3, 7 deletes both rows in one
     * statement.
     */
    @Query("DELETE FROM NotificationSwitching WHERE  id IN (:ids)")
    fun deletesById(vararg ids: Long):Completable

    @Query("DELETE FROM NotificationSwitching")
    override fun deleteAll():Completable

}
