/*
 * Sample activity: it inflates activity_sample through data binding and attaches the Koin-provided
 * SampleViewModel as the layout's viewModel variable. It then sets the binding toolbar as the
 * action bar.
 */
package com.ralvenix.framework.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ralvenix.framework.BR
import com.ralvenix.framework.R
import com.ralvenix.framework.databinding.ActivitySampleBinding
import com.ralvenix.framework.view.AbstractActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Template host of SampleFragment: toolbar, bottom navigation and the navigation host.
 */
class SampleActivity : AbstractActivity() {

    /**
     * Resolved lazily by Koin on first access, which happens in onCreate.
     */
    val mViewModel: SampleViewModel by viewModel()

    override fun getBindingVariable(): Int = BR.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySampleBinding = DataBindingUtil.setContentView(this, R.layout.activity_sample)
        // BR.viewModel is 5, one of the two ids DataBinderMapperImpl can name.
        binding.setVariable(getBindingVariable(), mViewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
    }
}
