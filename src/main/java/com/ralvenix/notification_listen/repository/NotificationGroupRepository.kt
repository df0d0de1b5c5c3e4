/*
 * Exposes notification group records as RxJava streams, with each query and update running on the
 * IO scheduler and delivering on the Android main thread. Observers of hidden or muted groups
 * re-emit only when the list changes. One-shot lookups arrive as Single. Writes such as toggles,
 * deletes and unread-count resets are passed through from the DAO with the same threading.
 */
package com.ralvenix.notification_listen.repository

import com.ralvenix.framework.repository.RoomRepository
import com.ralvenix.notification_listen.db.dao.NotificationGroupDao
import com.ralvenix.notification_listen.db.model.NotificationGroupModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationGroupRepository(
    override val dao: NotificationGroupDao
) : RoomRepository<NotificationGroupModel, String> {

    /**
     * Nothing runs until subscribed. subscribeOn moves the DAO work off the calling thread, and
     * observeOn hands every emission to the main thread, so UI code can consume results directly.
     */
    override fun readAll(): Observable<List<NotificationGroupModel>> = dao.selectAll()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * toSingle makes a missing row arrive as an error instead of an empty result, so subscribers
     * must handle onError.
     */
    override fun readById(id: String): Single<NotificationGroupModel> = dao.selectById(id).toSingle()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * distinctUntilChanged drops an emission whose list equals the previous one, so repeated
     * identical query results do not reach observers again.
     */
    fun observerByHidden(hidden: Boolean): Observable<List<NotificationGroupModel>> =
        dao.selectByHide(hidden)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun observerByMute(muted: Boolean): Observable<List<NotificationGroupModel>> =
        dao.selectByMute(muted)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun deleteById(key: String) = dao.deletesById(key).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun existBySortKey(sortKey: String): Single<Boolean> =
        dao.existBySortyKey(sortKey).toSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun invalidUnreadCount(key: String) = dao.invalidUnReadCountById(key)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun invalidUnreadCount() = dao.invalidUnReadCountAll()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun sendMessage(id: String, text: String, timestamp: Long) =
        dao.sendMessage(id, text, timestamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * andThen starts the unread reset only after dao.readAll completes, and if that step fails the
     * reset never runs. With isAnd false the second step is an already-completed Completable, so
     * only dao.readAll runs.
     */
    fun readAll(groupKey: String, isAnd: Boolean) = dao.readAll(groupKey)
        .andThen(if (isAnd) dao.invalidUnReadCountById(groupKey) else Completable.complete())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun toggleMute(key: String, muted: Boolean) = dao.toggleMute(key, muted)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun toggleHide(key: String, hidden: Boolean) = dao.toggleHide(key, hidden)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun toggleStar(key: String, starred: Boolean) = dao.toggleStar(key, starred)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun unReadAllCount() = dao.unReadAllCount()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun singleReadAll(): Single<List<NotificationGroupModel>> = dao.singleSelectAll()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
