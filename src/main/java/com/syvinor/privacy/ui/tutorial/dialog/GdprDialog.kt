/*
 * Dialog listing advertising information, driven by the Koin-injected GdprViewModel. bindNavigator
 * makes this fragment the view model's navigator, so the view model can call back to dismiss, open
 * links or run the runnable given at construction.
 */
package com.syvinor.privacy.ui.tutorial.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogGdprBinding
import com.syvinor.privacy.framework.view.BaseDialogFragment
import com.syvinor.privacy.ui.tutorial.dialog.adapter.AdvertisementInfoAdapter

import org.koin.android.ext.android.inject

class GdprDialog(
    val runnable: Runnable? = null
) : BaseDialogFragment<DialogGdprBinding, GdprViewModel>(),
    GdprNavigator {

    override val layoutId: Int = R.layout.dialog_gdpr

    override val mViewModel: GdprViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment reads the style when it later creates the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
    }

    override fun bindViewModel() {
        mViewModel.run {
            viewDataBinding.recyclerView.run {
                // The adapter gets both the fragment and the view model, so list rows can reach
                // either.
                adapter = AdvertisementInfoAdapter(this@GdprDialog, this@GdprDialog.mViewModel)
            }
            // load runs after the adapter is attached.
            load()
        }
    }

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    override fun dismissDialog() {
        super.dismiss()
    }

    override fun showWebPage(link: String) {
        // Nothing opens if the weakly held context is gone; NEW_TASK lets a non-activity context
        // start the browser.
        getWeakContext().get()?.run {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

    }

    override fun showPrivacyPage() {
        // Does nothing while the fragment has no context.
        context?.run {
            getString(R.string.privacy_url).also { link ->
                showWebPage(link)
            }
        }
    }

    override fun excute() {
        runnable?.run()
    }
}
