/*
 * Read-only repository contract where readAll runs the DAO's selectAll on the RxJava io scheduler
 * and delivers results on the Android main thread.
 */
package com.ralvenix.framework.repository

import com.ralvenix.framework.db.dao.RoomReadOnlyDao
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface RoomReadOnlyRepository<T : Any, ID : Any> : Repository {

    val dao: RoomReadOnlyDao<T, ID>

    fun migration() { }

    fun readAll() = dao.selectAll()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun readById(id: ID): Single<T>
}
