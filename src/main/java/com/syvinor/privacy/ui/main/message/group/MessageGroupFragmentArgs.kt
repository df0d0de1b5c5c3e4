/*
 * Carries the screen's single navigation argument, a nullable uniqueKey, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "unique_key". A missing key becomes null, so
 * MessageGroupFragmentArgs() equals fromBundle(Bundle()).
 */
package com.syvinor.privacy.ui.main.message.group

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MessageGroupFragmentArgs(
  val uniqueKey: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("unique_key", this.uniqueKey)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("unique_key", this.uniqueKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessageGroupFragmentArgs {
      // The class loader is set before any read, so the bundle can unparcel its contents with this
      // class's loader.
      bundle.setClassLoader(MessageGroupFragmentArgs::class.java.classLoader)
      val __uniqueKey : String?
      if (bundle.containsKey("unique_key")) {
        __uniqueKey = bundle.getString("unique_key")
      } else {
        __uniqueKey = null
      }
      return MessageGroupFragmentArgs(__uniqueKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageGroupFragmentArgs {
      val __uniqueKey : String?
      if (savedStateHandle.contains("unique_key")) {
        // Reads the stored value under the same key that toSavedStateHandle writes.
        __uniqueKey = savedStateHandle["unique_key"]
      } else {
        __uniqueKey = null
      }
      return MessageGroupFragmentArgs(__uniqueKey)
    }
  }
}
