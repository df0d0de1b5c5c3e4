/*
 * Loads an Ad Manager banner for a host ad view module and reports the outcome back to that
 * module. loadAd starts MobileAds initialization, and only when it completes does loadAdManager
 * build the AdManagerAdView, choose its size from the entry's size string, apply the process-wide
 * request configuration and start the load. The shared AdListener turns Google's callbacks into
 * the module's loadSuccess, loadFailed, loadClicked and loadClose calls, using the inherited
 * mAdview and adEntry. The lifecycle overrides pass pause, resume and destroy on to the Google
 * view once it exists.
 */
package com.prilatec.sdk.adapter.admob;

import android.graphics.Color;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adview.AdViewBidmad;
import com.prilatec.sdk.adview.AdViewModule;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class AdViewAdManagerAdapter extends AdViewBidmad {
    /**
     * Stays null until loadAdManager runs after initialization, which is why each lifecycle method
     * checks it first.
     */
    private AdManagerAdView GoogleAdView = null;

    // Google AD Listener
    private AdListener AdViewListener = new AdListener() {

        @Override
        public void onAdClicked() {
            // Code to be executed when the user has clicked on an ad.
            LogUtil.write_Log(AdMobAdapter.AD_MANAGER_TAG, "onAdClicked");
            if( mAdview != null ) {
                mAdview.loadClicked(adEntry);
            }
        }

        @Override
        public void onAdClosed() {
            // Code to be executed when the user is about to return
            // to the app after tapping on an ad.
            LogUtil.write_Log(AdMobAdapter.AD_MANAGER_TAG, "onAdClosed");
            if( mAdview != null ) {
                mAdview.loadClose();
            }
        }

        //------ Google Ad code error message ------
        // ERROR_CODE_INTERNAL_ERROR = 0;
        // ERROR_CODE_INVALID_REQUEST = 1;
        // ERROR_CODE_NETWORK_ERROR = 2;
        // ERROR_CODE_NO_FILL = 3;
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // Code to be executed when an ad request fails.
            String ErrorReason = "";
            // Codes 0 to 3 get a readable reason; any other code leaves the reason empty, so for
            // example code 9 is logged only as "onAdFailedToLoad : 9".
            switch (error.getCode()) {
                case 0:
                    ErrorReason = "Internal error ";
                    break;
                case 1:
                    ErrorReason = "Invalid request ";
                    break;
                case 2:
                    ErrorReason = "Network Error ";
                    break;
                case 3:
                    ErrorReason = "No fill ";
                    break;
            }
            LogUtil.write_Log(AdMobAdapter.AD_MANAGER_TAG, "onAdFailedToLoad : " + ErrorReason + error.getCode());
            if( mAdview != null ) {
                new BMAdError(301).printMsg(AdMobAdapter.AD_MANAGER_TAG, ErrorReason);
                // Only code 3 is reported as no-fill; every other code, including unknown ones, is
                // reported as a plain failure.
                if (3 == error.getCode()) {
                    mAdview.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
                } else {
                    mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                }
            }
        }

        @Override
        public void onAdLoaded() {
            // Code to be executed when an ad finishes loading.
            LogUtil.write_Log(AdMobAdapter.AD_MANAGER_TAG, "banner AD loaded.");
            // The Google view is added to the module only after a successful load, wrapped by the
            // module's setPlaceCenter, and success is reported after the view is in place.
            mAdview.addView(mAdview.setPlaceCenter(GoogleAdView, adEntry));
            mAdview.setBackgroundColor(Color.TRANSPARENT);
            mAdview.loadSuccess(adEntry);
        }

        @Override
        public void onAdOpened() {
            // Code to be executed when an ad opens an overlay that
            // covers the screen.
            LogUtil.write_Log(AdMobAdapter.AD_MANAGER_TAG, "onAdOpened");
        }

    };

    public AdViewAdManagerAdapter(AdViewModule module, AdEntry adEntry, ARPMEntry arpmEntry) {
        super(module, adEntry, arpmEntry);
    }

    private void loadAdManager(){
        GoogleAdView = new AdManagerAdView(mAdview.getContext());

        ///////////////////////////////// Set the Google Ad Code ID.
        GoogleAdView.setAdUnitId(adEntry.getAdcode());

        ///////////////////////////////// Check the ad size.
        if(adEntry.getbSize().equals("320x100")) {
            // "320x100" selects LARGE_BANNER, "300x250" selects MEDIUM_RECTANGLE, and any other
            // string, including an empty one, falls through to the standard BANNER.
            GoogleAdView.setAdSizes(AdSize.LARGE_BANNER);

        }else if(adEntry.getbSize().equals("300x250")){
            GoogleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);

        }else{
            GoogleAdView.setAdSizes(AdSize.BANNER);
        }

        ///////////////////////////////// Set Google AD Listener.
        GoogleAdView.setAdListener(AdViewListener);

        ///////////////////////////////// Set RequestConfiguration.
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();

        // Starts from a default configuration; each optional setting below is added through
        // toBuilder, so earlier settings carry over into the rebuilt configuration.
        RequestConfiguration requestConfiguration = builder.build();

        // Test device ids are applied only when one is configured, and that single id is wrapped
        // in a one-element list.
        if(!Common.getGgTestDeviceid().isEmpty()) {
            List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());
            requestConfiguration = requestConfiguration.toBuilder().setTestDeviceIds(testDeviceIds).build();
        }

        if( AdOption.getInstance().isChildDirected() ) {
            requestConfiguration = requestConfiguration.toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
        }

        // setRequestConfiguration is global in the Google Mobile Ads SDK, so these settings also
        // apply to later requests from the other adapters.
        MobileAds.setRequestConfiguration(requestConfiguration);

        ///////////////////////////////// Set Google AD request.
        AdManagerAdRequest GoogleRequest_banner = new AdManagerAdRequest.Builder()
                .build();
        ///////////////////////////////// Load the Google ad
        GoogleAdView.loadAd(GoogleRequest_banner);
    }

    @Override
    public void loadAd() {
        // Only exceptions thrown while starting initialization land in the catch; failures of the
        // actual ad load come back later through the listener.
        try {
            LogUtil.write_Log(AdMobAdapter.AD_MANAGER_TAG, "Adcode : " + adEntry.getAdcode() );

            // loadAdManager runs in the completion callback, so the view is only created and
            // loaded once the SDK reports initialization complete.
            MobileAds.initialize(mAdview.getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    LogUtil.write_Log(AdMobAdapter.AD_MANAGER_TAG, "initializeSdk Complete!!");
                    loadAdManager();
                }
            });
        }catch (Exception e){
            new BMAdError(300).printMsg(AdMobAdapter.AD_MANAGER_TAG, e.getMessage());
            mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView
        super.onDestroy();

        // Null when loadAdManager never ran, in which case only the base class is destroyed.
        if (GoogleAdView != null) {
            GoogleAdView.destroy();
        }
    }

    @Override
    public void onPause() {
        // Pause the AdView
        super.onPause();

        if (GoogleAdView != null) {
            GoogleAdView.pause();
        }
    }

    @Override
    public void onResume() {
        // Resume the AdView
        super.onResume();

        if (GoogleAdView != null) {
            GoogleAdView.resume();
        }
    }

}
