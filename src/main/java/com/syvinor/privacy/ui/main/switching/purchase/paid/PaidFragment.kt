/*
 * Shows the current subscription details on the paid screen. The view model fills its text fields
 * from the stored billing data, the manage-subscription button is wired to the view model's cancel
 * call, and the description is italicised when auto-renew is off.
 */
package com.syvinor.privacy.ui.main.switching.purchase.paid

import android.graphics.Typeface
import com.ralvenix.billing.preference.BillingPreference
import com.ralvenix.common_resources.R.string
import com.ralvenix.framework.analytics.ScreenEvent
import com.ralvenix.framework.analytics.ScreenEventProvicdable
import com.syvinor.privacy.R.layout
import com.syvinor.privacy.databinding.FragmentMainSwtichingPaidBinding
import com.syvinor.privacy.framework.analytics.names.ScreenEventNames
import com.syvinor.privacy.framework.analytics.names.ScreenTypes
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaidFragment : BaseFragment<FragmentMainSwtichingPaidBinding, PaidViewModel>(),
    PaidNavigator,
    ScreenEventProvicdable {

    override val titleResourceId: Int
        get() = string.title_premium_label

    override val mViewModel: PaidViewModel by viewModel()

    override val layoutId: Int
        get() = layout.fragment_main_swtiching_paid

    override val screenEventName: ScreenEvent = ScreenEvent(ScreenEventNames.Paid, ScreenTypes.Show)

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    override fun bindViewModel() {
        // The store's subscription page, where the user cancels or changes the subscription.
        viewDataBinding.root.findViewById<android.view.View>(com.syvinor.privacy.R.id.button_manage_subscription)
            ?.setOnClickListener { mViewModel.inActive() }
        // Texts load only when the fragment has a context; if context is null, the fields keep
        // their empty initial values.
        context?.let {
            mViewModel.loadText(it)
        }
        // This is applied once at binding time and reads the stored flag directly rather than
        // going through the view model.
        if (!BillingPreference.autoRenew) {
            viewDataBinding.textViewDescription.setTypeface(
                viewDataBinding.textViewDescription.typeface,
                Typeface.ITALIC
            )
        }
    }

    override fun convertActivity(): MainActivity {
        return baseActivity as MainActivity
    }
}
