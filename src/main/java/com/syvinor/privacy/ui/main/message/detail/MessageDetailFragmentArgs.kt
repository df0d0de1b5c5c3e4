/*
 * Carries the one required navigation argument of the message detail screen, a MessageGroupModel
 * stored under the key "message_group", between a typed data class and either a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write the model as Parcelable if its class
 * implements Parcelable, otherwise as Serializable, and throw UnsupportedOperationException if it
 * implements neither. The companion's fromBundle and fromSavedStateHandle read it back under the
 * same key. Both readers throw IllegalArgumentException when the key is absent or holds null, so
 * the argument has no default.
 */
package com.syvinor.privacy.ui.main.message.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel
import java.io.Serializable

data class MessageDetailFragmentArgs(
    val messageGroup: MessageGroupModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the runtime instance, so every call takes the
        // same branch; Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(MessageGroupModel::class.java)) {
            result.putParcelable("message_group", this.messageGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageGroupModel::class.java)) {
            result.putSerializable("message_group", this.messageGroup as Serializable)
        } else {
            throw UnsupportedOperationException(MessageGroupModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle  = 
        SavedStateHandle().apply {
            // Same type test as toBundle, run inside apply so that set writes into the new handle;
            // the this@ label is needed because a bare this here is the SavedStateHandle.
            if (Parcelable::class.java.isAssignableFrom(MessageGroupModel::class.java)) {
                set("message_group", this@MessageDetailFragmentArgs.messageGroup as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MessageGroupModel::class.java)) {
                set("message_group", this@MessageDetailFragmentArgs.messageGroup as Serializable)
            } else {
                throw UnsupportedOperationException(MessageGroupModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageDetailFragmentArgs {
            // The class loader is set before any read so that the Bundle can rebuild the model
            // class from its parcelled form.
            bundle.classLoader = MessageDetailFragmentArgs::class.java.classLoader
            val __messageGroup : MessageGroupModel?
            if (bundle.containsKey("message_group")) {
                if (Parcelable::class.java.isAssignableFrom(MessageGroupModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(MessageGroupModel::class.java)) {
                    // get returns the stored object however it was written, so one nullable cast
                    // covers both the Parcelable and the Serializable case.
                    __messageGroup = bundle.get("message_group") as MessageGroupModel?
                } else {
                    throw UnsupportedOperationException(MessageGroupModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with its own message, apart
                // from the missing-key case below.
                if (__messageGroup == null) {
                    throw IllegalArgumentException("""Argument "message_group" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message_group\" is missing and does not have an android:defaultValue")
            }
            return MessageDetailFragmentArgs(__messageGroup)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageDetailFragmentArgs {
            val __messageGroup : MessageGroupModel?
            if (savedStateHandle.contains("message_group")) {
                if (Parcelable::class.java.isAssignableFrom(MessageGroupModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(MessageGroupModel::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the typed get casts whatever
                    // value the handle holds for the key.
                    __messageGroup = savedStateHandle.get<MessageGroupModel?>("message_group")
                } else {
                    throw UnsupportedOperationException(MessageGroupModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__messageGroup == null) {
                    throw IllegalArgumentException("""Argument "message_group" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message_group\" is missing and does not have an android:defaultValue")
            }
            return MessageDetailFragmentArgs(__messageGroup)
        }
    }
}
