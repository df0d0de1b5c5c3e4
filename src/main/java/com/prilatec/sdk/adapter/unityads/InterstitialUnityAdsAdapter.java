/*
 * Drives a Unity Ads interstitial for the InterstitialModule (mInterstitial). loadAd initializes
 * the global UnityAds SDK with the ad code when needed, and then loadUnityAdsAd requests the
 * placement named by getPubid. The load listener reports success through mInterstitial.loadAd, or
 * reports failure as either no-fill or fail. showAd can register the user id as the server id,
 * asks UnityAds to show the placement and tells the module it is showing. Show completion and show
 * failure both end in loadClose, and the load state itself is kept by the module.
 */
package com.prilatec.sdk.adapter.unityads;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.interstitial.InterstitialBidmad;
import com.prilatec.sdk.interstitial.InterstitialModule;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.PlayerMetaData;

/**
 *  전면 광고의 Unity Ads
 */
public class InterstitialUnityAdsAdapter extends InterstitialBidmad {
	
	
	public InterstitialUnityAdsAdapter(InterstitialModule interstitialModule, AdEntry adEntry, ARPMEntry arpmEntry) {
		super(interstitialModule, adEntry, arpmEntry);
	}
	
	@Override
	public void loadAd() {
	    try {
            LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "UnityAds.isInitialized() : "+ UnityAds.isInitialized());
            if(!UnityAds.isInitialized()) {
                // Initialization completes asynchronously, so the placement load starts from
                // onInitializationComplete; a failed initialization reports TYPE_FAIL and no load
                // is tried. mActivity must be non-null on this path.
                UnityAds.initialize(mActivity.getApplicationContext(), adEntry.getAdcode(), new IUnityAdsInitializationListener() {
                    @Override
                    public void onInitializationComplete() {
                        LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "onInitializationComplete");
                        loadUnityAdsAd();
                    }
                    @Override
                    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
                        LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301" , "onInitializationFailed : " + message);
                        new BMAdError(300).printMsg("2e88609b-d916-11e9-9e1d-02c31b446301", message);
                        mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                    }
                });
            }
            else {
                // The SDK was already initialized earlier in the process, so the placement load
                // starts at once.
                loadUnityAdsAd();
            }

        } catch (Exception e) {
            new BMAdError(300).printMsg("2e88609b-d916-11e9-9e1d-02c31b446301", e.getMessage());
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
	}
	
	@Override
	public void showAd() {
		LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "interstitial Show");
		
		// The whole show path is skipped when no module is attached, and nothing is reported in
		// that case.
		if (mInterstitial != null) {
            // 콜백 서버(S2S) 검증 사용 시 아래 코드 적용
            if (AdOption.getInstance().getUseServerSideCallback()) {
                // When server-side callbacks are on, the cuid from AdOption is committed as the
                // player server id before show is requested.
                PlayerMetaData playerMetaData = new PlayerMetaData(mActivity.getApplicationContext());
                String myServerId = AdOption.getInstance().getCuid();
                playerMetaData.setServerId(myServerId);
                playerMetaData.commit();
            } else {
                LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301" ,"Set User disabled !!! ");
                LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "Don't Use Callback-To-Callback ");
            }

			// mInterstitial.showAd below runs right after the show request, without waiting for
			// any show callback.
			UnityAds.show(mActivity, adEntry.getPubid(), new IUnityAdsShowListener() {

                @Override
                public void onUnityAdsShowClick(String placementId) {
                    // Clicks are only logged; this adapter sends the module no click callback.
                    LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301" , "onUnityAdsShowClick");
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301" , "onUnityAdsShowComplete");
                    // Every completion state ends in the same close; the state argument is not
                    // inspected.
                    mInterstitial.loadClose();
                }

                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301" , "onUnityAdsShowFailure : " + message);
                    // A show failure is also reported as loadClose, so the module gets the same
                    // call as after a normal end and no failure callback.
                    mInterstitial.loadClose();
                }

                @Override
                public void onUnityAdsShowStart(String s) {
                    LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301" , "onUnityAdsShowStart");
                }

            });

			mInterstitial.showAd();
		}
	
	}
	
	@Override
	public boolean isLoaded() {
		// Delegates to the module, which becomes loaded through mInterstitial.loadAd in
		// onUnityAdsAdLoaded.
		return mInterstitial.isLoaded();
	}
	
	private void loadUnityAdsAd() {
        LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "loadUnityAdsAd");

        // The placement id comes from getPubid, while the ad code served as the game id during
        // initialization; results arrive on iUnityAdsLoadListener.
        UnityAds.load(adEntry.getPubid(), iUnityAdsLoadListener);
    }
	
	private IUnityAdsLoadListener iUnityAdsLoadListener = new IUnityAdsLoadListener() {
		@Override
		public void onUnityAdsAdLoaded(String s) {
            LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301" , "interstitial onUnityAdsAdLoaded");
            // The success code is set before mInterstitial.loadAd, so it is in place when the
            // module handles the loaded ad.
            mInterstitial.nSuccesCode = "2e88609b-d916-11e9-9e1d-02c31b446301";
            mInterstitial.loadAd();
		}

		@Override
		public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
            LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301" ,"interstitial onUnityAdsError error[" + unityAdsLoadError + "]:" + message);
            new BMAdError(301).printMsg("2e88609b-d916-11e9-9e1d-02c31b446301", message);

            // UnityAdsLoadError.NO_FILL is reported as TYPE_NOFILL; any other load error is
            // reported as TYPE_FAIL.
            if (unityAdsLoadError.equals(UnityAds.UnityAdsLoadError.NO_FILL)) {
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
            }else {
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
            }
		}
	};
	
}
