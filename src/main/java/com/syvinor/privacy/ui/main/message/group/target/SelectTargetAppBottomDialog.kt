/*
 * Bottom sheet that lists target apps from a MessageGroupViewModel. On binding it asks the view
 * model to load items, installs a TargetAppAdapter and pushes each emitted list into it. On
 * destruction it reports back through the view model's dismiss callback.
 */
package com.syvinor.privacy.ui.main.message.group.target

import android.view.WindowManager
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogBottomTargetAppBinding
import com.syvinor.privacy.framework.view.BaseBottomDialog
import com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel
import com.syvinor.privacy.ui.main.setting.dialog.target.adapter.TargetAppAdapter

/**
 * Target app selection
 */
class SelectTargetAppBottomDialog(override val mViewModel: MessageGroupViewModel) : BaseBottomDialog<DialogBottomTargetAppBinding, MessageGroupViewModel>() {

    // dialog_bottom_target_app binds its presenter (4), not a viewModel
    override fun getBindingVariable(): Int = 4

    lateinit var adapter: TargetAppAdapter

    override fun getLayoutId(): Int = R.layout.dialog_bottom_target_app

    override fun bindViewModel() {
        // Resizes the window for the soft keyboard so the list shrinks instead of being covered.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Loading is skipped when the dialog has no context.
        context?.let { mViewModel.loadItems(it) }
        val binding = viewDataBinding
        binding.recyclerView.adapter = TargetAppAdapter(this, mViewModel)
        // The observer follows this dialog's lifecycle. The as? cast turns an update into a no-op
        // if the adapter is of another type.
        mViewModel.targetAppItems.observe(this) { (binding.recyclerView.adapter as? TargetAppAdapter)?.submitList(it) }
    }

    override fun onDestroy() {
        // Runs on every destruction, whether the user closed the sheet or it was torn down, so the
        // view model always hears about it.
        mViewModel.dismissCallback()
        super.onDestroy()
    }
}
