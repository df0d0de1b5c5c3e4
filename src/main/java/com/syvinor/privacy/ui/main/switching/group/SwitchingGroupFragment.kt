/*
 * Lists the switching groups and acts as the navigator for SwitchingGroupViewModel, turning view
 * model callbacks into dialogs, page changes and analytics events. The base class calls
 * bindNavigator and bindViewModel; the second attaches the list adapter and then starts load. Each
 * resume either opens the guide page or refreshes the view model and rebuilds the options menu.
 * That rebuild re-evaluates whether the trial-time item is visible. The add, purchase and reward
 * actions send a click event before they move.
 */
package com.syvinor.privacy.ui.main.switching.group

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.ralvenix.billing.preference.BillingPreference
import com.ralvenix.common_resources.R as CommonR
import com.ralvenix.framework.analytics.AnalyticsEvent
import com.ralvenix.framework.analytics.ScreenEvent
import com.ralvenix.framework.analytics.ScreenEventProvicdable
import com.ralvenix.notification_switch.controller.TimeCheckController
import com.syvinor.privacy.R
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.databinding.FragmentMainSwtichingGroupBinding
import com.syvinor.privacy.framework.analytics.names.EventNames
import com.syvinor.privacy.framework.analytics.names.ScreenEventNames
import com.syvinor.privacy.framework.analytics.names.ScreenTypes
import com.syvinor.privacy.framework.analytics.providers.EventBundles
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.ui.ad.reward.RewardActivity
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.main.switching.group.adapter.SwtichingGroupAdapter
import com.syvinor.privacy.ui.main.switching.group.dialog.SwitchActivationOptionDialog
import com.syvinor.privacy.ui.main.switching.group.dialog.SwitchActivationStatusDialog
import com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SwitchingGroupFragment : BaseFragment<FragmentMainSwtichingGroupBinding, SwitchingGroupViewModel>(),
    SwitcingGroupNavigator, ScreenEventProvicdable {

    override val layoutId: Int
        get() = R.layout.fragment_main_swtiching_group

    /**
     * Supplied by Koin's viewModel delegate.
     */
    override val mViewModel: SwitchingGroupViewModel by viewModel()

    override val screenEventName: ScreenEvent = ScreenEvent(ScreenEventNames.Switching, ScreenTypes.Show)

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    /**
     * The adapter gets the view's lifecycle owner, not the fragment's, and is attached before load
     * runs.
     */
    override fun bindViewModel() {
        val adapter =
            SwtichingGroupAdapter(
                owner = viewLifecycleOwner,
                viewModel = mViewModel
            )

        viewDataBinding.recyclerView.adapter = adapter

        mViewModel.load()
    }

    override val titleResourceId: Int
        get() = CommonR.string.title_switching

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called, so the trial-time item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_switching, menu)
    }

    /**
     * Returning true marks the trial-time selection handled; other items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.switching_trial_time -> {
                showActivationStatusDialog()

                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Visible only when both hold: a trial that TimeCheckController reports unavailable hides
        // the item, and so does a non-trial with time available.
        val isVisible = BillingPreference.isTrial && TimeCheckController.isAvaliable()
        menu.findItem(R.id.switching_trial_time).isVisible = isVisible
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        // Each resume with the guide flag set goes to the guide page and skips refreshUi.
        if (AppPreference.isSwichingGuideEnabled) {
            showGuidePage()
        } else {
            refreshUi()
        }
    }

    override fun refreshUi() {
        mViewModel.refreshUi()

        // Invalidating the menu leads to onPrepareOptionsMenu, so the trial-time item follows the
        // current billing and time state.
        convertActivity().invalidateOptionsMenu()
    }

    override fun showActivationStatusDialog() {
        showDialog(
            SwitchActivationStatusDialog(
                mViewModel = mViewModel
            )
        )
    }

    override fun showActiviationOptionDialog() {
        showDialog(
            SwitchActivationOptionDialog(
                mViewModel = mViewModel
            )
        )
    }

    override fun showAddPage() {
        send(
            AnalyticsEvent(
                EventNames.Switching_Add_Click,
                EventBundles.Click.bundle
            )
        )
        // Navigates by the raw action id, while the other pages go through
        // SwitchingGroupFragmentDirections.
        showPage(R.id.action_switching_add)
    }

    /**
     * The chosen group goes to the edit page as the "switching_group" argument.
     */
    override fun showEditPage(model: SwitchingGroupModel) {
        showPage(
            SwitchingGroupFragmentDirections.actionSwitchingEdit(
                model
            )
        )
    }

    override fun showGuidePage() {
        showPage(SwitchingGroupFragmentDirections.actionSwitchingGuide())
    }

    override fun showPurchasePage() {
        send(
            AnalyticsEvent(
                EventNames.Switching_Subscribe_Infinity_Click,
                EventBundles.Click.bundle
            )
        )
        showPage(SwitchingGroupFragmentDirections.actionSwitchingPurchase())
    }

    override fun showRewardAd() {
        send(
            AnalyticsEvent(
                EventNames.Switching_Ad_Click,
                EventBundles.Click.bundle
            )
        )
        // Sends the click event before the reward screen starts.
        startActivity(RewardActivity::class)
    }

    /**
     * Throws ClassCastException if the host activity is not MainActivity.
     */
    override fun convertActivity(): MainActivity {
        return baseActivity as MainActivity
    }
}
