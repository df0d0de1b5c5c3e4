package com.syvinor.privacy.ui.main.switching.add.select.dialog.screen

import com.syvinor.privacy.R
import com.syvinor.privacy.framework.view.BaseBottomDialog
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel

/**
 * Shares the caller's view model, so the screen picked here is visible to the add screen.
 */
class SelectScreenBottomDialog(private val mViewModel: SwitchingAddViewModel) :
    BaseBottomDialog() {

    private val layoutId: Int = R.layout.dialog_bottom_swtich_select_screen

    override fun getMViewModel(): SwitchingAddViewModel {
        return mViewModel
    }

    /**
     * No adapter or listeners are wired; only the layout and view model reach the base dialog.
     */
    override fun bindViewModel() {

    }

    override fun getLayoutId(): Int {
        return layoutId
    }

}
