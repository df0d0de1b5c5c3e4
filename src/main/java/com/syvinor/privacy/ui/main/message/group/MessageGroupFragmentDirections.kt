/*
 * Builds the navigation action from the group list to a conversation. A private NavDirections
 * carries the group as a Parcelable under "message_group" for R.id.action_message_detail.
 */
package com.syvinor.privacy.ui.main.message.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syvinor.privacy.R
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel

/**
 * The private constructor leaves only the companion factory as the way to build directions.
 */
class MessageGroupFragmentDirections private constructor() {
    private data class ActionMessageDetail(
        val messageGroup: MessageGroupModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_message_detail

        /**
         * The key must match the argument name the destination reads.
         */
        override fun getArguments(): Bundle = Bundle().apply { putParcelable("message_group", messageGroup) }
    }

    companion object {
        /**
         * The private data class is returned as NavDirections, so callers see only the interface.
         */
        fun actionMessageDetail(messageGroup: MessageGroupModel): NavDirections = ActionMessageDetail(messageGroup)
    }
}
