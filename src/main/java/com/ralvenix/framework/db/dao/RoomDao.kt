package com.ralvenix.framework.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Interface to operations for query database
 */
@Dao
interface RoomDao<MODEL, ID> : RoomReadOnlyDao<MODEL, ID> {
    /**
     * Insert model to database
     * @param entity
     */
    @Insert
    fun insert(entity: MODEL): Completable

    /**
     * Insert list of models or multiple models with vararg
     * @param entities
     */
    @Insert
    fun inserts(vararg entities: MODEL): Completable

    /**
     * Update model
     * @param entity
     */
    @Update
    fun update(entity: MODEL): Completable

    /**
     * Delete model form database
     * @param entity
     */
    @Delete
    fun delete(entity: MODEL): Completable

    /**
     * Delete model form database by vararg
     * @param entities
     */
    @Delete
    fun deletes(vararg entities: MODEL): Completable

    /**
     * Delete all models form database
     */
    fun deleteAll(): Completable

    /**
     * Select the model with this id; completes empty when there is none
     */
    fun selectById(id: ID): Maybe<MODEL>

    /**
     * Delete models by their ids
     */
    fun deletesById(vararg ids: ID): Completable
}
