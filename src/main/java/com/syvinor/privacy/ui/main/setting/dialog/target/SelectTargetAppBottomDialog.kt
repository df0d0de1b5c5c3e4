/*
 * Bottom dialog that lists apps the user can pick as targets, backed by the SettingViewModel
 * passed in. On bind it loads items into that view model and attaches a TargetAppAdapter that
 * reads the same view model's targetAppItems. The list redraws whenever that live data emits, and
 * the choices are saved through saveTargetApps when the dialog is destroyed.
 */
package com.syvinor.privacy.ui.main.setting.dialog.target

import android.view.WindowManager
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogBottomTargetAppBinding
import com.syvinor.privacy.framework.view.BaseBottomDialog
import com.syvinor.privacy.ui.main.setting.SettingViewModel
import com.syvinor.privacy.ui.main.setting.dialog.target.adapter.TargetAppAdapter

class SelectTargetAppBottomDialog(
    override val mViewModel: SettingViewModel
) : BaseBottomDialog<DialogBottomTargetAppBinding, SettingViewModel>() {
    override fun getLayoutId(): Int = R.layout.dialog_bottom_target_app
    // dialog_bottom_target_app binds its presenter (4), not a viewModel
    override fun getBindingVariable(): Int = 4
    lateinit var adapter: TargetAppAdapter

    override fun bindViewModel() {
        dialog?.let {
            // Make the window resize when the soft keyboard appears instead of letting the
            // keyboard cover the list.
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        context?.let { mViewModel.loadItems(it) }
        // This dialog is the lifecycle owner for the adapter's observer, and the view model serves
        // as the adapter's SelectTargetable presenter.
        viewDataBinding.recyclerView.adapter = TargetAppAdapter(this, mViewModel)

        mViewModel.targetAppItems.observe(this) {
            // The adapter's own observer only swaps its list without notifying, so this redraw is
            // what refreshes the rows.
            viewDataBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Saving runs on every destroy, including a plain dismissal, and before super.onDestroy
        // tears the dialog down.
        mViewModel.saveTargetApps()
        super.onDestroy()
    }
}
