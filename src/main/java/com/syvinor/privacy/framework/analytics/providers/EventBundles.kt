/*
 * Analytics bundle kinds, each tied to the EventTypes entry it reports under. PackageName and
 * Click both report as Click, and Count and Show both report as Show.
 */
package com.syvinor.privacy.framework.analytics.providers

import com.ralvenix.framework.analytics.EventBundleProvidable
import com.ralvenix.framework.analytics.EventTypeable
import com.syvinor.privacy.framework.analytics.names.EventTypes

enum class EventBundles : EventBundleProvidable {

    PackageName {
        override val actionType: EventTypeable = EventTypes.Click
    },
    Click {
        override val actionType: EventTypeable = EventTypes.Click
    },
    Count {
        override val actionType: EventTypeable = EventTypes.Show
    },
    On {
        override val actionType: EventTypeable = EventTypes.On
    },
    Off {
        override val actionType: EventTypeable = EventTypes.Off
    },
    Show {
        override val actionType: EventTypeable = EventTypes.Show
    };
}
