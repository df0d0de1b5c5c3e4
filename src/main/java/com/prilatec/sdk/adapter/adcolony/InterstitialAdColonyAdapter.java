/*
 * Drives an AdColony interstitial for the host interstitial module. loadAd configures AdColony on
 * the module's current activity with options from the global ad settings, then requests an ad for
 * the entry's zone. The listener stores the filled ad, sets the module's success code to TAG and
 * tells the module it loaded. showAd plays the stored ad and reports either a show or a failure,
 * and onResume requests a new ad when none is held or the held one expired.
 */
package com.prilatec.sdk.adapter.adcolony;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.interstitial.InterstitialBidmad;
import com.prilatec.sdk.interstitial.InterstitialModule;

/**
 * AdColony 전면 어댑터
 **/

public class InterstitialAdColonyAdapter extends InterstitialBidmad {
    // 전면 광고
    private AdColonyInterstitial mInterstitialAdColony;
    /**
     * Held in a field so the GDPR setting can be read back after configure.
     */
    private AdColonyAppOptions appOptions;

    // 콜백 등록
    private AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
        @Override
        public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
            mInterstitialAdColony = adColonyInterstitial;
            // Set before the module's loadAd call so the success code is already TAG when the
            // module handles the load.
            mInterstitial.nSuccesCode = AdColonyAdapter.TAG;
            mInterstitial.loadAd();
            LogUtil.write_Log(AdColonyAdapter.TAG, "onRequestFilled");
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            LogUtil.write_Log(AdColonyAdapter.TAG, "onRequestNotFilled : " + zone.getZoneID());
            new BMAdError(301).printMsg(AdColonyAdapter.TAG, zone.getZoneID());
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
            LogUtil.write_Log(AdColonyAdapter.TAG, "onRewardedVideoAdOpend");
        }

        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            // On expiry a replacement ad is requested for the same zone, guarded against a missing
            // zone id, and the module is told the ad closed.
            if (adEntry.getPubid() != null) {
                AdColony.requestInterstitial(adEntry.getPubid(), listener);
            }
            LogUtil.write_Log(AdColonyAdapter.TAG, "onExpiring");
            mInterstitial.loadClose();
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {
            LogUtil.write_Log(AdColonyAdapter.TAG, "OnClosed");
            mInterstitial.loadClose();
        }
    };

    public InterstitialAdColonyAdapter(InterstitialModule adapter, AdEntry adEntry, ARPMEntry arpmEntry) {
        super(adapter, adEntry, arpmEntry);
    }

    /**
     * Delegates to the module's own loaded state instead of checking the stored AdColony ad.
     */
    @Override
    public boolean isLoaded() {
        return mInterstitial.isLoaded();
    }

    @Override
    public void loadAd() {
        try {
            appOptions = new AdColonyAppOptions()
                    .setKeepScreenOn(true);

            if(AdOption.getInstance().isChildDirected()){
                appOptions.setPrivacyFrameworkRequired("COPPA", true);
            }

            if(AdOption.getInstance().getUseServerSideCallback()){
                appOptions.setUserID((AdOption.getInstance().getCuid()));
                LogUtil.write_Log(AdColonyAdapter.TAG, "Use Callback-To-Callback 서버");
            } else {
                LogUtil.write_Log(AdColonyAdapter.TAG, "Don't Use Callback-To-Callback 서버");
            }

            AdColony.configure(mInterstitial.getCurrentActivity(), appOptions, adEntry.getAdcode());

            LogUtil.write_Log(AdColonyAdapter.TAG, "UMP status : " + appOptions.getPrivacyFrameworkRequired("GDPR"));

            // Any exception thrown while configuring or requesting lands in the catch below, which
            // reports the general failure log type instead of no-fill.
            AdColony.requestInterstitial(adEntry.getPubid(), listener);
        } catch (Exception e) {
            LogUtil.write_Log(AdColonyAdapter.TAG, "Exception loadInterstitial : "+e.getMessage());
            new BMAdError(300).printMsg();
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }

    @Override
    public void showAd() {
        // With no stored ad the call does nothing; if show returns false the module gets a failure
        // instead of a show event.
        if (mInterstitialAdColony != null) {
            if (mInterstitialAdColony.show()) {
                mInterstitial.showAd();
            } else {
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mInterstitialAdColony != null) {
            mInterstitialAdColony.destroy();
        }
    }

    @Override
    public void onResume() {
        // Refreshes the ad on resume when nothing has been filled yet or the held ad expired,
        // reusing the same listener.
        if(mInterstitialAdColony == null || mInterstitialAdColony.isExpired()) {
            AdColony.requestInterstitial(adEntry.getPubid(), listener);
        }
    }
}
