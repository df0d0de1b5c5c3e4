/*
 * Carries one required MessageDetailModel between navigation destinations under the key
 * "message_detail". toBundle and toSavedStateHandle write it, and fromBundle and
 * fromSavedStateHandle read it back and reject a missing or null value. Each path checks the model
 * class at run time, preferring Parcelable over Serializable. It throws
 * UnsupportedOperationException when the class is neither.
 */
package com.syvinor.privacy.ui.main.message.detail.preview.image

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel
import java.io.Serializable

/**
 * Implementing NavArgs lets the fragment's navArgs() delegate build this class through fromBundle
 * from the fragment's arguments.
 */
data class ImagePreviewFragmentArgs(
    val messageDetail: MessageDetailModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model implementing both interfaces is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MessageDetailModel::class.java)) {
            result.putParcelable("message_detail", this.messageDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageDetailModel::class.java)) {
            result.putSerializable("message_detail", this.messageDetail as Serializable)
        } else {
            throw UnsupportedOperationException(
                MessageDetailModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }

    /**
     * Holds the same value and key as toBundle, so fromSavedStateHandle can read it back.
     */
    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MessageDetailModel::class.java)) {
            result.set("message_detail", this.messageDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageDetailModel::class.java)) {
            result.set("message_detail", this.messageDetail as Serializable)
        } else {
            throw UnsupportedOperationException(
                MessageDetailModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImagePreviewFragmentArgs {
            // The bundle gets this class's class loader so it can resolve the app's model class
            // when reading parcelled values.
            bundle.classLoader = ImagePreviewFragmentArgs::class.java.classLoader
            val __messageDetail: MessageDetailModel?
            if (bundle.containsKey("message_detail")) {
                // The key being present is not enough; the model class must still be Parcelable or
                // Serializable before the value is cast.
                if (Parcelable::class.java.isAssignableFrom(MessageDetailModel::class.java)
                    || Serializable::class.java.isAssignableFrom(MessageDetailModel::class.java)
                ) {
                    // A stored value of another type fails here with ClassCastException rather
                    // than with one of the messages below.
                    __messageDetail = bundle.get("message_detail") as MessageDetailModel?
                    if (__messageDetail == null) {
                        // A key that is present but maps to null is rejected, because the property
                        // is non-null.
                        throw IllegalArgumentException("Argument \"message_detail\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        MessageDetailModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // An absent key is an error, since the argument has no default value.
                throw IllegalArgumentException("Required argument \"message_detail\" is missing and does not have an android:defaultValue")
            }

            return ImagePreviewFragmentArgs(__messageDetail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImagePreviewFragmentArgs {
            // Follows fromBundle's contract, throwing the same exceptions for a missing key, a
            // null value or an unsupported model type.
            val __messageDetail: MessageDetailModel?
            if (savedStateHandle.contains("message_detail")) {
                if (Parcelable::class.java.isAssignableFrom(MessageDetailModel::class.java)
                    || Serializable::class.java.isAssignableFrom(MessageDetailModel::class.java)
                ) {
                    // The generic get is an unchecked cast, so a wrong type surfaces only later,
                    // when the value is used as a MessageDetailModel.
                    __messageDetail = savedStateHandle.get<MessageDetailModel>("message_detail")
                    if (__messageDetail == null) {
                        throw IllegalArgumentException("Argument \"message_detail\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(
                        MessageDetailModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"message_detail\" is missing and does not have an android:defaultValue")
            }

            return ImagePreviewFragmentArgs(__messageDetail)
        }
    }
}
