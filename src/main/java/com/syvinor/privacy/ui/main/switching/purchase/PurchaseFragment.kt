/*
 * Shows the subscription purchase screen. Four buttons are each tagged with a product id from the
 * view model and share one click listener, which passes that id to the view model to start the
 * store purchase. On every resume the fragment checks the stored billing state, and if it is no
 * longer a trial it navigates to the paid page through the generated navigation action.
 */
package com.syvinor.privacy.ui.main.switching.purchase

import android.view.View
import com.ralvenix.billing.preference.BillingPreference
import com.ralvenix.common_resources.R.string
import com.ralvenix.framework.analytics.ScreenEvent
import com.ralvenix.framework.analytics.ScreenEventProvicdable
import com.syvinor.privacy.R.layout
import com.syvinor.privacy.databinding.FragmentMainSwtichingPurchaseBinding
import com.syvinor.privacy.framework.analytics.names.ScreenEventNames
import com.syvinor.privacy.framework.analytics.names.ScreenTypes
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

open class PurchaseFragment : BaseFragment<FragmentMainSwtichingPurchaseBinding, PurchaseViewModel>(),
    PurchaseNavigator,
    ScreenEventProvicdable {

    override val titleResourceId: Int
        get() = string.title_premium_label

    override val mViewModel: PurchaseViewModel by viewModel()

    override val layoutId: Int
        get() = layout.fragment_main_swtiching_purchase

    override val screenEventName: ScreenEvent = ScreenEvent(ScreenEventNames.Purchase, ScreenTypes.Show)

    override fun bindNavigator() {
        // Gives the view model a reference back to this fragment through the PurchaseNavigator
        // interface.
        mViewModel.navigator = this
    }

    override fun bindViewModel() {
        // One listener shared by all subscription buttons; each button's tag names its product.
        val listener = View.OnClickListener {
            // The cast requires the clicked view's tag to be a String; the tags set through
            // buttonTag below are the product ids that pay matches.
            mViewModel.pay(requireActivity(), it.tag as String)
        }
        viewDataBinding.premiumTry.buttonTag(mViewModel.trialYearTag)
        viewDataBinding.premiumMonth.buttonTag(mViewModel.monthTag)
        viewDataBinding.premium3months.buttonTag(mViewModel.threeMonthsTag)
        viewDataBinding.premiumYear.buttonTag(mViewModel.yearTag)
        viewDataBinding.premiumTry.buttonClick(listener)
        viewDataBinding.premiumMonth.buttonClick(listener)
        viewDataBinding.premium3months.buttonClick(listener)
        viewDataBinding.premiumYear.buttonClick(listener)

        mViewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, not only at creation, so a billing state that changed while
        // the screen was paused takes effect when the user comes back.
        if (!BillingPreference.isTrial) {
            showPaidPage()
        }
    }

    override fun showPaidPage() {
        val action = PurchaseFragmentDirections.actionSwitchingPaid()
        showPage(action)
    }

    override fun convertActivity(): MainActivity {
        // The cast requires the fragment to be hosted by MainActivity; otherwise it throws
        // ClassCastException.
        return baseActivity as MainActivity
    }
}
