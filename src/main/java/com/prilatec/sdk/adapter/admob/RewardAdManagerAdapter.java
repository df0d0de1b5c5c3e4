/*
 * Loads and shows a Google Ad Manager rewarded ad for the reward module. loadAd initializes
 * MobileAds, then loadAdManager resets isComplete, applies the global request configuration and
 * calls RewardedAd.load with RewardListener. A loaded ad is kept in mGoogleReward, given the
 * full-screen callback and reported to the module; showAd presents it with mShowCallback. The
 * reward event sets isComplete, which lets the dismissal callback tell a skipped view from a
 * completed one.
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
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class RewardAdManagerAdapter extends RewardBidmad {

    /**
     * 어댑터 식별 코드 (로그 및 콜백에 사용).
     */
    private static final String nSuccesCode = "41350b05-4415-44b2-8e17-b5fe52d1bd6e";

    /**
     * 구글 AdManager reward Object.
     */
    private RewardedAd mGoogleReward = null;

    /**
     * 생성자 - 비드매드 광고 종류와 광고에 사용되는 Object를 받아 초기화한다.
     * @param br Reward 광고 Class
     * @param ai ad 관련 entry Object
     * @param arpm arpm Object.
     */
    public RewardAdManagerAdapter(RewardModule br, AdEntry ai, ARPMEntry arpm) {
        super(br, ai, arpm);
    }

    /**
     * 구글 AdManager 보상 광고 로드시 호출 되는 Listener.
     **/
    private RewardedAdLoadCallback RewardListener = new RewardedAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError errorCode) {
            LogUtil.write_Log(nSuccesCode, "onRewardedVideoAdFailedToLoad error : " + errorCode.getCode());
            // Clearing the ad on failure makes a later showAd call do nothing.
            mGoogleReward = null;
            BMAdError ae = new BMAdError(301);
            ae.printMsg();
            switch (errorCode.getCode()) {
                case 3:
                    mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
                    break;
                default:
                    mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                    break;
            }
        }

        @Override
        public void onAdLoaded(RewardedAd banner) {
            LogUtil.write_Log(nSuccesCode,"onRewardedVideoAdLoaded");
            mGoogleReward = banner;
            // The full-screen callback is attached before the module hears of the load, so click,
            // dismiss and show events of this ad reach rewardListener.
            mGoogleReward.setFullScreenContentCallback(rewardListener);

            // The module's code is set to this adapter's code just before it is told an ad loaded.
            mReward.nSuccesCode = nSuccesCode;
            mReward.loadAd(adEntry);
        }
    };

    /**
     * 구글 AdManager 보상 광고시 호출 되는 Listener.
     **/
    private FullScreenContentCallback rewardListener = new FullScreenContentCallback() {
        @Override
        public void onAdClicked() {
            LogUtil.write_Log(nSuccesCode, "onAdClicked");
            mReward.loadClicked(adEntry);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            LogUtil.write_Log(nSuccesCode, "onAdDismissedFullScreenContent");
            // A dismissal without a prior reward event is reported as a skip first; a close is
            // reported in both cases.
            if(!isComplete){
                LogUtil.write_Log(nSuccesCode, "Skip");
                mReward.loadSkipped(adEntry);
            }

            LogUtil.write_Log(nSuccesCode,"onRewardedVideoClosed");
            mReward.loadClosed(adEntry);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            LogUtil.write_Log(nSuccesCode, "onAdFailedToShowFullScreenContent");
            // A failed show is reported to the module only as a close, with no failure or skip
            // event.
            mReward.loadClosed(adEntry);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            LogUtil.write_Log(nSuccesCode, "onAdShowedFullScreenContent");
            // The reference is dropped once the ad is on screen, so each loaded ad can be shown
            // only once and a second showAd call does nothing.
            mGoogleReward = null;
        }


    };

    OnUserEarnedRewardListener mShowCallback = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            LogUtil.write_Log(nSuccesCode, "onUserEarnedReward");
            isComplete = true;
            mReward.loadCompleted(adEntry);
        }
    };


    /**
     * AdManager 보상 광고를 셋팅한다.
     */
    private void loadAdManager() {
        // Reset before every load so a reward flag from an earlier ad cannot suppress the skip
        // report for the next one.
        isComplete = false;
        RequestConfiguration.Builder reqConfigBuilder = new RequestConfiguration.Builder();
        RequestConfiguration requestConfiguration = reqConfigBuilder.build();
        if(!Common.getGgTestDeviceid().isEmpty()) {
            List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());
            requestConfiguration = requestConfiguration.toBuilder().setTestDeviceIds(testDeviceIds).build();
        }

        if(AdOption.getInstance().isChildDirected()) {
            requestConfiguration = requestConfiguration.toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
        }
        MobileAds.setRequestConfiguration(requestConfiguration);

        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        RewardedAd.load(mReward.getCurrentActivity(), adEntry.getAdcode(), adRequest, RewardListener);
    }

    /**
     * 네트워크 Ad Loaded 여부를 확인 후 결과를 반환하며, Module에서 사용한다.
     * @return result Loaded 여부를 반환한다.
     */
    @Override
    public boolean isLoaded() {
        // Load state comes from the module rather than from mGoogleReward.
        return mReward.isLoaded();
    }

    /**
     * Ad Loading시 호출되는 Override Method.
     */
    @Override
    public void loadAd() {
        try {
            LogUtil.write_Log(nSuccesCode, "Adcode : " + adEntry.getAdcode());
            MobileAds.initialize(mReward.getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadAdManager();
                }
            });

        } catch (Exception e) {
            BMAdError ae = new BMAdError(102);
            ae.printMsg(nSuccesCode, e.getMessage());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }

    /**
     * Ad Show된 경우 호출되는 Override Method.
     */
    @Override
    public void showAd() {
        if(mGoogleReward != null) {
            // The module is notified of the show right after the show call; when no ad is held,
            // neither the show nor the notification happens.
            mGoogleReward.show(mReward.getCurrentActivity(), mShowCallback);
            mReward.showAd(adEntry);
        }
    }
}
