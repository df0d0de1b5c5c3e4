package com.ralvenix.notification_listen.target

import com.google.gson.Gson
import com.ralvenix.framework.repository.Repository
import com.ralvenix.notification_listen.preference.ChangeListenPreference

/**
 * The messenger packages whose notifications are kept, stored as a JSON array of package names.
 */
object TargetAppRepository : Repository {

    fun update(json: String) {
        ChangeListenPreference.targetList = json
    }

    fun targets(): Set<String> = runCatching {
        Gson().fromJson(ChangeListenPreference.targetList, Array<String>::class.java)?.toSet()
    }.getOrNull() ?: emptySet()
}
