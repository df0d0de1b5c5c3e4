/*
 * Lists hidden message groups by reusing the MessageGroupFragment base. It overrides only what
 * differs: the binding slot, title, chat-click event, screen event and landing flag. Koin supplies
 * the view model. Here the hide action works in reverse. It asks for confirmation and then calls
 * exposed for the group, so the group is no longer hidden.
 */
package com.syvinor.privacy.ui.main.message.group.hidden

import android.os.Bundle

import com.ralvenix.common_resources.R as CommonR
import com.ralvenix.framework.analytics.ScreenEvent
import com.syvinor.privacy.R
import com.syvinor.privacy.framework.analytics.names.EventNames
import com.syvinor.privacy.framework.analytics.names.ScreenEventNames
import com.syvinor.privacy.framework.analytics.names.ScreenTypes
import com.syvinor.privacy.framework.view.ConfirmBottomDialog
import com.syvinor.privacy.ui.main.message.group.MessageGroupFragment
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageHiddenFragment : MessageGroupFragment() {
    override val mViewModel: MessageHiddenViewModel by viewModel()

    override val bindingVariable = 5
    override val titleResourceId = CommonR.string.title_message_hidden
    override val chatClickEventName = EventNames.Chat_Hidden_Message_Click
    /**
     * Starts false and setLandingFlag sets it back to false, so on this screen the flag reads
     * false after every call.
     */
    override var landingFlag = false
    override val screenEventName = ScreenEvent(ScreenEventNames.Chat_Hidden, ScreenTypes.Show)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after the base onCreate, so this screen ends up with no options menu whatever the
        // base set up.
        setHasOptionsMenu(false)
    }

    override fun setLandingFlag() {
        landingFlag = false
    }

    /**
     * Replaces the base hide option with a confirm sheet. Only the right button, labelled with the
     * exposed string, has an action attached, and that action calls exposed for this group.
     */
    override fun showHideOption(model: MessageGroupModel) {
        val dialog = ConfirmBottomDialog.Builder()
            .leftButtonColor(R.color.font_color_blue)
            .rightButtonColor(R.color.font_color_blue)
            .leftButtonText(CommonR.string.cancel)
            .rightButtonText(CommonR.string.exposed)
            .titleText(getString(CommonR.string.message_group_exposed_title))
            .rightClickAction { mViewModel.exposed(model) }
            .build()

        showDialog(dialog)
    }
}
