/*
 * Loads and shows a Google Mobile Ads interstitial for an InterstitialModule, reporting load,
 * failure and close events back to it. loadAd initializes MobileAds, and when that completes,
 * loadAdMob sets the process-wide request configuration and requests an InterstitialAd for the
 * entry's ad code. GoogleInterstitial holds the loaded ad from onAdLoaded until the ad reports
 * being on screen or a load fails. showAd only acts while it is set, and shows it in mActivity.
 */
package com.prilatec.sdk.adapter.admob;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.interstitial.InterstitialBidmad;
import com.prilatec.sdk.interstitial.InterstitialModule;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class InterstitialAdMobAdapter extends InterstitialBidmad {
    /**
     * Tag for this adapter's logs and error messages, and the value stored as nSuccesCode after a
     * successful load.
     */
    private static final String SUCCESS_CODE = "ce56da00-1a18-11e9-9ed2-02c31b446301";

    private InterstitialAd GoogleInterstitial = null;

    public InterstitialAdMobAdapter(final InterstitialModule interstitial, final AdEntry adData, ARPMEntry mArpmEntry) {
        super(interstitial, adData, mArpmEntry);
    }

    @Override
    public boolean isLoaded() {
        return mInterstitial.isLoaded();
    }

    @Override
    public void loadAd() {
        // Only exceptions thrown before initialize returns land in the catch; the request itself
        // runs later in the completion callback.
        try {
            LogUtil.write_Log(SUCCESS_CODE, "Adcode : " + adEntry.getAdcode());
            MobileAds.initialize(mInterstitial.getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadAdMob();
                }
            });
        } catch (Exception ex) {
            new BMAdError(102).printMsg(SUCCESS_CODE, ex.getMessage());
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }

    private void loadAdMob() {
        if (AdOption.getInstance().isUseMute()) {
            // Mute is applied before the request, and this code never unmutes.
            MobileAds.setAppMuted(true);
        }

        RequestConfiguration.Builder bu = new RequestConfiguration.Builder();
        // Starts from default settings, and each optional setting is layered on with toBuilder so
        // that earlier ones are kept.
        RequestConfiguration mRequestConfig = bu.build();

        if (!Common.getGgTestDeviceid().isEmpty()) {
            List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());
            mRequestConfig = mRequestConfig.toBuilder().setTestDeviceIds(testDeviceIds).build();
        }
        // The child-directed tag is added only when AdOption asks for it; either way the
        // configuration is set globally before InterstitialAd.load runs.
        if (AdOption.getInstance().isChildDirected()) {
            MobileAds.setRequestConfiguration(mRequestConfig.toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build());
        } else {
            MobileAds.setRequestConfiguration(mRequestConfig);
        }
        final AdRequest mGoogleInterstitialRequest = new AdRequest.Builder().build();

        InterstitialAd.load(mInterstitial.getContext(), adEntry.getAdcode(), mGoogleInterstitialRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        LogUtil.write_Log(SUCCESS_CODE, "interstitial AD loaded.");
                        GoogleInterstitial = interstitialAd;
                        // The close and show callbacks are attached before the module is told that
                        // the ad loaded.
                        GoogleInterstitial.setFullScreenContentCallback(interstitialListener);

                        mInterstitial.nSuccesCode = SUCCESS_CODE;
                        mInterstitial.loadAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        LogUtil.write_Log(SUCCESS_CODE, "onAdFailedToLoad : " + loadAdError.getCode());
                        // A failed load drops any previously held ad, so showAd will not show it
                        // afterwards.
                        GoogleInterstitial = null;
                        new BMAdError(301).printMsg(SUCCESS_CODE, loadAdError.getMessage());

                        // 3: no fill
                        if (3 == loadAdError.getCode()) {
                            // Only error code 3 maps to TYPE_NOFILL; code 2, for example, maps to
                            // TYPE_FAIL below.
                            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
                        } else {
                            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                        }
                    }
                });
    }

    @Override
    public void showAd() {
        if (GoogleInterstitial != null) {
            // The ad is shown in mActivity and then the module's showAd is called; both steps are
            // skipped when no ad is held.
            GoogleInterstitial.show(mActivity);
            mInterstitial.showAd();
        }
    }

    private FullScreenContentCallback interstitialListener = new FullScreenContentCallback() {

        public void onAdDismissedFullScreenContent() {
            LogUtil.write_Log(SUCCESS_CODE, "onAdClosed");
            // The same loadClose is sent for a dismissal and for a failed show, so the module sees
            // both as a close.
            mInterstitial.loadClose();
        }

        // A failed show is logged and reported to the module as a close. The ad stays held.
        public void onAdFailedToShowFullScreenContent(AdError p0) {
            LogUtil.write_Log(SUCCESS_CODE, "The ad failed to show");
            mInterstitial.loadClose();
        }

        public void onAdImpression() {
            // Keeps the default FullScreenContentCallback behaviour before logging.
            super.onAdImpression();

            LogUtil.write_Log(SUCCESS_CODE, "onAdImpression");
        }

        public void onAdShowedFullScreenContent() {
            // Cleared as soon as the ad is on screen, so showAd needs a fresh load before it acts
            // again.
            GoogleInterstitial = null;
            LogUtil.write_Log(SUCCESS_CODE, "onAdShowedFullScreenContent");

        }
    };
}
