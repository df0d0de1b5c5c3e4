/*
 * Maps each switching screen type to the string resource that labels it.
 */
package com.syvinor.privacy.ui.main.switching.add.select.dialog.screen.convert

import com.ralvenix.notification_switch.type.SwitchingScreenType
import com.syvinor.privacy.R

enum class ScreenStringConverter(val screenType: SwitchingScreenType, val value: Int) {
    Home(SwitchingScreenType.Home, R.string.wallpaper),
    Error(SwitchingScreenType.Error, R.string.error_screen),
    Chat(SwitchingScreenType.Chat, R.string.chat_screen);

    companion object {
        fun findByType(type: SwitchingScreenType): ScreenStringConverter {
            // first throws NoSuchElementException when no constant has this type, so every type
            // passed in needs an entry here.
            return values().first { it.screenType == type }
        }
    }
}
