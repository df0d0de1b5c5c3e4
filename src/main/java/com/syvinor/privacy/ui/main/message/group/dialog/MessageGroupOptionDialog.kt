/*
 * Shows a bottom sheet of actions for one message group and sends each tap to the shared view
 * model or to its navigator. Read-all, star and mute act directly through the view model. Delete
 * and hide pass the group to the navigator's showDeleteOption or showHideOption. Every action
 * closes the sheet after it is dispatched.
 */
package com.syvinor.privacy.ui.main.message.group.dialog

import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogBottomMessageGroupOptionBinding
import com.syvinor.privacy.framework.view.RoundedBottomDialog
import com.syvinor.privacy.ui.main.message.group.MessageGroupNavigator
import com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel

class MessageGroupOptionDialog(val model: MessageGroupModel, override val mViewModel: MessageGroupViewModel) : RoundedBottomDialog<DialogBottomMessageGroupOptionBinding, MessageGroupViewModel>() {
    private val layoutId: Int = R.layout.dialog_bottom_message_group_option

    override fun bindViewModel() {
        // Binds the group model to the layout's model variable
        viewDataBinding.setVariable(3, model)
        // Read-all is enabled only when there is something to clear. For example, an unReadCount
        // of 0 disables the button and 3 enables it.
        viewDataBinding.imageViewReadAll.isEnabled = model.unReadCount > 0

        viewDataBinding.imageViewReadAll.setOnClickListener {
            mViewModel.readAll(model)
            dismiss()
        }

        viewDataBinding.imageViewStar.setOnClickListener {
            mViewModel.star(model)
            dismiss()
        }

        viewDataBinding.imageViewMute.setOnClickListener {
            mViewModel.mute(model)
            dismiss()
        }

        // If the view model has no navigator, the safe call skips the option, but the sheet still
        // dismisses.
        viewDataBinding.imageViewDelete.setOnClickListener {
            (mViewModel.navigator as MessageGroupNavigator?)?.showDeleteOption(model)
            dismiss()
        }

        viewDataBinding.imageViewHide.setOnClickListener {
            (mViewModel.navigator as MessageGroupNavigator?)?.showHideOption(model)
            dismiss()
        }
    }


    override fun getLayoutId(): Int {
        return layoutId
    }
}
