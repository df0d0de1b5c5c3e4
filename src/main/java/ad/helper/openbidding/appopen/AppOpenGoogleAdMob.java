/*
 * Loads and shows one app-open ad through the Google Mobile Ads SDK on behalf of an AppOpenModule.
 * loadAppOpen stores the module and entry, sets the global request configuration and starts an
 * asynchronous load. The load callback keeps the ad and reports success or failure back to the
 * module. Show may run only after that success callback has stored the ad. It attaches full-screen
 * callbacks that clear the ad and the module's isShowingAd flag and report closing through the
 * module.
 */
package ad.helper.openbidding.appopen;

import ad.helper.openbidding.OBHLog;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Arrays;
import java.util.List;

public class AppOpenGoogleAdMob {

    /**
     * Serves as the log tag and also as the code written to the module's nSuccesCode on load,
     * which is one of the cases AppOpenModule.show and callAdNetwork switch on.
     */
    private String TAG = "ce56da00-1a18-11e9-9ed2-02c31b446301";

    private AppOpenModule mAppOpen;
    private AdEntry adEntry = null;
    private AdOption adOpt = null;

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Set only by onAdLoaded and set back to null once the ad is dismissed or fails to show.
     */
    private AppOpenAd appOpenAd = null;
    private ARPMEntry mLabelEntry;


    public void Show(){

        OBHLog.write(TAG, "AppOpen Show");

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        OBHLog.write(TAG, "AppOpen onAdDismissedFullScreenContent");
                        // Dropping the ad and clearing isShowingAd lets AppOpenModule.show pass
                        // its guard again for the next ad.
                        appOpenAd = null;
                        mAppOpen.isShowingAd = false;
                        mAppOpen.loadClose();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        OBHLog.write(TAG, "AppOpen onAdFailedToShowFullScreenContent");
                        appOpenAd = null;
                        mAppOpen.loadClose();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        OBHLog.write(TAG, "AppOpen onAdShowedFullScreenContent");
                        mAppOpen.isShowingAd = true;
                    }
                };
        // Callbacks are attached before show so that dismissal and failure are seen; appOpenAd is
        // non-null only after onAdLoaded has run.
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(mAppOpen.getCurrentActivity());
        // Reported as soon as show is requested, not from onAdShowedFullScreenContent; the module
        // returns to IDLE here, so its next load fetches a new ad.
        mAppOpen.showAd();
    }

    public void loadAppOpen(AppOpenModule appOpen, AdEntry entry) {
        try{
            mAppOpen = appOpen;
            adEntry = entry;
            adOpt = AdOption.getInstance();

            MobileAds.initialize(appOpen.getCurrentActivity());

            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(final AppOpenAd ad) {
                            appOpenAd = ad;
                            OBHLog.write(TAG, "AppOpen onAppOpenAdLoaded");
                            // Recording TAG as the success code is what makes AppOpenModule.show
                            // route to this object's Show.
                            mAppOpen.nSuccesCode = TAG;
                            mAppOpen.loadAd();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            OBHLog.write(TAG, "AppOpen onAppOpenAdFailedToLoad");
                            BMAdError tmpError = new BMAdError(301);
                            tmpError.printMsg(TAG, loadAdError.getMessage());
                            // No-fill is logged as its own type, so the module's logs tell an
                            // empty response apart from other load errors.
                            if (AdRequest.ERROR_CODE_NO_FILL == loadAdError.getCode()) {
                                mAppOpen.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
                            } else {
                                mAppOpen.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                            }
                        }
                    };

            RequestConfiguration requestConfiguration
                    = new RequestConfiguration.Builder().build();
            // A non-empty test device id is wrapped in a one-element list. Each toBuilder call
            // copies the settings already made, so test ids and the child-directed tag combine.
            if (!Common.getGgTestDeviceid().isEmpty()) {
                List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());
                requestConfiguration =
                        requestConfiguration.toBuilder().setTestDeviceIds(testDeviceIds).build();
            }
            if (adOpt.isChildDirected()) {
                requestConfiguration =
                        requestConfiguration.toBuilder()
                                .setTagForChildDirectedTreatment(
                                        RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                                .build();
            }
            // The configuration is global to the SDK and is set before the load call below so this
            // request uses it.
            MobileAds.setRequestConfiguration(requestConfiguration);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AppOpenAd.load(mAppOpen.getCurrentActivity(), adEntry.getAdcode(), adRequestBuilder.build(), loadCallback);


        }catch (Exception e) {
            // Any exception during setup is reported as a plain failure with error 300, while SDK
            // load errors use 301.
            BMAdError tmpError = new BMAdError(300);
            tmpError.printMsg(TAG, e.getMessage());
            mAppOpen.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }



    }

}
