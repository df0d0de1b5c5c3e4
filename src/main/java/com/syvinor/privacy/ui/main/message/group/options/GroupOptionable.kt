/*
 * Default methods turn a group model into repository calls. Star, mute and hide each send the
 * negation of the model's current flag, keyed by its uniqueKey, so every call flips that flag.
 * Read-all always passes true. Implementers supply only the repository.
 */
package com.syvinor.privacy.ui.main.message.group.options

import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel

import io.reactivex.Completable

/**
 * Group Option anything
 *
 */
interface GroupOptionable {

    /**
     * This is the only member an implementer must provide, and every default method below routes
     * through it.
     */
    val groupRepository : NotificationGroupRepository

    /**
     * Group star
     */
    fun starObservable(model: MessageGroupModel): Completable = groupRepository.toggleStar(model.uniqueKey, !model.star)

    /**
     * Group mute
     */
    fun muteObservable(model: MessageGroupModel): Completable = groupRepository.toggleMute(model.uniqueKey, !model.mute)

    /**
     * Group hide
     */
    fun hideObservable(model: MessageGroupModel): Completable = groupRepository.toggleHide(model.uniqueKey, !model.hide)

    /**
     * Read all
     */
    fun readAllObservable(model: MessageGroupModel): Completable = groupRepository.readAll(model.uniqueKey, true)
}
