package com.syvinor.privacy.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import com.ralvenix.notification_listen.notification.NotificationMaker
import com.ralvenix.billing.preference.BillingPreference
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.ActivityMainBinding
import com.syvinor.privacy.framework.repository.AdvertisementRepository
import com.syvinor.privacy.framework.view.BaseActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main shell: bottom navigation over navigation_main, the lock overlay while locked and a
 * banner while unpaid.
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(), MainNavigator {
    override val layoutId: Int = R.layout.activity_main
    override val mViewModel: MainViewModel by viewModel()
    private val advertisementRepository: AdvertisementRepository by inject()
    private val topLevel = setOf(R.id.message, R.id.switching, R.id.setting)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.navigator = this
        setSupportActionBar(viewDataBinding.toolbar)
        val navController = getNavController()
        // Wired by hand: NavigationUI needs androidx.customview's Openable, which customview 1.0.0 lacks.
        viewDataBinding.bottomNavigationView.setOnItemSelectedListener { item ->
            navController.navigate(item.itemId, null, NavOptions.Builder().setLaunchSingleTop(true)
                .setPopUpTo(navController.graph.startDestination, false).build())
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.title = destination.label
            supportActionBar?.setDisplayHomeAsUpEnabled(destination.id !in topLevel)
            // The image preview hides the action bar (MessageDetailFragment); any other page shows it.
            if (destination.id != R.id.message_detail_image_preview) supportActionBar?.show()
            viewDataBinding.bottomNavigationView.menu.findItem(destination.id)?.isChecked = true
            applyMessageGroup("", true)
        }
        mViewModel.lockView.observe(this) { viewDataBinding.lockView.root.visibility = it }
        if (BillingPreference.isTrial) {
            val ad = advertisementRepository.popAdvertisement().view
            (ad?.parent as? ViewGroup)?.removeView(ad)
            viewDataBinding.adViewArea.addView(ad)
        }
        showDetailPage(intent)
    }

    // singleTask: a deep link or notification tap forwarded by the splash to a running Main arrives here.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getNavController().handleDeepLink(intent)
        showDetailPage(intent)
    }

    // A tap on the app's replacement notification (NotificationMaker) opens its conversation.
    private fun showDetailPage(intent: Intent?) {
        if (intent?.action == NotificationMaker.Actions.ShowDetailPage.name) {
            getNavController().navigate(R.id.message, bundleOf("unique_key" to intent.getStringExtra(NotificationMaker.BUNDLE_KEY)),
                NavOptions.Builder().setPopUpTo(R.id.message, true).build())
        }
    }

    override fun onSupportNavigateUp(): Boolean =
        getNavController().navigateUp() || super.onSupportNavigateUp()

    /**
     * The bottom navigation steps aside while a reply is being typed in a conversation.
     */
    fun applyMessageGroup(text: String, readStatus: Boolean) {
        viewDataBinding.bottomNavigationView.visibility =
            if (text.isEmpty() || readStatus) View.VISIBLE else View.GONE
    }
}
