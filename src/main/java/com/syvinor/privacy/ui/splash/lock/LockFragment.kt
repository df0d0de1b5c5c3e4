/*
 * Hosts the lock screen inside SplashActivity and binds itself as LockViewModel's navigator. When
 * the view model reports a correct entry, openMainActivity starts the main screen and finishes the
 * splash activity. The fragment must sit inside a SplashActivity, because convertActivity casts to
 * it.
 */
package com.syvinor.privacy.ui.splash.lock

import android.os.Bundle
import com.ralvenix.common_resources.R
import com.syvinor.privacy.R as AppR
import com.syvinor.privacy.databinding.FragmentLockBinding
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.splash.SplashActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

open class LockFragment : BaseFragment<FragmentLockBinding, LockViewModel>(), LockNavigator {
    override val bindingVariable = 4
    override val titleResourceId: Int = R.string.title_lock
    override val mViewModel by viewModel<LockViewModel>()
    override val layoutId = AppR.layout.fragment_lock

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideKeyboard()
    }

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    override fun bindViewModel() {

    }

    /**
     * Called from LockViewModel.correctAction. Finishing removes the lock screen from the back
     * stack.
     */
    override fun openMainActivity() {
        startActivity(MainActivity::class)
        convertActivity().finish()
    }

    /**
     * Throws ClassCastException if the hosting activity is not a SplashActivity.
     */
    override fun convertActivity(): SplashActivity {
        return baseActivity as SplashActivity
    }
}
