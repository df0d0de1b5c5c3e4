/*
 * Loads a PubMatic OpenWrap banner into the module's ad view. loadAd splits the entry's ad code
 * into store URL, publisher id, app id and zone id. It sets global OpenWrapSDK options (log level,
 * app info, COPPA), picks a banner size, then creates a POBBannerView, attaches a listener and
 * starts the load. On success the listener adds the centred banner to the view and reports
 * success; on error it maps the code to no fill or failure. Clicks are forwarded to the module,
 * other events are only logged, and onDestroy releases the banner.
 */
package com.prilatec.sdk.adapter.pubmatic;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adview.AdViewBidmad;
import com.prilatec.sdk.adview.AdViewModule;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import java.net.MalformedURLException;
import java.net.URL;

public class AdViewPubMaticAdapter extends AdViewBidmad {
    
    private POBBannerView mAdViewPubmatic;
    /**
     * Parsed from the ad code on each load; they stay null when the code does not have exactly
     * four parts.
     */
    private String STORE_URL = null, PUBLISHER_ID = null, APP_ID = null, ZONE_ID = null;
    
    public AdViewPubMaticAdapter(AdViewModule adViewModule, AdEntry adEntry, ARPMEntry arpmEntry) {
        super(adViewModule, adEntry, arpmEntry);
    }
    
    @Override
    public void loadAd() {
        
        try {
            
            // The ad code is pipe-separated, so "url|pub|123|zone" gives four parts in that order.
            // Anything else, such as three parts, leaves the fields null; Integer.parseInt(APP_ID)
            // then throws, and the outer catch reports a failure.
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
            // A missing or bad store URL only prints a stack trace, and loading goes on with app
            // info that lacks it.
            try {
                appInfo.setStoreURL(new URL(STORE_URL));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            
            // OpenWrapSDK settings are process-wide, so they affect every PubMatic adapter,
            // banners and interstitials alike.
            OpenWrapSDK.setApplicationInfo(appInfo);
            
            //COPPA 에 대응 하는 설정을 추가한다.
            if (AdOption.getInstance().isChildDirected()) {
                OpenWrapSDK.setCoppa(true);
            } else {
                OpenWrapSDK.setCoppa(false);
            }
            
            POBAdSize pobAdSize = POBAdSize.BANNER_SIZE_320x50;
            
            // Only "300x250" and "320x100" are recognised; any other size string falls back to
            // 320x50, while a null size throws and ends as a failure.
            if (adEntry.getbSize().equals("300x250")) {
                pobAdSize = POBAdSize.BANNER_SIZE_300x250;
            } else if (adEntry.getbSize().equals("320x100")) {
                pobAdSize = POBAdSize.BANNER_SIZE_320x100;
            } else {
                pobAdSize = POBAdSize.BANNER_SIZE_320x50;
            }
            
            mAdViewPubmatic = new POBBannerView(mAdview.getCurrentContext());
            //퍼블리셔 ID와 애플리케이션 ID를 사용하여 이니셜라이저 설정
            mAdViewPubmatic.init(PUBLISHER_ID, Integer.parseInt(APP_ID), ZONE_ID, pobAdSize);
            //광고 Listener set Listener
            mAdViewPubmatic.setListener(new POBBannerView.POBBannerViewListener() {
                //광고 수신 성공
                @Override
                public void onAdReceived(POBBannerView bannerView) {
                    super.onAdReceived(bannerView);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAdReceived");
                    // The banner is added to the view before success is reported.
                    mAdview.addView(mAdview.setPlaceCenter(mAdViewPubmatic, adEntry));
                    mAdview.loadSuccess(adEntry);
                }
                
                //광고 수신 실패
                @Override
                public void onAdFailed(POBBannerView bannerView, POBError pobError) {
                    super.onAdFailed(bannerView, pobError);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAdFailed error : " + pobError.toString());
                    new BMAdError(301).printMsg(PubMaticAdapter.TAG, pobError.toString());
                    
                    // Error code 1002 is reported as no fill; all other codes are reported as a
                    // general failure.
                    if (pobError.getErrorCode() == 1002)
                        mAdview.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
                    else
                        mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                }
                
                //사용자가 액션을 클릭 했을 때(광고가 URL또는 디플 링크를 여는 결과가 발생)
                @Override
                public void onAdClicked(POBBannerView bannerView) {
                    super.onAdClicked(bannerView);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAdClicked");
    
                    mAdview.loadClicked(adEntry);
                }
                
                @Override
                public void onAdOpened(POBBannerView bannerView) {
                    super.onAdOpened(bannerView);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAdOpened");
                }
                
                //닫기버튼으로 팝업또는 다른 이동작업이 있을때
                @Override
                public void onAdClosed(POBBannerView bannerView) {
                    super.onAdClosed(bannerView);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAdClosed");
                }
                
                //해당 이벤트는 광고가 나갈 때 호출 됩니다.
                @Override
                public void onAppLeaving(POBBannerView bannerView) {
                    super.onAppLeaving(bannerView);
                    LogUtil.write_Log(PubMaticAdapter.TAG, "onAppLeaving");
                }
            });
            
            //이니셜 라이저가 성공했을 경우 사용 가능
            mAdViewPubmatic.loadAd();
            
        } catch (Exception ex) {
            new BMAdError(300).printMsg(PubMaticAdapter.TAG, ex.getMessage());
            mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }
    
    @Override
    public void onDestroy() {
        // Null when loadAd never got as far as creating the banner.
        if (mAdViewPubmatic != null) {
            mAdViewPubmatic.destroy();
        }
    }
}
