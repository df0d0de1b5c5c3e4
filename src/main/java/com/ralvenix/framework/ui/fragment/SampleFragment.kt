/*
 * Fragment that binds the fragment_sample layout to a Koin-injected SampleViewModel under
 * BR.viewModel and registers itself as that view model's navigator.
 */
package com.ralvenix.framework.ui.fragment

import com.ralvenix.framework.BR
import com.ralvenix.framework.R
import com.ralvenix.framework.databinding.FragmentSampleBinding
import com.ralvenix.framework.ui.activity.SampleActivity
import com.ralvenix.framework.view.AbstractFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SampleFragment :
    AbstractFragment<FragmentSampleBinding, SampleViewModel>(), SampleNavigator {

    override val bindingVariable = BR.viewModel
    override val layoutId = R.layout.fragment_sample
    override val mViewModel: SampleViewModel by viewModel()
    override val titleResourceId = R.string.title_sample
    override fun bindViewModel() { }
    override fun bindNavigator() { mViewModel.navigator = this }
    /**
     * The cast throws if the hosting activity is not a SampleActivity.
     */
    override fun convertActivity() = baseActivity as SampleActivity

}
