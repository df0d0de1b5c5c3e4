/*
 * Room data-access interface for the skus table, keyed by the sku string; writes return RxJava
 * Completable, single lookups Maybe, and full reads an Observable list.
 */
package com.ralvenix.billing.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ralvenix.billing.db.model.SkuDetailModel
import com.ralvenix.framework.db.dao.RoomDao
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface SkuDetailDao: RoomDao<SkuDetailModel, String> {
    /**
     * REPLACE makes inserting an existing sku overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(entity: SkuDetailModel): Completable

    @Delete
    override fun delete(entity: SkuDetailModel): Completable

    @Update
    override fun update(entity: SkuDetailModel): Completable

    @Query("DELETE FROM $TABLE_NAME")
    override fun deleteAll(): Completable

    /**
     * Removes each row whose sku is among ids; ids that match no row are ignored.
     */
    @Query("DELETE FROM $TABLE_NAME WHERE  sku in (:ids)")
    override fun deletesById(vararg ids: String): Completable

    /**
     * Completes empty, without error, when no row has that sku.
     */
    @Query("SELECT * FROM $TABLE_NAME WHERE sku == :id LIMIT 1")
    override fun selectById(id: String): Maybe<SkuDetailModel>

    /**
     * Room re-emits the whole table each time the skus table changes.
     */
    @Query("SELECT * FROM $TABLE_NAME")
    override fun selectAll(): Observable<List<SkuDetailModel>>


    companion object {
        const val TABLE_NAME = "skus"
    }
}
