/*
 * Connects Unity Ads rewarded ads to the reward module. loadAd initializes the Unity Ads SDK with
 * the entry's adcode when it is not yet initialized, then loads the placement named by getPubid.
 * loadListener reports the load result to mReward. showAd can first commit a server ID taken from
 * the CUID, then shows the placement and forwards click, completion, skip and close events to
 * mReward. isLoaded leaves readiness entirely to mReward.
 */
package com.prilatec.sdk.adapter.unityads;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.RewardBidmad;
import com.prilatec.sdk.reward.RewardModule;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.PlayerMetaData;

public class RewardUnityAdsAdapter extends RewardBidmad {

    private static final String TAG = "2e88609b-d916-11e9-9e1d-02c31b446301";

    public RewardUnityAdsAdapter(RewardModule rewardModule, AdEntry _adEntry, ARPMEntry arpmEntry) {
        super(rewardModule, _adEntry, arpmEntry);
    }

    @Override
    public boolean isLoaded() {
        // Reports the module's loaded state; the Unity Ads SDK is not queried here.
        return mReward.isLoaded();
    }

    @Override
    public void loadAd() {
        try {
            LogUtil.write_Log(TAG, "UnityAds.isInitialized() : "+ UnityAds.isInitialized());
            // When the SDK is not yet initialized, the load starts only from
            // onInitializationComplete, so a load is never requested before initialization
            // finishes; an initialization failure is reported as TYPE_FAIL with error 300.
            if(UnityAds.isInitialized()) {
                loadUnityAdsAd();
            } else {
                UnityAds.initialize(mActivity.getApplicationContext(), adEntry.getAdcode(), new IUnityAdsInitializationListener() {
                    @Override
                    public void onInitializationComplete() {
                        LogUtil.write_Log(TAG, "onInitializationComplete");
                        loadUnityAdsAd();
                    }

                    @Override
                    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                        new BMAdError(300).printMsg(TAG, message);
                        mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                    }
                });
            }

        } catch (Exception e) {
            // Catches only exceptions thrown synchronously by isInitialized, initialize or load;
            // failures delivered later through the listeners are reported by those listeners
            // instead.
            new BMAdError(300).printMsg(TAG, e.getMessage());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }

    @Override
    public void showAd() {
        LogUtil.write_Log(TAG, "Reward Show");
        // With no module, nothing is shown and no event is reported.
        if(mReward != null) {
            // The server ID is committed before UnityAds.show is called; when the option is off,
            // no server ID is set at all.
            if ( AdOption.getInstance().getUseServerSideCallback()) {
                PlayerMetaData playerMetaData = new PlayerMetaData(mActivity.getApplicationContext());
                playerMetaData.setServerId(AdOption.getInstance().getCuid());
                playerMetaData.commit();
            } else {
                LogUtil.write_Log(TAG, "Set User disabled !!! ");
                LogUtil.write_Log(TAG, "Don't Use Callback-To-Callback ");
            }

            UnityAds.show(mActivity, adEntry.getPubid(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowStart(String placementId) {
                    LogUtil.write_Log(TAG, "onUnityAdsShowStart");
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                    LogUtil.write_Log(TAG, "onUnityAdsShowClick");
                    mReward.loadClicked(adEntry);
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    LogUtil.write_Log(TAG, "onUnityAdsShowComplete");
                    // States other than COMPLETED and SKIPPED report neither reward nor skip, but
                    // loadClosed below runs for every completion state.
                    if (UnityAds.UnityAdsShowCompletionState.COMPLETED == state) {
                        LogUtil.write_Log(TAG, "onUnityAdsShowComplete COMPLETED ");
                        mReward.loadCompleted(adEntry);
                    } else if (UnityAds.UnityAdsShowCompletionState.SKIPPED == state) {
                        LogUtil.write_Log(TAG, "onUnityAdsShowComplete SKIPPED ");
                        mReward.loadSkipped(adEntry);
                    }

                    mReward.loadClosed(adEntry);
                }

                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    // A show failure is reported only as a close, not as a load failure.
                    LogUtil.write_Log(TAG, "onUnityAdsShowFailure : " + message);
                    mReward.loadClosed(adEntry);
                }
            });



            // Called right after UnityAds.show is requested, without waiting for
            // onUnityAdsShowStart.
            mReward.showAd(adEntry);
        }
    }

    /**
     * A single listener is created with the adapter and reused for every load.
     */
    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            LogUtil.write_Log(TAG, "onUnityAdsAdLoaded");
            // The success code is set to this adapter's TAG before the module is told the load
            // succeeded.
            mReward.nSuccesCode = TAG;
            mReward.loadAd(adEntry);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            LogUtil.write_Log(TAG, "Reward onUnityAdsError error["+error+"]:" + message);
            new BMAdError(301).printMsg(TAG , message);
            // NO_FILL maps to TYPE_NOFILL and any other load error maps to TYPE_FAIL, both logged
            // with error 301.
            if(error.equals(UnityAds.UnityAdsLoadError.NO_FILL)) {
                mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
            } else {
                mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
            }
        }
    };


    private void loadUnityAdsAd() {
        LogUtil.write_Log(TAG, "loadUnityAdsAd");

        // Loads by the entry's pubid, while initialization uses its adcode.
        UnityAds.load(adEntry.getPubid(), loadListener);
    }
}
