/*
 * Wraps a Google Mobile Ads rewarded ad behind the RewardBidmad contract and passes each load,
 * show, reward, click, skip and close event to the shared mReward module. loadAd starts MobileAds
 * initialization, and only its completion callback calls loadAdMob, which sets the global request
 * configuration and calls RewardedAd.load. adLoadCallback stores the loaded ad in mRewardedAds,
 * attaches rewardListener and reports the load. showAd plays the stored ad, and rewardListener
 * clears it once it is on screen. isComplete, set by the reward listener, decides on dismissal
 * whether a skip is reported before the close.
 */
package com.prilatec.sdk.adapter.admob;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.RewardBidmad;
import com.prilatec.sdk.reward.RewardModule;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import java.util.Arrays;
import java.util.List;

public class RewardAdMobAdapter extends RewardBidmad {
    private static final String TAG = "ce56da00-1a18-11e9-9ed2-02c31b446301";

    /**
     * Set true when the user earns the reward, and read on dismissal to tell a finished view from
     * a skip.
     */
    private boolean isComplete = false;
    /**
     * Loaded ad that is ready to show. It is null before a load succeeds, after a failed load and
     * once the ad has been shown.
     */
    private RewardedAd mRewardedAds;

    private OnInitializationCompleteListener onInitializationCompleteListener = new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
            LogUtil.write_Log(TAG ,"reward initializeSDK onInitializationComplete");

        }
    };

    public RewardAdMobAdapter(RewardModule rewardModule, AdEntry adEntry, ARPMEntry entry) {
        super(rewardModule, adEntry, entry);

    }

    @Override
    public boolean isLoaded() {
        // Loaded state comes from the shared reward module, which adLoadCallback notifies through
        // mReward.loadAd, not from mRewardedAds.
        return mReward.isLoaded();
    }

    @Override
    public void loadAd() {
        try {
            LogUtil.write_Log(TAG, "Adcode : " + adEntry.getAdcode());

            // Loading waits for SDK initialization, so the request configuration in loadAdMob is
            // applied only after MobileAds reports it is ready.
            MobileAds.initialize(mReward.getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            loadAdMob();
                        }
            });
        } catch (Exception e) {
            // A failure while starting initialization is logged as error 102 and reported as a
            // generic fail, not a no-fill.
            new BMAdError(102).printMsg(TAG, e.getMessage());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }

    private void loadAdMob(){
        // Starts from an empty configuration. Each optional setting below rebuilds it through
        // toBuilder, so earlier settings carry over.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

        if(AdOption.getInstance().isUseMute()) {
            MobileAds.setAppMuted(true);
        }

        /*
        테스트 광고 Id 여부 처리를 위한 RequestConfiguration 생성
         */
        if(!Common.getGgTestDeviceid().isEmpty()) {
            // The single configured id is wrapped in a one-element list. An empty value skips
            // test-device setup entirely.
            List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());
            requestConfiguration = requestConfiguration
                    .toBuilder()
                    .setTestDeviceIds(testDeviceIds)
                    .build();
        }

        // 아동 대상 설정 시 child-directed 태그 적용
        if(AdOption.getInstance().isChildDirected()){
            requestConfiguration = requestConfiguration
                    .toBuilder()
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                    .build();
        }

        // The configuration is global to MobileAds and is set before RewardedAd.load, so this
        // request picks up the test-device and child-directed flags.
        MobileAds.setRequestConfiguration(requestConfiguration);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives asynchronously in adLoadCallback. The ad unit id is this entry's
        // adcode.
        RewardedAd.load(mReward.getCurrentActivity(),  adEntry.getAdcode(), adRequest, adLoadCallback);
    }

    @Override
    public void showAd() {
        OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                LogUtil.write_Log(TAG, "onRewardedVideoCompleted");
                // Marks the view as complete so the later dismissal does not report a skip.
                // loadCompleted is the module's reward notice.
                isComplete = true;
                mReward.loadCompleted(adEntry);
            }
        };

        // Nothing is shown when no ad is loaded or the last one was already shown, and the module
        // is not told of a show in that case.
        if(mRewardedAds !=null) {
            mRewardedAds.show(mActivity, onUserEarnedRewardListener);
            mReward.showAd(adEntry);
        }
    }

    protected RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            LogUtil.write_Log(TAG, "onRewardedVideoAdFailedToLoad error : " + adError.getCode());
            mRewardedAds = null;
            new BMAdError(301).printMsg(TAG, adError.getMessage());
            // A no-fill error code is reported as TYPE_NOFILL; every other load error is reported
            // as TYPE_FAIL, and both are logged as error 301.
            if (AdRequest.ERROR_CODE_NO_FILL == adError.getCode()) {
                mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
            } else {
                mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
            }
        }

        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            LogUtil.write_Log(TAG, "onRewardedVideoAdLoaded");
            mRewardedAds = rewardedAd;

            // With server-side callbacks on, the user id from AdOption is attached to the loaded
            // ad before any show, so the verification callback carries it.
            if(AdOption.getInstance().getUseServerSideCallback()) {
                //서버 보상형 콜백
                ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                        .setUserId(AdOption.getInstance().getCuid())
                        .build();

                mRewardedAds.setServerSideVerificationOptions(options);
            }
            mRewardedAds.setFullScreenContentCallback(rewardListener);
            // Records which adapter supplied the fill before reporting the load to the module.
            mReward.nSuccesCode = TAG;
            mReward.loadAd(adEntry);
        }
    };

    private FullScreenContentCallback rewardListener = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            LogUtil.write_Log(TAG, "onAdDismissedFullScreenContent");
            // Without an earned reward the dismissal is first reported as a skip. The close is
            // reported after it in both cases.
            if (!isComplete) {
                LogUtil.write_Log(TAG, "Skip");
                mReward.loadSkipped(adEntry);
            }

            LogUtil.write_Log(TAG, "onRewardedVideoClosed");
            mReward.loadClosed(adEntry);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            LogUtil.write_Log(TAG, "onAdFailedToShowFullScreenContent");
            // A failed show is reported only as a close, with no skip or error notice, and
            // mRewardedAds is left as it was.
            mReward.loadClosed(adEntry);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            LogUtil.write_Log(TAG, "onAdShowedFullScreenContent");
            // Clears the ad once it is on screen, so showAd cannot play it a second time.
            mRewardedAds = null;
        }

        @Override
        public void onAdClicked() {
            LogUtil.write_Log(TAG, "onAdClicked");
            mReward.loadClicked(adEntry);
        }

    };

}
