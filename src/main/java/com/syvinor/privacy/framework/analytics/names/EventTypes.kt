/*
 * Analytics event types, each giving its group as key and its own name as value, e.g. On yields
 * key "Status", value "On".
 */
package com.syvinor.privacy.framework.analytics.names

import com.ralvenix.framework.analytics.EventTypeable

enum class EventTypes(key: Keys? = null): EventTypeable {

    Click(Keys.Action),
    On(Keys.Status),
    Off(Keys.Status),
    Show(Keys.Action);

    enum class Keys {
        Action,
        Status
    }

    override val key: String = key?.name ?: name

    override val value: String = name
}
