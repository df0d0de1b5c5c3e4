/*
 * Lets an analytics event type build Bundles from its name and actionType. The bundle getter
 * creates a fresh Bundle holding the action type on every access. Each attach or putValue call
 * therefore starts from that base, and nothing accumulates between calls.
 */
package com.ralvenix.framework.analytics

import android.os.Bundle

interface EventBundleProvidable {

    val name: String

    val actionType: EventTypeable

    val bundle: Bundle
        get() = Bundle().also { it.put(actionType) }

    fun attach(bundle: Bundle): Bundle {
        return this.bundle.also {
            it.putAll(bundle)
        }
    }

    fun attach(event: EventTypeable): Bundle {
        return bundle.also {
            it.put(event)
        }
    }

    fun putValue(value: Any): Bundle {
        return bundle.also {
            // Only String, Long and Int values are stored under name; other types leave just the
            // action type.
            when (value) {
                is String -> it.putString(name, value)
                is Long -> it.putLong(name, value)
                is Int -> it.putInt(name, value)
                else -> {
                    // none
                }
            }
        }
    }

    private fun Bundle.put(event: EventTypeable) {
        when (event.value) {
            is String -> putString(event.key, event.value as String)
            is Long -> putLong(event.key, event.value as Long)
            is Int -> putInt(event.key, event.value as Int)
            else -> {
                // none
            }
        }
    }
}
