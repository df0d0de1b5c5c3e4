/*
 * Wraps the notification switch DAO in RxJava streams: each method subscribes on the IO scheduler,
 * so the database work stays off the UI thread, and delivers results on the Android main thread.
 * The two list queries suppress repeated identical lists, so observers react only to real changes.
 */
package com.ralvenix.notification_switch.repository

import com.ralvenix.framework.repository.RoomRepository
import com.ralvenix.notification_switch.db.dao.NotificationSwitchDao
import com.ralvenix.notification_switch.db.model.NotificationSwitchModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationSwitchRepository(
    override val dao: NotificationSwitchDao
) : RoomRepository<NotificationSwitchModel, Long> {

    fun deleteById(id: Long): Completable {
        return dao.deleteById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * distinctUntilChanged compares each list with the previous one by equals, so an emission with
     * equal contents never reaches the subscriber.
     */
    fun observableByState(state: Boolean): Observable<List<NotificationSwitchModel>> {
        return dao.selectByState(state)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observable(): Observable<List<NotificationSwitchModel>> {
        return dao.selectAll()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * toSingle makes a lookup that yields no row reach the subscriber as an error instead of a
     * value.
     */
    override fun readById(id: Long): Single<NotificationSwitchModel> {
        return dao.selectById(id).toSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
