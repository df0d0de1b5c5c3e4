/*
 * Consent states whose ordinals the two helpers compare against stored integers.
 */
package com.ralvenix.framework.state

enum class GdprState {
    None,
    Ignore, Gdpr;

    companion object {
        fun isGdprNone(ordinal: Int): Boolean = None.ordinal == ordinal
        fun isGdprUser(ordinal: Int): Boolean = Gdpr.ordinal == ordinal
    }
}
