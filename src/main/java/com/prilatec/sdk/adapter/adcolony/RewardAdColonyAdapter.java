/*
 * Runs AdColony rewarded ads for the host reward module. loadAd refuses to start while an ad is on
 * screen, configures AdColony on the module's activity with the global ad settings, installs a
 * reward listener and requests an ad for the entry's zone. The interstitial listener stores the
 * filled ad and forwards load, no-fill, click and close events to the module with the entry. A
 * static showing flag is set by showAd and cleared on close or expiry.
 */
package com.prilatec.sdk.adapter.adcolony;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.RewardBidmad;
import com.prilatec.sdk.reward.RewardModule;

/**
 * AdColony 리워드 어댑터
 **/

public class RewardAdColonyAdapter extends RewardBidmad {
    /**
     * Filled ad from the last successful request; showAd and onDestroy act on it, and onResume
     * replaces it when it is missing or expired.
     */
    private AdColonyInterstitial adColonyReward;
    private AdColonyAdOptions adOptions;
    /**
     * Static, so one ad showing blocks loading in every instance until a close or expiry callback
     * clears it.
     */
    private static boolean isAdShowing = false;

    private AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
        @Override
        public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
            LogUtil.write_Log(AdColonyAdapter.TAG, "onRequestFilled");
            adColonyReward = adColonyInterstitial;
            // The success code is set to TAG before the module's loadAd is called with the entry.
            mReward.nSuccesCode = AdColonyAdapter.TAG;
            mReward.loadAd(adEntry);
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            LogUtil.write_Log(AdColonyAdapter.TAG, "onRequestNotFilled : " + zone.getZoneID());
            new BMAdError(301).printMsg(AdColonyAdapter.TAG, zone.getZoneID());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
            LogUtil.write_Log(AdColonyAdapter.TAG, "onRewardedVideoAdOpened");
        }

        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            LogUtil.write_Log(AdColonyAdapter.TAG, "onExpiring");
            isAdShowing = false;
        }

        @Override
        public void onClicked(AdColonyInterstitial ad) {
            LogUtil.write_Log(AdColonyAdapter.TAG, "onClicked");
            mReward.loadClicked(adEntry);
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {
            LogUtil.write_Log(AdColonyAdapter.TAG, "OnClosed");
            isAdShowing = false;
            mReward.loadClosed(adEntry);
        }
    };

    public RewardAdColonyAdapter(RewardModule adapter, AdEntry adEntry, ARPMEntry arpmEntry) {
        super(adapter, adEntry, arpmEntry);
    }

    @Override
    public boolean isLoaded() {
        return mReward.isLoaded();
    }

    @Override
    public void loadAd() {
        try {
            LogUtil.write_Log(AdColonyAdapter.TAG, "isAdShowing : " + isAdShowing);

            // A load while an ad is on screen is turned into an exception, so it reports the
            // general failure type and sends no request.
            if (isAdShowing) {
                throw new Exception("AdColony Ads Showing");
            }

            LogUtil.write_Log(AdColonyAdapter.TAG, "APP_ID : " + adEntry.getAdcode());
            LogUtil.write_Log(AdColonyAdapter.TAG, "ZONE_ID : " + adEntry.getPubid());

            AdColonyAppOptions appOptions = new AdColonyAppOptions()
                    .setKeepScreenOn(true);

            if(AdOption.getInstance().isChildDirected()){
                appOptions.setPrivacyFrameworkRequired("COPPA", true);
            }

            if(AdOption.getInstance().getUseServerSideCallback()){
                appOptions.setUserID(AdOption.getInstance().getCuid());
                LogUtil.write_Log(AdColonyAdapter.TAG, "Use Callback-To-Callback 서버");
            } else {
                LogUtil.write_Log(AdColonyAdapter.TAG, "Don't Use Callback-To-Callback 서버");
            }

            AdColony.configure(mActivity, appOptions, adEntry.getAdcode());

            // Set again on each load; a successful reward reports completion to the module, and
            // any other outcome reports a skip.
            AdColony.setRewardListener(new AdColonyRewardListener() {
                @Override
                public void onReward(AdColonyReward reward) {
                    LogUtil.write_Log(AdColonyAdapter.TAG, "AdColony onReward 리워드 ");

                    if(reward.success()){
                        LogUtil.write_Log(AdColonyAdapter.TAG, "OnCompleted");
                        mReward.loadCompleted(adEntry);
                    } else {
                        LogUtil.write_Log(AdColonyAdapter.TAG, "OnSkipped");
                        mReward.loadSkipped(adEntry);
                    }
                }
            });

            AdColony.requestInterstitial(adEntry.getPubid(), listener, adOptions);
        } catch (Exception e){
            new BMAdError(300).printMsg(AdColonyAdapter.TAG, e.getMessage());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }

    @Override
    public void showAd() {
        // Nothing happens when no ad has been filled.
        if (adColonyReward != null) {
            // An expired ad is reported as a general failure rather than shown; the flag is raised
            // before show so a load during playback is refused.
            if(adColonyReward.isExpired()) {
                mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
            } else {
                isAdShowing = true;
                LogUtil.write_Log(AdColonyAdapter.TAG, "isAdShowing Show: " + isAdShowing);
                adColonyReward.show();
                mReward.showAd(adEntry);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (adColonyReward != null) {
            adColonyReward.destroy();
        }
    }

    @Override
    public void onResume() {
        // On resume a new request is sent when nothing is held or the held ad expired, using the
        // same listener and ad options as loadAd.
        if(adColonyReward == null || adColonyReward.isExpired()) {
            AdColony.requestInterstitial(adEntry.getPubid(), listener, adOptions);
        }
    }
}
