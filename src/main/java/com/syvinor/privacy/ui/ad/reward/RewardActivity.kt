/*
 * Shows a rewarded ad, but only when BillingPreference.isTrial is set, then closes itself. In that
 * case onCreate attaches a listener and loads the ad. The first onLoadAd hides the progress bar
 * and shows the ad. On completion, or on a failed load, the activity finishes, sometimes after
 * TimeCheckController refreshes its interval. onResume closes the activity at once when isTrial is
 * false.
 */
package com.syvinor.privacy.ui.ad.reward

import ad.helper.openbidding.reward.BidmadRewardAd
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.ralvenix.billing.preference.BillingPreference
import com.ralvenix.notification_switch.controller.TimeCheckController
import com.prilatec.sdk.BMAdError
import com.prilatec.sdk.reward.RewardListener
import com.ralvenix.common_resources.R as CommonResourcesR
import com.syvinor.privacy.R
import com.syvinor.privacy.data.preference.AppPreference
import timber.log.Timber

class RewardActivity : AppCompatActivity() {
    private lateinit var rewardedVideoAd: BidmadRewardAd
    lateinit var progressBar: ProgressBar

    /**
     * Set on the first onLoadAd so show() runs at most once, even if that callback fires again.
     */
    private var isShowAd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reward)

        progressBar = findViewById(R.id.progress_bar)!!

        // When isTrial is false nothing loads here, and the onResume that follows finishes the
        // activity.
        if (BillingPreference.isTrial) {
            rewardedVideoAd = BidmadRewardAd(this, getString(CommonResourcesR.string.adop_reward)).also { ad ->
                ad.setRewardListener(object : RewardListener {
                    override fun onLoadAd() {
                        Timber.e("onLoadAd")
                        if (!isShowAd) {
                            isShowAd = true
                            progressBar.visibility = View.GONE

                            rewardedVideoAd.show()
                        }
                    }

                    override fun onShowAd() {

                    }

                    override fun onClickAd() {

                    }

                    override fun onLoadFailAd(error: BMAdError?) {
                        Timber.e("error [${error?.msg}] [${error?.errorcode}]")

                        // With isIgnoreRewardAdNofill set, a failed load is treated like a
                        // completion: the interval is refreshed and finish() runs from its
                        // callback. Otherwise the activity finishes at once.
                        if (AppPreference.isIgnoreRewardAdNofill) {
                            TimeCheckController.refreshTimeInterval(this@RewardActivity) {
                                finish()
                            }
                        } else {
                            finish()
                        }
                    }

                    override fun onCloseAd() {

                    }

                    override fun onCompleteAd() {

                        // Unlike the fail path, finish() here does not wait for the refresh, which
                        // is given an empty callback.
                        TimeCheckController.refreshTimeInterval(this@RewardActivity) {}
                        finish()
                    }

                    override fun onSkipAd() {

                    }
                })

                // Loading starts only after the listener is attached, so onLoadAd and onLoadFailAd
                // can reach it.
                ad.load()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (!BillingPreference.isTrial) {
            finish()
        }
    }
}
