/*
 * Looks up one stored SKU detail record by its String id through the DAO, exposing it as an RxJava
 * Single.
 */
package com.ralvenix.billing.repository

import com.ralvenix.billing.db.dao.SkuDetailDao
import com.ralvenix.billing.db.model.SkuDetailModel
import com.ralvenix.framework.repository.RoomRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SkuDetailRepository(override val dao: SkuDetailDao) : RoomRepository<SkuDetailModel, String> {

    /**
     * The query runs on the IO scheduler, and subscribers get the result or error on the Android
     * main thread.
     */
    override fun readById(id: String) = dao.selectById(id).toSingle()
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
}
