/*
 * Wraps the notification DAO in RxJava streams that do their work on the IO scheduler and deliver
 * on the Android main thread. It covers single lookups, sort-key existence checks, paged
 * observation by group key and deletion by group key.
 */
package com.ralvenix.notification_listen.repository

import com.ralvenix.framework.repository.RoomRepository
import com.ralvenix.notification_listen.db.dao.NotificationDao
import com.ralvenix.notification_listen.db.model.NotificationModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationRepository(
    override val dao: NotificationDao
) : RoomRepository<NotificationModel, Long> {
    override fun readById(id: Long): Single<NotificationModel> = dao.selectById(id).toSingle()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun existBySortKey(sortKey: String): Single<Boolean> =
        dao.existBySortyKey(sortKey).toSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Without arguments it asks the DAO for offset 0 and limit 100. distinctUntilChanged then
     * skips any emission equal to the previous list.
     */
    fun observerByGroupKey(groupKey: String, offset: Long = 0L,limit:Long=100L): Observable<List<NotificationModel>> =
        dao.selectGroupKey(groupKey, offset, limit)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun deleteByGroupKey(key: String) = dao.deletesByGroupKey(key).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
