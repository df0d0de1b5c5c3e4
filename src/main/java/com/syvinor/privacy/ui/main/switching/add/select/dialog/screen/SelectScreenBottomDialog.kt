/*
 * Bottom dialog that inflates the select-screen layout against the shared SwitchingAddViewModel.
 * Its bindViewModel is empty, so this dialog sets up no adapter and starts no loading of its own.
 */
package com.syvinor.privacy.ui.main.switching.add.select.dialog.screen

import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogBottomSwtichSelectScreenBinding
import com.syvinor.privacy.framework.view.BaseBottomDialog
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel

class SelectScreenBottomDialog(override val mViewModel: SwitchingAddViewModel) :
    BaseBottomDialog<DialogBottomSwtichSelectScreenBinding, SwitchingAddViewModel>() {

    private val layoutId: Int = R.layout.dialog_bottom_swtich_select_screen


    override fun bindViewModel() {

    }

    override fun getLayoutId(): Int {
        return layoutId
    }

}
