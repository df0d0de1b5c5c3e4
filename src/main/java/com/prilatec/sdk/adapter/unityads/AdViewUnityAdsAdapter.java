/*
 * Loads a Unity Ads banner into the AdViewModule (mAdview). loadAd initializes the global UnityAds
 * SDK with the ad code when needed and then calls loadBanner, either at once or from the
 * initialization callback. loadBanner builds a BannerView for the placement given by getPubid and
 * attaches the shared unityAdsListener. That listener adds the loaded banner to the module through
 * setPlaceCenter, reports success and clicks, and reports failures as either no-fill or fail.
 * onDestroy releases the BannerView.
 */
package com.prilatec.sdk.adapter.unityads;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adview.AdViewBidmad;
import com.prilatec.sdk.adview.AdViewModule;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorCode;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 *  배너 광고의 Unity Ads
 */
public class AdViewUnityAdsAdapter extends AdViewBidmad {
	
	/**
	 * Held so that onDestroy can destroy it; it stays null until loadBanner runs with an
	 * initialized SDK.
	 */
	private BannerView UnityAdsView = null;
	
	public AdViewUnityAdsAdapter(AdViewModule adModule, AdEntry adEntry, ARPMEntry arpmEntry) {
		super(adModule, adEntry, arpmEntry);		
	}
	
	@Override	
	public void loadAd() {
		try {
		    // When the SDK still needs initializing, a null mActivity throws at
		    // getApplicationContext, and the catch below reports error 300 and TYPE_FAIL.
		    LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "mActivity == null : "+ (mActivity == null));
		    LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "UnityAds.isInitialized() : "+ UnityAds.isInitialized());
		    if(!UnityAds.isInitialized()) {
                // Initialization is asynchronous, so the banner load waits for
                // onInitializationComplete; if initialization fails, TYPE_FAIL is reported and no
                // banner is built.
                UnityAds.initialize(mActivity.getApplicationContext(), adEntry.getAdcode(), new IUnityAdsInitializationListener() {
                    @Override
                    public void onInitializationComplete() {
                        LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "onInitializationComplete");
                        loadBanner();
                    }

                    @Override
                    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
                        LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "onInitializationFailed");
                        new BMAdError(300).printMsg();
                        mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                    }
                });
            } else {
                loadBanner();
            }
		} catch (Exception e) {
			new BMAdError(300).printMsg();
			mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
		}
	}

	// Runs once the SDK is initialized: at once, or from onInitializationComplete.
	private void loadBanner() {
		try {
		    // An uninitialized SDK is turned into an exception, so it gets the same error 300 and
		    // TYPE_FAIL report as any other failure in the catch.
		    if(UnityAds.isInitialized()) {
                UnityBannerSize bannerSize;
                // Only the exact string "300x250" selects a 300 by 250 banner; any other value,
                // such as "320x50" or "728x90", gets 320 by 50. A null size throws and is reported
                // as a failed load.
                if (adEntry.getbSize().equals("300x250")) {
                    bannerSize = new UnityBannerSize(300, 250);

                } else {
                    bannerSize = new UnityBannerSize(320, 50);
                }
                UnityAdsView = new BannerView(mActivity, adEntry.getPubid(), bannerSize);
                // The listener is attached before load is called, so the callbacks of this load
                // reach it.
                UnityAdsView.setListener(unityAdsListener);
                UnityAdsView.load();
            }
            else {
                throw new Exception("UnityAds Initialize Failed");
            }
		} catch (Exception e) {
			new BMAdError(300).printMsg();
			mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
		}
	}
	
	@Override
	public void onDestroy() {
		LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "onDestroy");
		
		if (UnityAdsView != null) { UnityAdsView.destroy(); }
	}
	
	/**
	 * This initializer runs at construction, so the one listener serves every BannerView that this
	 * adapter creates.
	 */
	private BannerView.IListener unityAdsListener = new BannerView.Listener() {
		
		@Override
		public void onBannerLoaded(BannerView bannerAdView) {
			super.onBannerLoaded(bannerAdView);
			LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "banner AD loaded. getWidth = " + bannerAdView.getSize());
			
			// The banner is placed and the module background is made transparent before
			// loadSuccess is called, so the view is already in the layout when success is
			// reported.
			mAdview.addView(mAdview.setPlaceCenter(bannerAdView, adEntry));
			
			mAdview.setBackgroundColor(Color.TRANSPARENT);
			mAdview.loadSuccess(adEntry);
			
		}
		@Override
		public void onBannerClick(BannerView bannerAdView) {
			super.onBannerClick(bannerAdView);
			LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "onBannerClicked.");
			
			mAdview.loadClicked(adEntry);
		}
		
		@SuppressLint("LongLogTag")
		@Override
		public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
			super.onBannerFailedToLoad(bannerView, errorInfo);
			LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "onBannerFailedToLoad : " + errorInfo.errorMessage+ errorInfo.errorCode);
			new BMAdError(301).printMsg("2e88609b-d916-11e9-9e1d-02c31b446301", errorInfo.errorMessage+ "/"+ errorInfo.errorCode);
			// BannerErrorCode.NO_FILL is reported as TYPE_NOFILL; every other error code is
			// reported as TYPE_FAIL.
			if (BannerErrorCode.NO_FILL.equals(errorInfo.errorCode)) {
				mAdview.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
			}else {
				mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
			}
			
		}
		
		@Override
		public void onBannerLeftApplication(BannerView bannerAdView) {
			super.onBannerLeftApplication(bannerAdView);
			// Leaving the application is only logged; no module callback is made.
			LogUtil.write_Log("2e88609b-d916-11e9-9e1d-02c31b446301", "onBannerLeftApplication.");
			
		}
		
	};
	
	
}
