/*
 * Second step of setting a lock password: reuses the input screen with confirm texts, takes the
 * first entry from navigation arguments, and goes back once the view model finds a match.
 */
package com.syvinor.privacy.ui.main.setting.lock.confirm

import androidx.navigation.fragment.navArgs
import com.ralvenix.common_resources.R
import com.syvinor.privacy.ui.main.setting.lock.input.LockInputFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LockConfirmFragment : LockInputFragment(), LockConfirmNavigator {

    override val layoutId: Int
        get() = com.syvinor.privacy.R.layout.fragment_main_setting_lock

    override val titleResourceId: Int
        get() = R.string.title_lock

    override val titleTextRes: Int
        get() = R.string.password_confirm

    override val normalTextRes: Int
        get() = R.string.input_again_password

    override val incorrectTextRes: Int
        get() = R.string.incorrect_password

    override val mViewModel: LockConfirmViewModel by viewModel()

    private val args: LockConfirmFragmentArgs by navArgs()

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Hands the first entry to the view model, whose lateinit password must be set before
        // correct or correctCondition is read.
        mViewModel.password = args.password
    }

    override fun showNextPage() {
        // A matching entry pops back instead of moving forward to another page.
        backPressed()
    }
}
