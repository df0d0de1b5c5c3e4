/*
 * Bottom dialog that confirms switching the app icon. The left text view only dismisses it, while
 * the right one passes the current context to the shared SettingViewModel's appIconSwitching and
 * then dismisses.
 */
package com.syvinor.privacy.ui.main.setting.dialog.icon.switching

import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogBottomSwtichAppIconBinding
import com.syvinor.privacy.framework.view.BaseBottomDialog
import com.syvinor.privacy.ui.main.setting.SettingViewModel

class AppIconSwitchingBottomDialog(
    override val mViewModel: SettingViewModel
) : BaseBottomDialog<DialogBottomSwtichAppIconBinding, SettingViewModel>() {
    override fun getLayoutId(): Int = R.layout.dialog_bottom_swtich_app_icon

    override fun bindViewModel() {
        viewDataBinding.textViewLeft.setOnClickListener {
            dismiss()
        }

        viewDataBinding.textViewRight.setOnClickListener {
            // The context is null once the dialog is detached, so the switch is skipped then, but
            // the dialog still closes.
            context?.let { mViewModel.appIconSwitching(it) }
            dismiss()
        }
    }
}
