/*
 * Drives the message detail screen: load binds the view model to one message group, streams that
 * group's notifications from the repository and turns each emission into list rows, with one date
 * header row per day, posted to items. refreshUi toggles the visibility pair of the reply input,
 * depending on whether NotificationChangeController allows sending for the group's key. load must
 * run before refreshUi or key is read, since uniqueKey throws until it is assigned. Subscriptions
 * go through addDisposable on the base class.
 */
package com.syvinor.privacy.ui.main.message.detail

import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.ralvenix.notification_listen.controller.NotificationChangeController
import com.ralvenix.notification_listen.repository.NotificationGroupRepository
import com.ralvenix.notification_listen.repository.NotificationRepository
import com.syvinor.privacy.framework.reply.ReplyPresenter
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel
import com.syvinor.privacy.ui.main.message.detail.model.ShowType
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel
import com.syvinor.privacy.ui.main.message.group.options.GroupOptionable
import io.reactivex.rxkotlin.subscribeBy
import org.apache.commons.lang3.time.FastDateFormat
import java.util.Locale
import kotlin.properties.Delegates

class MessageDetailViewModel(
	override val repository: NotificationRepository,
	groupRepositoryByRoom: NotificationGroupRepository,
) : BaseViewModel(repository), GroupOptionable, ReplyPresenter {
	/**
	 * The input starts hidden, with the disabled placeholder shown, until refreshUi decides
	 * otherwise.
	 */
	override val inputMessageVisible: MutableLiveData<Int> = MutableLiveData(GONE)
	override val inputMessageDisabledVisible: MutableLiveData<Int> = MutableLiveData(VISIBLE)
	override val clearVisible: MutableLiveData<Int> = MutableLiveData(GONE)

	override val sendEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
	val items: MutableLiveData<List<MessageDetailModel>> = MutableLiveData()

	override val groupRepository: NotificationGroupRepository = groupRepositoryByRoom

	override val text: MutableLiveData<String> = MutableLiveData("")

	/**
	 * Kotlin runs property initializers and init blocks in source order, so the LiveData fields
	 * declared above already exist when followText runs.
	 */
	init {
		followText()
	}

	/**
	 * Reading this before load assigns it throws IllegalStateException, and so does the key
	 * getter, despite its nullable type.
	 */
	private var uniqueKey: String by Delegates.notNull()

	override val key: String? get() = uniqueKey

	fun load(messengerGroupModel: MessageGroupModel) {
		this.uniqueKey = messengerGroupModel.uniqueKey
		refreshUi()
		// On each emission this subscribes to invalidUnreadCount for the group, then maps every
		// notification to a row. Sent messages get ShowType.SendMessage whatever their type, and
		// dateText, the time formatted at MEDIUM length in the default locale, is the key used for
		// grouping.
		addDisposable(repository.observerByGroupKey(messengerGroupModel.uniqueKey)
			.subscribeBy(onError = { error -> Log.e("MessageDetailViewModel", "Failed to load messages", error) }, onNext = {
				addDisposable(groupRepository.invalidUnreadCount(this.uniqueKey).subscribe())

				val items = ArrayList<MessageDetailModel>()

				val new = it.map { directMessage ->
					MessageDetailModel(
						id = directMessage.id,
						title = directMessage.title,

						text = directMessage.text,
						time = directMessage.time,
						send = directMessage.send,
						type =
							if (directMessage.send)
								ShowType.SendMessage
							else
								ShowType.convert(directMessage.type),
						profilePath = messengerGroupModel.profilePath,
						packageName = messengerGroupModel.packageName,
						dateText = FastDateFormat.getDateInstance(FastDateFormat.MEDIUM, Locale.getDefault()).format(directMessage.time)
					)
				}

				val grouped = LinkedHashMap<String, ArrayList<MessageDetailModel>>()
				for (element in new) {
					// LinkedHashMap keeps the days in first-seen order, and each day keeps the
					// order of the emission.
					val key = element.dateText
					val list: ArrayList<MessageDetailModel> =
						grouped.getOrPut(key) { ArrayList() }
					list.add(element)
				}

				var id = -1L
				grouped.map {
					items.addAll(it.value)
					// The header comes after its day's messages: A and B on day 1 and C on day 2
					// give [A, B, header1, C, header2]. Header ids count down from -1, so each
					// header has a distinct negative id.
					items.add(MessageDetailModel(id, time = 0, dateText = it.key, text = "", title = "", send = false, type = ShowType.Date, packageName = "", profilePath = ""))
					id--
				}

				refreshUi()

				this.items.postValue(items)
			})
		)
	}

	/**
	 * Called at the start of load and again after each emission, so visibility follows the
	 * controller's current answer for this key.
	 */
	override fun refreshUi() {
		if (NotificationChangeController.isSendMessage(uniqueKey)) {
			this.inputMessageVisible.postValue(VISIBLE)
			this.inputMessageDisabledVisible.postValue(GONE)
		} else {
			this.inputMessageVisible.postValue(GONE)
			this.inputMessageDisabledVisible.postValue(VISIBLE)
		}
	}
}
