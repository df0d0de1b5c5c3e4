/*
 * Gives read-only access to notification profile rows, running queries on the IO scheduler and
 * delivering results on the main thread.
 */
package com.ralvenix.notification_listen.repository

import com.ralvenix.framework.repository.RoomReadOnlyRepository
import com.ralvenix.notification_listen.db.dao.NotificationProfileDao
import com.ralvenix.notification_listen.db.model.NotificationProfileModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationProfileRepository(
    override val dao: NotificationProfileDao
) : RoomReadOnlyRepository<NotificationProfileModel, Long> {

    override fun readAll(): Observable<List<NotificationProfileModel>> = dao.selectAll()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Throws as soon as it is called instead of returning an erroring Single, so callers must not
     * reach it through the repository interface.
     */
    override fun readById(id: Long): Single<NotificationProfileModel> {
        throw RuntimeException("NotificationProfileModel This is view table!")
    }

    /**
     * The size argument is passed unchanged to the DAO query.
     */
    fun readBySize(size: Long): Observable<List<NotificationProfileModel>> = dao.selectBySize(size)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
