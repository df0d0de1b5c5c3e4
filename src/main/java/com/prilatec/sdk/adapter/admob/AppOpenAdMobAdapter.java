/*
 * Loads and shows an AdMob app-open ad for an app-open module. loadAd starts MobileAds
 * initialization, and once it completes loadAdMob applies the process-wide request configuration
 * and calls AppOpenAd.load. The load callback keeps the returned ad and signals success by setting
 * the module's nSuccesCode to ADMOB_TAG and calling the module's loadAd. showAd attaches a
 * full-screen callback and shows the kept ad; that callback clears appOpenAd and updates the
 * module's isShowingAd flag, so a further show needs a new load. isLoaded delegates entirely to
 * the module.
 */
package com.prilatec.sdk.adapter.admob;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.appopen.AppOpenBidmad;
import com.prilatec.sdk.appopen.AppOpenModule;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class AppOpenAdMobAdapter extends AppOpenBidmad {
    /**
     * Rebuilt on each loadAdMob call; it reports results through the inherited mAppOpen.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Set in onAdLoaded and cleared to null when the shown ad is dismissed or fails to show.
     */
    private AppOpenAd appOpenAd = null;

    public AppOpenAdMobAdapter(AppOpenModule module, AdEntry adEntry, ARPMEntry arpmentry) {
        super(module, adEntry, arpmentry);
    }


    private void loadAdMob(){
        //////////////////////////////// Google AD Listener.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Code to be executed when an ad request fails.
                        LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "AppOpen onAppOpenAdFailedToLoad");
                        new BMAdError(301).printMsg(AdMobAdapter.ADMOB_TAG, loadAdError.getMessage());
                        // Code 3 is the no-fill code and gets its own log type; every other code
                        // is reported as a plain failure.
                        if( 3 == loadAdError.getCode() ) {
                            mAppOpen.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
                        } else {
                            mAppOpen.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                        }
                    }

                    @Override
                    public void onAdLoaded(final AppOpenAd ad) {
                        // Code to be executed when an ad finishes loading.
                        appOpenAd = ad;
                        LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "AppOpen onAppOpenAdLoaded");
                        // Success reaches the module in two steps: nSuccesCode is set to this
                        // adapter's tag first, then the module's loadAd is called.
                        mAppOpen.nSuccesCode = AdMobAdapter.ADMOB_TAG;
                    mAppOpen.loadAd();
                    }
                };

        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();

        RequestConfiguration requestConfiguration = builder.build();

        if(!Common.getGgTestDeviceid().isEmpty()) {
            List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());
            requestConfiguration = requestConfiguration.toBuilder().setTestDeviceIds(testDeviceIds).build();
        }

        // Reads the child-directed flag from the inherited adOpt, whereas the banner adapters use
        // AdOption.getInstance().
        if( adOpt.isChildDirected() ) {
            requestConfiguration = requestConfiguration.toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
        }

        // Global Google SDK setting, so it also applies to requests made later by the banner
        // adapters.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // The empty request built here goes to AppOpenAd.load together with the module's current
        // activity and the entry's ad code, and the result comes back only through loadCallback.
        AdRequest.Builder GoogleRequestbuilder = new AdRequest.Builder();

        // Load an ad.
        AppOpenAd.load(
                mAppOpen.getCurrentActivity(), mAdEntry.getAdcode(), GoogleRequestbuilder.build(),
                loadCallback);
    }

    @Override
    public boolean isLoaded() {
        // The loaded state comes from the module, not from whether appOpenAd is set.
        return mAppOpen.isLoaded();
    }

    @Override
    public void loadAd() {
        try {
            LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "Adcode : " + mAdEntry.getAdcode() );

            // loadAdMob waits for the completion callback, so AppOpenAd.load is only called after
            // initialization finishes.
            MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadAdMob();
                }
            });

        }catch (Exception e){
            // Only exceptions thrown while starting initialization are caught here; a failed load
            // is reported by loadCallback instead.
            new BMAdError(102).printMsg(AdMobAdapter.ADMOB_TAG, e.getMessage());
            mAppOpen.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }

    @Override
    public void showAd() {
        LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "AppOpen Show");
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {

                    /** Called when full screen content is dismissed. */
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "AppOpen onAdDismissedFullScreenContent");
                        // Dropping the ad after dismissal means another load must complete before
                        // showAd can run again; isShowingAd is reset before the module's
                        // loadClose.
                        appOpenAd = null;
                        mAppOpen.isShowingAd = false;
                        mAppOpen.loadClose();
                    }

                    /** Called when fullscreen content failed to show. */
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "AppOpen onAdFailedToShowFullScreenContent");
                        // A failed show also drops the ad and reports a close, but leaves
                        // isShowingAd as it was.
                        appOpenAd = null;
                        mAppOpen.loadClose();
                    }

                    /** Called when fullscreen content is shown. */
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                        LogUtil.write_Log(AdMobAdapter.ADMOB_TAG, "AppOpen onAdShowedFullScreenContent");
                        // Set only once the SDK confirms the ad is on screen, not when show is
                        // requested.
                        mAppOpen.isShowingAd = true;
                    }
                };

        // Precondition: an ad has loaded. appOpenAd is null before onAdLoaded and after dismissal or
        // a failed show, and calling this then throws NullPointerException.
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(mAppOpen.getCurrentActivity());
        // The module is told right after show is requested; the showed and dismissed callbacks
        // arrive later.
        mAppOpen.showAd();
    }
}
