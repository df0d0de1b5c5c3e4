/*
 * Bottom dialog for picking a target. It inflates the select-target layout, attaches a
 * SelectTargetAdapter built from this dialog and the shared SwitchingAddViewModel, and then asks
 * the view model to load groups.
 */
package com.syvinor.privacy.ui.main.switching.add.select.dialog.target

import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogBottomSwtichSelectTargetBinding
import com.syvinor.privacy.framework.view.BaseBottomDialog
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel
import com.syvinor.privacy.ui.main.switching.add.select.dialog.target.adapter.SelectTargetAdapter

class SelectTargetBottomDialog(override val mViewModel: SwitchingAddViewModel) :
    BaseBottomDialog<DialogBottomSwtichSelectTargetBinding, SwitchingAddViewModel>() {

    private val layoutId: Int = R.layout.dialog_bottom_swtich_select_target

    override fun bindViewModel() {
        viewDataBinding.recyclerView.adapter =
            SelectTargetAdapter(this, mViewModel)
        // Loading starts each time bindViewModel runs, and only after the adapter is attached.
        mViewModel.loadGroups()
    }


    override fun getLayoutId(): Int {
        return layoutId
    }

}
