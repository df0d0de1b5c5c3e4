/*
 * Loads an AdMob banner for a host ad view module and reports the outcome back to that module.
 * loadAd starts MobileAds initialization, and on completion loadAdMob builds the AdView, chooses
 * either a fixed size or an inline adaptive size computed from the layout width, applies the
 * process-wide request configuration and starts the load. The AdListener forwards clicks, closes,
 * failures and successes to the inherited mAdview together with adEntry. The lifecycle overrides
 * pass pause, resume and destroy on to the Google view once it exists.
 */
package com.prilatec.sdk.adapter.admob;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class AdViewAdMobAdapter extends AdViewBidmad {
    /**
     * Created in loadAdMob after initialization; until then it is null, which the lifecycle
     * methods guard against.
     */
    private AdView GoogleAdView = null;

    // Google AD Listener
    private AdListener AdViewListener = new AdListener() {

        @Override
        public void onAdClicked() {
            // Code to be executed when the user has clicked on an ad.
            LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "onAdClicked");
            if( mAdview != null ) {
                mAdview.loadClicked(adEntry);
            }
        }

        @Override
        public void onAdClosed() {
            // Code to be executed when the user is about to return
            // to the app after tapping on an ad.
            LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "onAdClosed");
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
            // Codes 0 to 3 are the documented Google error codes listed above; any other code
            // leaves ErrorReason empty, and only the number appears in the log.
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
            LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "onAdFailedToLoad : " + ErrorReason + error.getCode());
            if( mAdview != null ) {
                new BMAdError(301).printMsg(AdMobAdapter.ADMOB_TAG, ErrorReason);
                // No fill (code 3) is logged under its own type so it can be told apart from real
                // failures; every other code counts as TYPE_FAIL.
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
            LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "banner AD loaded. getWidth = " + GoogleAdView.getAdSize().getWidth());
            LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "banner AD loaded. getHeight = " + GoogleAdView.getAdSize().getHeight());
            // Attaching the view only on success means a failed request adds nothing to the
            // module's layout.
            mAdview.addView(mAdview.setPlaceCenter(GoogleAdView, adEntry));
            mAdview.setBackgroundColor(Color.TRANSPARENT);
            mAdview.loadSuccess(adEntry);
        }

        @Override
        public void onAdOpened() {
            // Code to be executed when an ad opens an overlay that
            // covers the screen.
            LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "onAdOpened");
        }
    };

    public AdViewAdMobAdapter(AdViewModule module, AdEntry adEntry, ARPMEntry arpmEntry) {
        super(module, adEntry, arpmEntry);
    }

    /**
     * Inline adaptive banner size for full banners, sized to the parent view
     * (or the display) width; otherwise the standard banner size.
     * @return the banner size to request
     */
    private AdSize getAdSize(){

        Activity activity = mAdview.getCurrentActivity();

        // Non-full banners, or calls made when no activity is available to read display metrics
        // from, keep the fixed BANNER size of 320x50 dp.
        if( activity == null || mAdview.isFullBanner() == false ) {
            return AdSize.BANNER;
        }

        Display display = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // density converts pixels to dp: a parent 1080 px wide at density 3.0 gives an adWidth of
        // 360.
        float density = outMetrics.density;
        int adWidth = 0;
        // The module's parent width is tried first so the banner fits the container rather than
        // the whole screen.
        View targetView = (View)mAdview.getParent();
        if (targetView != null) {
            float widthPixels = targetView.getWidth();
            LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "targetView widthPixels = " + widthPixels);
            // A parent that hasn't been laid out yet reports width 0, which leaves adWidth at 0
            // and sends the code to the display fallback below.
            adWidth = (int) (widthPixels / density);

        }
        // If targetView is not yet laid out, use the outMetrics width.
        if (adWidth == 0) {
            // Fallback example: a display 1440 px wide at density 3.5 gives 411.43, and the int
            // cast truncates it to 411.
            float widthPixels = outMetrics.widthPixels;
            LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "display widthPixels = " + widthPixels);
            adWidth = (int) (widthPixels / density);

        }

        LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "getAdSize = " + adWidth );
        LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "getAdSize density = " + density );
        // Requests an inline adaptive banner of the computed width with a maximum height of 50 dp.
        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, 50);
    }

    private void loadAdMob(){
        GoogleAdView = new AdView(mAdview.getContext());

        ///////////////////////////////// Set the Google Ad Code ID.
        GoogleAdView.setAdUnitId(adEntry.getAdcode());

        ///////////////////////////////// Check the ad size.
        if(adEntry.getbSize().equals("320x100")) {
            GoogleAdView.setAdSize(AdSize.LARGE_BANNER);

        }else if(adEntry.getbSize().equals("300x250")){
            GoogleAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        }else{

            // Every size string except the two fixed ones goes through getAdSize, so it may become
            // an adaptive size rather than BANNER.
            GoogleAdView.setAdSize(getAdSize());
        }

        ///////////////////////////////// Set Google AD Listener.
        GoogleAdView.setAdListener(AdViewListener);

        ///////////////////////////////// Set RequestConfiguration.
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();

        RequestConfiguration requestConfiguration = builder.build();

        if(!Common.getGgTestDeviceid().isEmpty()) {
            List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());
            requestConfiguration = requestConfiguration.toBuilder().setTestDeviceIds(testDeviceIds).build();
        }

        if( AdOption.getInstance().isChildDirected() ) {
            requestConfiguration = requestConfiguration.toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
        }

        // This configuration is global to the Google SDK, so it also affects requests made later
        // by the other adapters.
        MobileAds.setRequestConfiguration(requestConfiguration);

        ///////////////////////////////// Set Google AD request.
        AdRequest GoogleRequest_banner = new AdRequest.Builder()
                .build();
        ///////////////////////////////// Load the Google ad
        GoogleAdView.loadAd(GoogleRequest_banner);
    }

    @Override
    public void loadAd() {
        try {
            LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "Adcode : " + adEntry.getAdcode() );

            // loadAdMob is deferred to the completion callback so the AdView is built only after
            // initialization finishes.
            MobileAds.initialize(mAdview.getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadAdMob();
                }
            });
        }catch (Exception e){
            // Reports a failure only for exceptions thrown while starting initialization; load
            // errors arrive through onAdFailedToLoad.
            new BMAdError(300).printMsg(AdMobAdapter.ADMOB_TAG, e.getMessage());
            mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView
        super.onDestroy();

        // Null if the load never got past initialization, in which case only the base class
        // cleanup runs.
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
