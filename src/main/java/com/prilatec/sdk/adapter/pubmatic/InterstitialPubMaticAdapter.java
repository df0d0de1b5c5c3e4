/*
 * Loads and shows a PubMatic OpenWrap interstitial for an interstitial module. loadAd parses the
 * pipe-separated ad code, sets the process-wide OpenWrapSDK options, creates a POBInterstitial,
 * attaches a load/show listener and a video listener, then starts loading. Received ads are
 * reported to mInterstitial, and load failures are mapped to no fill or failure. Closing and a
 * failed show are both reported as a close; other events are only logged. showAd shows the ad only
 * when it is ready, and onDestroy releases it.
 */
package com.prilatec.sdk.adapter.pubmatic;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.interstitial.InterstitialBidmad;
import com.prilatec.sdk.interstitial.InterstitialModule;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial;
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial.POBInterstitialListener;
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial.POBVideoListener;

import java.net.MalformedURLException;
import java.net.URL;

public class InterstitialPubMaticAdapter extends InterstitialBidmad {
    
    private POBInterstitial mInterstitialPubmatic;
    /**
     * Parsed from the ad code on each load; left null unless the code splits into exactly four
     * parts.
     */
    private String STORE_URL = null, PUBLISHER_ID = null, APP_ID = null, ZONE_ID = null;
    
    public InterstitialPubMaticAdapter(InterstitialModule interstitialModule, AdEntry adEntry, ARPMEntry arpmEntry) {
        super(interstitialModule, adEntry, arpmEntry);
    }
    
    @Override
    public boolean isLoaded() {
        // Loaded state is kept by the module, which is told about it in onAdReceived.
        return mInterstitial.isLoaded();
    }
    
    @Override
    public void loadAd() {
        try {
            // The parts are store URL, publisher id, numeric app id and zone id, in that order.
            // With fewer or more parts APP_ID stays null, so Integer.parseInt throws and the outer
            // catch reports a failure.
            String[] ks = adEntry.getAdcode().split("\\|");
            
            if (ks.length == 4) {
                STORE_URL = ks[0];
                PUBLISHER_ID = ks[1];
                APP_ID = ks[2];
                ZONE_ID = ks[3];
            }
    
            if (Common.isDEBUG())
                OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.Debug);
            
            POBApplicationInfo appInfo = new POBApplicationInfo();
            // A bad or missing store URL is only printed; the load continues without it.
            try {
                appInfo.setStoreURL(new URL(STORE_URL));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            
            OpenWrapSDK.setApplicationInfo(appInfo);
            
            //COPPA 에 대응 하는 설정을 추가한다.
            if (AdOption.getInstance().isChildDirected()) {
                OpenWrapSDK.setCoppa(true);
            } else {
                OpenWrapSDK.setCoppa(false);
            }
            
            // A new instance is created on every load, replacing any earlier one.
            mInterstitialPubmatic = new POBInterstitial(mInterstitial.getContext(), PUBLISHER_ID, Integer.parseInt(APP_ID), ZONE_ID);
            //광고 Listener set Listener
            mInterstitialPubmatic.setListener(new POBInterstitialListener() {
                
                @Override
                public void onAdReceived(POBInterstitial interstitial) {
                    super.onAdReceived(interstitial);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAdReceived");
                    // The received instance is kept so showAd uses the one that loaded; then the
                    // module is told the entry is ready.
                    mInterstitialPubmatic = interstitial;
                    mInterstitial.nSuccesCode = PubMaticAdapter.TAG;
                    mInterstitial.loadAd();
                }
                
                @Override
                public void onAdFailedToLoad(POBInterstitial interstitial, POBError pobError) {
                    super.onAdFailedToLoad(interstitial, pobError);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAdFailedToLoad : " + pobError.toString());
                    new BMAdError(301).printMsg(PubMaticAdapter.TAG, pobError.toString());
    
                    // Error code 1002 becomes no fill and every other code a general failure.
                    // Unlike the banner adapter, the failure is reported without the entry.
                    if (pobError.getErrorCode() == 1002)
                        mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
                    else
                        mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                }
                
                @Override
                public void onAdFailedToShow(POBInterstitial interstitial, POBError pobError) {
                    super.onAdFailedToShow(interstitial, pobError);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAdFailedToShow");
                    // A failed show is reported like a close, so the module is not left waiting
                    // for one.
                    mInterstitial.loadClose();
                }
                
                @Override
                public void onAdOpened(POBInterstitial interstitial) {
                    super.onAdOpened(interstitial);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAdOpened");
                }
                
                @Override
                public void onAppLeaving(POBInterstitial interstitial) {
                    super.onAppLeaving(interstitial);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAppLeaving");
                }
    
                @Override
                public void onAdClicked(POBInterstitial interstitial) {
                    super.onAdClicked(interstitial);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAdClicked");
                }
    
                @Override
                public void onAdExpired(POBInterstitial interstitial) {
                    super.onAdExpired(interstitial);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAdExpired");
                }
    
                @Override
                public void onAdClosed(POBInterstitial interstitial) {
                    super.onAdClosed(interstitial);
                    // The module learns of a close here and on a failed show; expiring is just
                    // logged.
                    mInterstitial.loadClose();
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAdClosed");
                }
            });
            // Only logs playback completion; no completion state is passed to the module.
            mInterstitialPubmatic.setVideoListener(new POBVideoListener() {  // 영상 광고 일때만
                @Override
                public void onVideoPlaybackCompleted(POBInterstitial interstitial) {
                    super.onVideoPlaybackCompleted(interstitial);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onVideoPlaybackCompleted");
                }
            });
            //이니셜 라이저가 성공했을 경우 사용 가능
            mInterstitialPubmatic.loadAd();
            
        } catch (Exception ex) {
            new BMAdError(300).printMsg(PubMaticAdapter.TAG, ex.getMessage());
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }
    
    @Override
    public void onDestroy() {
        // Null until the first loadAd reaches the constructor.
        if (mInterstitialPubmatic != null) {
            mInterstitialPubmatic.destroy();
        }
    }

    @Override
    public void showAd() {
        // isReady has to hold as well as a non-null instance; otherwise the call does nothing.
        if (mInterstitialPubmatic != null && mInterstitialPubmatic.isReady()) {
            mInterstitialPubmatic.show();
            // show is called before the module records the show.
            mInterstitial.showAd();
        }
    }
}
