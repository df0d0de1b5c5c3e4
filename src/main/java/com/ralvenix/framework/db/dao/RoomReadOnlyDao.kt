package com.ralvenix.framework.db.dao

import io.reactivex.Observable

/**
 * Read side shared by every DAO, also by those of views that cannot be written.
 */
interface RoomReadOnlyDao<MODEL, ID> {
    /**
     * Select all models; emits again whenever the table changes.
     */
    fun selectAll(): Observable<List<MODEL>>
}
