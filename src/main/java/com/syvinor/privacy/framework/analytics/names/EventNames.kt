/*
 * Enumerates the analytics event names for chat room actions, hidden message taps, the floating
 * setting toggle and switching screen actions, each usable wherever an EventNameable is expected.
 */
package com.syvinor.privacy.framework.analytics.names

import com.ralvenix.framework.analytics.EventNameable

enum class EventNames : EventNameable {
    Chat_Room_Bookmark_On,
    Chat_Room_Bookmark_Off,
    Chat_Room_Mute_On,
    Chat_Room_Mute_Off,
    Chat_Room_App_Lauch_Click,
    Chat_Room_Click,
    Chat_Hidden_Message_Click,
    Setting_Floating_On,
    Setting_Floating_Off,
    Switching_Add_Click,
    Switching_Subscribe_Infinity_Click,
    Switching_Ad_Click,
    Switching_Count_Show
}
