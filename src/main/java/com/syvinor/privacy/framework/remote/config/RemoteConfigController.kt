/*
 * Starts Firebase, configures Remote Config and copies the fetched values into app and library
 * preferences. initialize must run before config is used, since config is lateinit. Fetches are
 * limited by a one-hour minimum interval, and defaults come from R.xml.remote_config.
 */
package com.syvinor.privacy.framework.remote.config

import android.content.Context
import com.ralvenix.billing.preference.BillingPreference
import com.ralvenix.framework.controller.DisposableController
import com.ralvenix.framework.di.extentions.inject
import com.ralvenix.framework.utils.log.DebugLog
import com.ralvenix.notification_listen.preference.ChangeListenPreference
import com.ralvenix.notification_listen.target.TargetAppRepository
import com.ralvenix.notification_switch.data.preference.SwitchPreference
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.syvinor.privacy.R
import com.syvinor.privacy.data.preference.AppPreference
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executors

object RemoteConfigController : DisposableController {

    private val context by inject<Context>()
    lateinit var config: FirebaseRemoteConfig

    override val compositeDisposable = CompositeDisposable()

    override fun initialize() {
        FirebaseApp.initializeApp(context)
        config = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        config.setConfigSettingsAsync(configSettings)
        config.setDefaultsAsync(R.xml.remote_config)
        val executor = Executors.newSingleThreadExecutor()
        // The completion listener runs on its own single-thread executor, which it shuts down as
        // its first step because the callback fires once for this fetch.
        config.fetchAndActivate().addOnCompleteListener(
            executor,
            OnCompleteListener { task ->
                executor.shutdown()
                DebugLog.d("qa_config", "[update] $task")
                // These values are read whether the fetch succeeded or failed; after a failure,
                // Remote Config returns previously activated or default values.
                SwitchPreference.increaseInHour = config.getLong("switch_increase_in_hour")
                AppPreference.isIgnoreRewardAdNofill = config.getBoolean("reward_ad_nofill_ignore")
                val list = config.getString("gdpr_ad_list")
                AppPreference.gdprList = list
                BillingPreference.floatingDialogAdvertisement =
                    config.getBoolean("floating_dialog_advertisement")
                // The remote target app list is applied only while the target list is not set
                // manually.
                if (!ChangeListenPreference.manualTargetAppList) {
                    val result = config.getString("target_list")
                    DebugLog.d("qa_config", result)
                    TargetAppRepository.update(result)
                }
            }
        )
    }

}
