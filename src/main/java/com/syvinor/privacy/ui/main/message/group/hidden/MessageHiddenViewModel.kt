/*
 * Lists the hidden conversations by reusing the whole group-list view model. The only differences
 * are the hidden filter and an alias for the hide action.
 */
package com.syvinor.privacy.ui.main.message.group.hidden

import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.ralvenix.notification_listen.repository.NotificationRepository
import com.ralvenix.notification_listen.target.TargetAppRepository
import com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel

/**
 * The hidden conversations; exposed shows a group in the main list again.
 */
class MessageHiddenViewModel(
    repository: NotificationGroupRepository,
    notificationRepository: NotificationRepository,
    targetRepository: TargetAppRepository
) : MessageGroupViewModel(repository, notificationRepository, targetRepository) {

    /**
     * Makes loadHistory subscribe to hidden groups instead of visible ones.
     */
    override val hidden = true

    /**
     * Delegates to the inherited hide, so the work is tracked and its errors are dropped like the
     * other group actions.
     */
    fun exposed(model: MessageGroupModel) = hide(model)
}
