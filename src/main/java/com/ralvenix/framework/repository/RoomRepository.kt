/*
 * Read-write repository contract over a Room DAO. Each default operation forwards to the matching
 * dao call, subscribes on the RxJava io scheduler and observes on the Android main thread, so
 * callers can react on the UI thread without blocking it. Implementers supply dao and readById,
 * and migration is an empty default hook.
 */
package com.ralvenix.framework.repository

import com.ralvenix.framework.db.dao.RoomDao
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface RoomRepository<T : Any, ID : Any> : Repository {

    val dao: RoomDao<T, ID>

    fun migration() { }

    fun readAll() = dao.selectAll()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun readById(id: ID): Single<out T>

    fun insert(entity: T) = dao.insert(entity)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The spread operator forwards the vararg entities to the DAO's own vararg parameter.
     */
    fun inserts(vararg entities: T) = dao.inserts(*entities)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun update(entities: T) = dao.update(entities)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun deletes(vararg entities: T) = dao.deletes(*entities)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun delete(entities: T) = dao.delete(entities)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun deleteAll() = dao.deleteAll()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
