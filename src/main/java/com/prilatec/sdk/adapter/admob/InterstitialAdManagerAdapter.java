/*
 * Loads and shows a Google Ad Manager interstitial for an InterstitialModule and reports each
 * outcome back to it. loadAd starts MobileAds initialization, and its completion callback runs
 * loadAdManager. loadAdManager sets the process-wide request configuration and requests the ad for
 * the entry's ad code. The loaded ad is kept in GoogleInterstitial, which showAd needs; it is
 * cleared on a failed load and once the ad is on screen. Dismissals and failed shows both reach
 * the module as loadClose.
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
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Arrays;
import java.util.List;

public class InterstitialAdManagerAdapter extends InterstitialBidmad {
    /**
     * Used as the tag on every log and error message here, and stored on the module as nSuccesCode
     * when an ad loads.
     */
    private static final String SUCCESS_CODE = "41350b05-4415-44b2-8e17-b5fe52d1bd6e";

    /**
     * A null value means showAd has nothing to show.
     */
    private AdManagerInterstitialAd GoogleInterstitial = null;

    public InterstitialAdManagerAdapter(final InterstitialModule interstitial, final AdEntry adData, ARPMEntry mArpmEntry) {
        super(interstitial, adData, mArpmEntry);
    }

    @Override
    public boolean isLoaded() {
        // Reads the module's state rather than GoogleInterstitial.
        return mInterstitial.isLoaded();
    }

    @Override
    public void loadAd() {
        // The catch covers only what is thrown before initialize returns; loadAdManager runs later
        // in the completion callback, outside this try.
        try {
            LogUtil.write_Log(SUCCESS_CODE, "Adcode : " + adEntry.getAdcode());
            MobileAds.initialize(mInterstitial.getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadAdManager();
                }
            });
        } catch (Exception ex) {
            new BMAdError(102).printMsg(SUCCESS_CODE, ex.getMessage());
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }

    private void loadAdManager() {
        // Muting is process-wide, and this class only ever switches it on, never back off.
        if (AdOption.getInstance().isUseMute()) {
            MobileAds.setAppMuted(true);
        }

        RequestConfiguration.Builder bu = new RequestConfiguration.Builder();
        RequestConfiguration mRequestConfig = bu.build();

        if (!Common.getGgTestDeviceid().isEmpty()) {
            // getGgTestDeviceid gives a single id, which is wrapped in a one-element list; an
            // empty value leaves test devices unset.
            List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());
            mRequestConfig = mRequestConfig.toBuilder().setTestDeviceIds(testDeviceIds).build();
        }
        // toBuilder keeps the test-device ids set above when the child-directed tag is added, and
        // the result applies to later MobileAds requests in the process.
        if (AdOption.getInstance().isChildDirected()) {
            MobileAds.setRequestConfiguration(mRequestConfig.toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build());
        } else {
            MobileAds.setRequestConfiguration(mRequestConfig);
        }
        final AdManagerAdRequest mGoogleInterstitialRequest = new AdManagerAdRequest.Builder().build();

        AdManagerInterstitialAd.load(mInterstitial.getContext(), adEntry.getAdcode(), mGoogleInterstitialRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        LogUtil.write_Log(SUCCESS_CODE, "interstitial AD loaded.");
                        GoogleInterstitial = interstitialAd;
                        GoogleInterstitial.setFullScreenContentCallback(interstitialListener);

                        // nSuccesCode is set before the module's loadAd is called, so it is
                        // already in place when that call runs.
                        mInterstitial.nSuccesCode = SUCCESS_CODE;
                        mInterstitial.loadAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        LogUtil.write_Log(SUCCESS_CODE, "onAdFailedToLoad : " + loadAdError.getCode());
                        // Clearing the ad means a later showAd does nothing until another load
                        // succeeds.
                        GoogleInterstitial = null;
                        new BMAdError(301).printMsg(SUCCESS_CODE, loadAdError.getMessage());

                        // 3: no fill
                        if (3 == loadAdError.getCode()) {
                            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
                        } else {
                            // Any code other than 3, for example 2, is reported as TYPE_FAIL.
                            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                        }
                    }

                });
    }

    @Override
    public void showAd() {
        // With no ad held, neither the SDK show nor the module's showAd is called.
        if (GoogleInterstitial != null) {
            GoogleInterstitial.show(mInterstitial.getCurrentActivity());
            mInterstitial.showAd();
        }
    }

    private FullScreenContentCallback interstitialListener = new FullScreenContentCallback() {

        public void onAdDismissedFullScreenContent() {
            /** Listener to be notified when the full screen ad is dismissed */
            LogUtil.write_Log(SUCCESS_CODE, "onAdDismissedFullScreenContent");
            // A dismissal reaches the module as loadClose, the same call that a failed show makes.
            mInterstitial.loadClose();
        }

        // A failed show is logged and reported to the module as a close. GoogleInterstitial stays
        // set, so a later showAd tries the same ad again.
        public void onAdFailedToShowFullScreenContent(AdError p0) {
            /**  Callback called when an ad fails to show full screen content */
            LogUtil.write_Log(SUCCESS_CODE, "onAdFailedToShowFullScreenContent");
            mInterstitial.loadClose();
        }

        public void onAdImpression() {
            /** Callback invoked when an impression is recorded for an ad */
            LogUtil.write_Log(SUCCESS_CODE, "onAdImpression");
        }

        public void onAdShowedFullScreenContent() {
            /** callback method when full screen content is shown */
            LogUtil.write_Log(SUCCESS_CODE, "onAdShowedFullScreenContent");
            // Clearing the ad here stops showAd from showing it twice, so a new loadAd is needed
            // before the next show.
            GoogleInterstitial = null;
        }
    };

}
