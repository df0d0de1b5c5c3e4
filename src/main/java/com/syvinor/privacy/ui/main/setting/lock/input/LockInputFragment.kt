/*
 * First step of setting a lock password: a data-bound fragment whose lock view works with
 * LockInputViewModel, and which, when the view model calls showNextPage, sends the entered text to
 * the confirm step. Subclasses change the prompts and the next-page step by overriding the open
 * members.
 */
package com.syvinor.privacy.ui.main.setting.lock.input

import com.ralvenix.common_resources.R
import com.syvinor.privacy.databinding.FragmentMainSettingLockBinding
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

open class LockInputFragment : BaseFragment<FragmentMainSettingLockBinding, LockInputViewModel>(),
    LockInputNavigator {

    override val layoutId: Int
        get() = com.syvinor.privacy.R.layout.fragment_main_setting_lock

    override val titleResourceId: Int
        get() = R.string.title_lock

    open val titleTextRes: Int = R.string.new_password

    open val normalTextRes: Int = R.string.input_new_password

    open val incorrectTextRes: Int = R.string.incorrect_password

    override val mViewModel: LockInputViewModel by viewModel()

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    override fun bindViewModel() {
        // Uses the open resource ids, so a subclass's overridden texts appear here.
        viewDataBinding.lockView.setNormalText(normalTextRes)
        viewDataBinding.lockView.setIncorrectText(incorrectTextRes)
        viewDataBinding.textView.setText(titleTextRes)
    }

    override fun showNextPage() {
        // Nothing happens if the text value is null.
        mViewModel.text.value?.let { password ->
            showPage(LockInputFragmentDirections.actionConfirm(password))
        }
    }

    override fun convertActivity(): MainActivity {
        return baseActivity as MainActivity
    }
}
