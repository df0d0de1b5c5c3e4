/*
 * Bottom dialog that offers two ways forward. Its button asks the shared view model's navigator to
 * show the purchase page, and its text view asks it to show a reward ad; either tap then closes
 * the dialog.
 */
package com.syvinor.privacy.ui.main.switching.group.dialog

import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogBottomSwitchActivationOptionBinding
import com.syvinor.privacy.framework.view.BaseBottomDialog
import com.syvinor.privacy.ui.main.switching.group.SwitcingGroupNavigator
import com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel

class SwitchActivationOptionDialog(override val mViewModel: SwitchingGroupViewModel) :
    BaseBottomDialog<DialogBottomSwitchActivationOptionBinding, SwitchingGroupViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom_switch_activation_option
    }


    override fun bindViewModel() {
        (this.viewDataBinding as DialogBottomSwitchActivationOptionBinding).button.setOnClickListener {
            // If the dialog no longer has a context, the tap is ignored: the navigator gets no
            // call and the dialog stays open.
            if (context == null) {
                return@setOnClickListener
            }
            (this.mViewModel.navigator as SwitcingGroupNavigator?)?.showPurchasePage()
            dismiss()
        }
        (this.viewDataBinding as DialogBottomSwitchActivationOptionBinding).textView.setOnClickListener {
            if (context == null) {
                return@setOnClickListener
            }
            (this.mViewModel.navigator as SwitcingGroupNavigator?)?.showRewardAd()
            dismiss()
        }
    }
}
