/*
 * Lists the navigation actions that leave the message detail screen; the only one,
 * ActionImagePreview, pairs the action id R.id.action_image_preview with a MessageDetailModel
 * packed under the key "message_detail". Callers use the companion factory actionImagePreview,
 * which returns the action typed as NavDirections, and the private constructor keeps the outer
 * class from being created.
 */
package com.syvinor.privacy.ui.main.message.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.syvinor.privacy.R
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel
import java.io.Serializable

abstract class MessageDetailFragmentDirections private constructor() {
    data class ActionImagePreview(
        val messageDetail: MessageDetailModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_image_preview
  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun getArguments(): Bundle {
      val result = Bundle()
      // A new Bundle is built on each call, choosing Parcelable over Serializable from the
      // declared class; UnsupportedOperationException is thrown if the model implements neither.
      if (Parcelable::class.java.isAssignableFrom(MessageDetailModel::class.java)) {
        result.putParcelable("message_detail", this.messageDetail as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MessageDetailModel::class.java)) {
        result.putSerializable("message_detail", this.messageDetail as Serializable)
      } else {
        throw UnsupportedOperationException(MessageDetailModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
    }

    companion object {
        fun actionImagePreview(messageDetail: MessageDetailModel): NavDirections =
                ActionImagePreview(messageDetail)
    }
}
