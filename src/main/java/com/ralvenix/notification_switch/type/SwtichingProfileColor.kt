/*
 * A fixed palette of 24 profile colors, each holding a color resource id. Callers pick one from
 * any integer through findByOrdinal and turn it into a color value with getColor, which needs a
 * Context because the resource is looked up at run time.
 */
package com.ralvenix.notification_switch.type

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

enum class SwtichingProfileColor(@ColorRes val colorRes: Int) {
    Sundown(com.ralvenix.notification_switch.R.color.sundown),
    Peach(com.ralvenix.notification_switch.R.color.peach),
    Picasso(com.ralvenix.notification_switch.R.color.picasso),
    MagicMint(com.ralvenix.notification_switch.R.color.magic_mint),
    BlizzardBlue(com.ralvenix.notification_switch.R.color.blizzard_blue),
    Perano(com.ralvenix.notification_switch.R.color.perano),
    Wisteria(com.ralvenix.notification_switch.R.color.wisteria),
    Gainsboro(com.ralvenix.notification_switch.R.color.gainsboro),
    RadicalRed(com.ralvenix.notification_switch.R.color.radical_red),
    Rajah(com.ralvenix.notification_switch.R.color.rajah),
    Mustard(com.ralvenix.notification_switch.R.color.mustard),
    MediumAquamarine(com.ralvenix.notification_switch.R.color.medium_aquamarine),
    Malibu(com.ralvenix.notification_switch.R.color.malibu),
    CornflowerBlue(com.ralvenix.notification_switch.R.color.cornflower_blue),
    Amethyst(com.ralvenix.notification_switch.R.color.amethyst),
    Nobel(com.ralvenix.notification_switch.R.color.nobel),
    Carmine(com.ralvenix.notification_switch.R.color.carmine),
    RichGold(com.ralvenix.notification_switch.R.color.rich_gold),
    YukonGold(com.ralvenix.notification_switch.R.color.yukon_gold),
    Orient(com.ralvenix.notification_switch.R.color.orient),
    DarkCerulean(com.ralvenix.notification_switch.R.color.dark_cerulean),
    MidnightBlue(com.ralvenix.notification_switch.R.color.midnight_blue),
    Indigo(com.ralvenix.notification_switch.R.color.indigo),
    Zambezi(com.ralvenix.notification_switch.R.color.zambezi);

    /**
     * Resolves the resource through ContextCompat, so the result follows the Context's current
     * theme and configuration and comes back as a packed ARGB int.
     */
    fun getColor(context: Context): Int = ContextCompat.getColor(context, colorRes)

    companion object {
        // Wraps modulo 24, so 25 gives Peach and 48 gives Sundown. A negative value leaves a
        // negative remainder, and the array index then throws.
        fun findByOrdinal(value: Int): SwtichingProfileColor {
            return values()[value % values().size]
        }
    }
}
