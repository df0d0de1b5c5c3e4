/*
 * Navigation arguments for the hidden message screen, carried as one optional string under
 * "unique_key" that toBundle writes and fromBundle reads back.
 */
package com.syvinor.privacy.ui.main.message.group.hidden

import android.os.Bundle

import androidx.navigation.NavArgs

data class MessageHiddenFragmentArgs(
    val uniqueKey: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("unique_key", this.uniqueKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageHiddenFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = MessageHiddenFragmentArgs::class.java.classLoader
            val __uniqueKey : String?
            if (bundle.containsKey("unique_key")) {
                __uniqueKey = bundle.getString("unique_key")
            } else {
                __uniqueKey = null
            }
            return MessageHiddenFragmentArgs(__uniqueKey)
        }
    }
}
