/*
 * Reuses the add screen's state to edit an existing rule. load fetches the rule's conversation by
 * group key and takes the same path as picking a target and a message, which enables the save
 * button.
 */
package com.syvinor.privacy.ui.main.switching.add.edit

import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.ralvenix.notification_switch.repository.NotificationSwitchRepository
import com.syvinor.privacy.ui.main.message.group.toMessageGroupModel
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel
import io.reactivex.rxkotlin.subscribeBy

/**
 * Edits the rule with the given id; its fields are filled in by the fragment.
 */
class SwitchingEditViewModel(
    repository: NotificationSwitchRepository,
    private val groupRepository: NotificationGroupRepository
) : SwitchingAddViewModel(repository, groupRepository) {

    fun load(groupKey: String) {
        addDisposable(groupRepository.readById(groupKey).subscribeBy(onError = {}, onSuccess = {
            groupModel.value = it.toMessageGroupModel()
            setMessageGroup()
        }))
    }

    fun delete() {
        // Deletes whatever id holds, so id must be set to the rule's id first; errors are ignored.
        addDisposable(repository.deleteById(id).subscribeBy(onError = {}))
    }
}
