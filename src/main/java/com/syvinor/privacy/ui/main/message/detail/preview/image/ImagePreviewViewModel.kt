/*
 * Adds nothing to BaseViewModel; it only passes the injected NotificationRepository up.
 */
package com.syvinor.privacy.ui.main.message.detail.preview.image

import com.ralvenix.framework.viewmodel.BaseViewModel
import com.ralvenix.notification_listen.repository.NotificationRepository

class ImagePreviewViewModel(repository: NotificationRepository) : BaseViewModel(repository)
