/*
 * Loads and shows Vungle banners inside the ad view module. loadAd resets recvResponse and
 * initializes Vungle with the entry's adcode; on success, bannerLoad picks a size and requests the
 * banner for the pubid. vungleLoadAdCallback then fetches the banner, renders it, centers it in
 * the view and reports success, or reports a no-fill or failure. vunglePlayAdCallback forwards
 * clicks and uses recvResponse so that only the first of load success, onAdViewed or a play error
 * reports a result. onDestroy releases the banner currently held.
 */
package com.prilatec.sdk.adapter.vungle;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adview.AdViewBidmad;
import com.prilatec.sdk.adview.AdViewModule;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.userinfo.consent.Consent;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;

public class AdViewVungleAdapter extends AdViewBidmad {

    private static final String TAG = "1e1947d2-eff2-11e9-9e1d-02c31b446301";

    /**
     * Set by bannerLoad and read again in onAdLoad to check and fetch the banner at the same size.
     */
    private BannerAdConfig bannerAdConfig;
    /**
     * Holds the most recently fetched banner; each successful load replaces it.
     */
    private VungleBanner vungleAdView;

    /**
     * Reset on each loadAd. After the banner is shown, or the first onAdViewed or play onError,
     * later callbacks no longer report success or failure.
     */
    private boolean recvResponse = false;

    public AdViewVungleAdapter(AdViewModule adview, AdEntry _adEntry , ARPMEntry arpmEntry) {
        super(adview, _adEntry , arpmEntry);
    }
    @Override
    public void loadAd() {
        try {
            // A missing activity is rejected before initialization; the catch below reports it as
            // TYPE_FAIL with error 300.
            if (mActivity == null) throw new Exception("The Vungle banner must have the application Context of the Activity.");
            // Cleared before initialization so that the results of this load can be reported
            // again.
            recvResponse = false;
            Vungle.init(adEntry.getAdcode() , mActivity.getApplicationContext(), new InitCallback() {
                @Override
                public void onSuccess() {
                    LogUtil.write_Log(TAG, "init onSuccess");
                    bannerLoad();
                }

                @Override
                public void onError(VungleException exception) {
                    LogUtil.write_Log(TAG, "init onError : "+exception.getLocalizedMessage());
                    new BMAdError(300).printMsg(TAG, exception.getLocalizedMessage());
                    mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                }

                @Override
                public void onAutoCacheAdAvailable(String placementId) {
                    LogUtil.write_Log(TAG, "init onAutoCacheAdAvailable : "+placementId);
                }


            });

            // Consent is pushed right after Vungle.init is called, not in its callback, and only
            // when consent has been obtained; a GDPR status of YES sends OPTED_IN and any other
            // status sends OPTED_OUT.
            Consent consent = new Consent(mContext);
            if(consent.isConsentObtain()) {
                if (consent.getGdprConsent() == Consent.GDPRConsentStatus.YES) {
                    Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0");
                } else {
                    Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, "1.0.0");
                }
            }

        } catch (Exception e) {
            new BMAdError(300).printMsg(TAG, e.getMessage());
            mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }

    private void bannerLoad() {
        try {
            // Instantiate an AdConfig object for the Vungle banner
            bannerAdConfig = new BannerAdConfig();

            // Only "300x250" selects VUNGLE_MREC; any other size string, such as "320x50", selects
            // BANNER. A null size throws here and is reported with error 102.
            if(adEntry.getbSize().equals("300x250")) {
                bannerAdConfig.setAdSize(AdConfig.AdSize.VUNGLE_MREC);
            } else  {
                bannerAdConfig.setAdSize(AdConfig.AdSize.BANNER);
            }

            // Load results arrive at vungleLoadAdCallback, which reads bannerAdConfig again, so
            // the field must be set before this call.
            Banners.loadBanner(adEntry.getPubid(), bannerAdConfig, vungleLoadAdCallback);

        } catch (Exception e) {
            new BMAdError(102).printMsg(TAG, e.getMessage());
            mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }

    private LoadAdCallback vungleLoadAdCallback = new LoadAdCallback() {
        @Override
        public void onAdLoad(String placementId) {
            LogUtil.write_Log(TAG, "onAdLoad : "+placementId);

            // When canPlayAd returns false, the load is reported as TYPE_FAIL.
            if (Banners.canPlayAd(adEntry.getPubid(), bannerAdConfig.getAdSize())) {
                vungleAdView = Banners.getBanner(adEntry.getPubid(), bannerAdConfig, vunglePlayAdCallback);
                vungleAdView.disableLifeCycleManagement(true);
                vungleAdView.renderAd();
                // The banner is centered and added to the module's view before success is
                // reported.
                mAdview.addView(mAdview.setPlaceCenter(vungleAdView, adEntry));
                mAdview.loadSuccess(adEntry);
                // Marks the response as given, so a later onAdViewed does not report success a
                // second time.
                recvResponse = true;
            } else {
                mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
            }
        }

        @Override
        public void onError(String placementId, VungleException exception) {
            LogUtil.write_Log(TAG, "LoadAdCallback onError : "+placementId+" / VungleException : "+exception.getLocalizedMessage());
            new BMAdError(301).printMsg(TAG, exception.getLocalizedMessage());
            // Exception code 1 is reported as TYPE_NOFILL and any other code as TYPE_FAIL; this
            // path neither checks nor sets recvResponse.
            if(exception.getExceptionCode() == 1) {
                mAdview.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
            } else {
                mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
            }
        }
    };


    private PlayAdCallback vunglePlayAdCallback = new PlayAdCallback() {

        // Both onAdEnd overloads, like start, left-application, creative and rewarded events, only
        // log.
        @Override
        public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            LogUtil.write_Log(TAG, "onAdEnd : "+placementId + " / complete : "+ wasSuccessfulView + " / isCTAClicked : "+ wasCallToActionClicked);
        }

        @Override
        public void onAdStart(String placementId) {
            LogUtil.write_Log(TAG, "onAdStart : "+placementId);
        }

        @Override
        public void onAdEnd(String placementId) {
            LogUtil.write_Log(TAG, "onAdEnd : "+placementId);
        }

        @Override
        public void onAdClick(String placementId) {
            LogUtil.write_Log(TAG, "onAdClick : "+placementId);
            // Clicks are reported every time, regardless of recvResponse.
            mAdview.loadClicked(adEntry);
        }

        @Override
        public void onAdLeftApplication(String placementId) {
            LogUtil.write_Log(TAG, "onAdLeftApplication : "+placementId);
        }

        @Override
        public void creativeId(String creativeId) {
            LogUtil.write_Log(TAG, "creativeId : "+creativeId);
        }

        @Override
        public void onAdViewed(String placementId) {
            LogUtil.write_Log(TAG, "onAdViewed : "+placementId);
            // Reports success only when onAdLoad has not already done so; afterwards later play
            // errors are only logged.
            if(!recvResponse)
                mAdview.loadSuccess(adEntry);
            recvResponse = true;
        }

        @Override
        public void onAdRewarded(String placementId) {
            LogUtil.write_Log(TAG, "onAdRewarded : "+placementId);
        }

        @Override
        public void onError(String placementId, VungleException exception) {
            LogUtil.write_Log(TAG, "PlayAdCallback onError : "+placementId+" / VungleException : "+exception.getLocalizedMessage());
            // Errors that arrive after the load success, viewed or error response are only logged.
            if(!recvResponse) {
                new BMAdError(301).printMsg(TAG, exception.getLocalizedMessage());
                if (exception.getExceptionCode() == 1) {
                    mAdview.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
                } else {
                    mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                }
            }

            // Set after any play error, so a later onAdViewed no longer reports success.
            recvResponse = true;
        }
    };


    @Override
    public void onDestroy() {
        LogUtil.write_Log(TAG, "onDestroy");
        // Nothing is released when no banner has been fetched yet.
        if(vungleAdView != null) vungleAdView.destroyAd();
    }
}
