/*
 * Stores the parsed notifications of target messengers in the database, updates each
 * conversation's group row, and answers conversations through a kept reply action. initialize must
 * run before anything else: it takes the context and repositories from DI. It also subscribes to
 * the group tables, so hiddenGroups, muteGroups and ChangeListenPreference.unReadCount follow the
 * database. Each store or send is tracked in compositeDisposable until it ends, so finish cancels
 * pending work together with those subscriptions. Stores run one after another on the single
 * scheduler.
 */
package com.ralvenix.notification_listen.controller

import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.service.notification.StatusBarNotification
import com.ralvenix.framework.controller.Controller
import com.ralvenix.framework.di.extentions.get
import com.ralvenix.framework.utils.log.DebugLog
import com.ralvenix.notification_listen.db.model.NotificationGroupModel
import com.ralvenix.notification_listen.db.model.NotificationModel
import com.ralvenix.notification_listen.notification.parse.NotificationParser
import com.ralvenix.notification_listen.notification.parse.pojo.StatusBarNotificationInfo
import com.ralvenix.notification_listen.preference.ChangeListenPreference
import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.ralvenix.notification_listen.repository.NotificationRepository
import com.ralvenix.notification_listen.target.TargetAppRepository
import com.ralvenix.notification_listen.type.ReceiveType
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Stores the target messengers' notifications, keeps the reply action of each conversation and
 * caches which conversations are hidden or muted.
 */
object NotificationChangeController : Controller {
    private const val TAG = "qa_NotificationChange"

    // Taken at each start (initialize), so a new application never sees the previous one's database.
    private lateinit var context: Context
    /**
     * Reading these before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var notificationRepository: NotificationRepository
    private lateinit var groupRepository: NotificationGroupRepository

    /**
     * clear, not dispose, is used on finish, so the same container accepts new work after a later
     * initialize.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * One entry per conversation key; a later addMap for the same key replaces the earlier info
     * and action.
     */
    private val replyMap = ConcurrentHashMap<String, Pair<StatusBarNotificationInfo, Notification.Action>>()

    /**
     * The whole set is replaced on each emission, so readers see either the old or the new set,
     * never a half-built one.
     */
    @Volatile
    private var hiddenGroups: Set<String> = emptySet()
    @Volatile
    private var muteGroups: Set<String> = emptySet()
    @Volatile
    var isConnected: Boolean = false
        private set

    /**
     * getExternalFilesDir returns null when external storage is unavailable; internal filesDir is
     * used then.
     */
    private val rootPath: File get() = context.getExternalFilesDir(null) ?: context.filesDir
    /**
     * Recomputed on every read, so it follows rootPath if storage changes.
     */
    val profileParentPath: String get() = File(rootPath, "profile").absolutePath
    val imageParentPath: String get() = File(rootPath, "image").absolutePath

    override fun initialize() {
        context = get()
        notificationRepository = get()
        groupRepository = get()
        // Each emission is reduced to the group keys, which isHiddenGroup then checks.
        compositeDisposable.add(groupRepository.observerByHidden(true)
            .subscribe({ list -> hiddenGroups = list.map { it.uniqueKey }.toSet() }, { DebugLog.exception(it) }))
        compositeDisposable.add(groupRepository.observerByMute(true)
            .subscribe({ list -> muteGroups = list.map { it.uniqueKey }.toSet() }, { DebugLog.exception(it) }))
        compositeDisposable.add(groupRepository.unReadAllCount()
            .subscribe({ ChangeListenPreference.unReadCount = it }, { DebugLog.exception(it) }))
    }

    override fun finish() {
        compositeDisposable.clear()
    }

    fun setConnected(connected: Boolean) {
        isConnected = connected
    }

    /**
     * Exact package name match against the current target list.
     */
    fun isTargetPackage(packageName: String): Boolean = TargetAppRepository.targets().contains(packageName)

    fun isHiddenGroup(key: String): Boolean = hiddenGroups.contains(key)

    /**
     * Only reflects the database after the mute subscription's first emission; until then it is
     * false.
     */
    fun isMuteGroup(key: String): Boolean = muteGroups.contains(key)

    fun addMap(info: StatusBarNotificationInfo, action: Notification.Action) {
        replyMap[info.key] = info to action
    }

    fun isSendMessage(key: String): Boolean = replyMap.containsKey(key)

    /**
     * Stores the messages of a target messenger's notification and updates their conversation.
     */
    fun postNotification(context: Context, statusBarNotification: StatusBarNotification) {
        if (!isTargetPackage(statusBarNotification.packageName)) return
        val infos = NotificationParser.findByPackageName(statusBarNotification.packageName)
            .getStatusBarNotificationInfo(context, statusBarNotification)
            .filter { !it.ignore && (it.text + it.title).isNotBlank() }
        if (infos.isEmpty()) return
        // One store at a time: a conversation's unread count is read, then written.
        subscribeTracked(Completable.fromAction { infos.forEach(::store) }
            .subscribeOn(Schedulers.single()))
    }

    /**
     * The observer is added before subscribing, so finish can cancel work that is still running.
     */
    private fun subscribeTracked(completable: Completable) {
        val observer = object : DisposableCompletableObserver() {
            override fun onComplete() {
                // delete removes without disposing, unlike remove, and keeps the container from
                // growing with finished work.
                compositeDisposable.delete(this)
            }

            override fun onError(e: Throwable) {
                // Errors are logged and not passed on; the failed batch's remaining messages are
                // not stored.
                DebugLog.exception(e)
                compositeDisposable.delete(this)
            }
        }
        compositeDisposable.add(observer)
        completable.subscribe(observer)
    }

    /**
     * Runs blocking on the single scheduler thread: insert the message, then rewrite the group row
     * from its previous values.
     */
    private fun store(info: StatusBarNotificationInfo) {
        val notificationDao = notificationRepository.dao
        val groupDao = groupRepository.dao
        // The same key, text and time already stored means a repost, so the unread count is not
        // raised twice.
        if (notificationDao.existByContent(info.key, info.text, info.time)) return
        notificationDao.insert(NotificationModel(type = info.type, groupKey = info.key, packageName = info.packageName,
            title = info.title, text = info.text, sortKey = info.sortKey, read = false, send = false, time = info.time)).blockingAwait()
        val group = groupDao.selectById(info.key).blockingGet()
        // The group title comes from the notification and falls back to the message title. Text
        // changes only for Message types or a new group. The unread count rises by one, for
        // example 3 to 4, or 0 to 1 for a new group. Star, mute and hide keep their stored values
        // and default to false.
        groupDao.insert(NotificationGroupModel(uniqueKey = info.key, packageName = info.packageName,
            title = info.grorupTitle.ifEmpty { info.title },
            text = if (info.type == ReceiveType.Message || group == null) info.text else group.text,
            profilePath = info.profilePath.ifEmpty { group?.profilePath ?: "" }, sortKey = info.sortKey,
            unreadCount = (group?.unreadCount ?: 0L) + 1, star = group?.star ?: false, mute = group?.mute ?: false,
            hide = group?.hide ?: false, time = info.time)).blockingAwait()
        DebugLog.d(TAG, "stored ${info.packageName} ${info.key}")
    }

    /**
     * Answers the conversation through its kept reply action and stores the sent message.
     */
    fun send(key: String, text: String) {
        // Without a kept reply action for the key, nothing is sent or stored.
        val (info, action) = replyMap[key] ?: return
        // The same text goes under every remote input's result key.
        val results = Bundle().apply { action.remoteInputs.forEach { putCharSequence(it.resultKey, text) } }
        val intent = Intent()
        RemoteInput.addResultsToIntent(action.remoteInputs, intent, results)
        try {
            // A cancelled action is stale, so its entry is dropped and nothing is stored.
            action.actionIntent.send(context, 0, intent)
        } catch (e: PendingIntent.CanceledException) {
            DebugLog.exception(e)
            replyMap.remove(key)
            return
        }
        // For once-reply messengers the action is used up, so isSendMessage turns false until a
        // new notification brings another action.
        if (NotificationParser.findByPackageName(info.packageName).isOnceReply()) {
            replyMap.remove(key)
        }
        val now = System.currentTimeMillis()
        // The sent message is stored as read and sent with an empty sort key, then the group is
        // updated on the io scheduler, not the single one used by store.
        subscribeTracked(notificationRepository.dao.insert(NotificationModel(type = ReceiveType.Message, groupKey = key,
            packageName = info.packageName, title = info.title, text = text, sortKey = "", read = true, send = true, time = now))
            .andThen(groupRepository.dao.sendMessage(key, text, now))
            .subscribeOn(Schedulers.io()))
    }
}
