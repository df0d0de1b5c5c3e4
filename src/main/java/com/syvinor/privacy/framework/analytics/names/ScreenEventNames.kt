/*
 * Enumerates the screen names reported to analytics, each typed as EventNameable.
 */
package com.syvinor.privacy.framework.analytics.names

import com.ralvenix.framework.analytics.EventNameable

enum class ScreenEventNames : EventNameable {
    Chat,
    Chat_Hidden,
    Chat_Room,
    Setting,
    Switching,
    Switching_Add,
    Switching_Edit,
    Switching_Guide,
    Purchase,
    Paid
}
