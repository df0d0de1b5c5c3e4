/*
 * Adapts the Vungle SDK to the interstitial module. loadAd initialises Vungle with the entry's
 * adcode, and only after the init callback succeeds does it load the placement named by the
 * entry's pubid. Load and playback results come back through two callback fields, which forward
 * them to the shared mInterstitial module as loaded, failed (fail or no fill), shown or closed.
 * showAd needs a finished load: it checks Vungle.canPlayAd and reports a failure otherwise. Stored
 * GDPR consent is passed to Vungle on each loadAd call.
 */
package com.prilatec.sdk.adapter.vungle;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.interstitial.InterstitialBidmad;
import com.prilatec.sdk.interstitial.InterstitialModule;
import com.prilatec.sdk.userinfo.consent.Consent;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class InterstitialVungleAdapter extends InterstitialBidmad {

    /**
     * Reuses the tag of VungleAdapter, so logs, errors and the success code of both Vungle
     * adapters carry the same value.
     */
    private static final String TAG = VungleAdapter.TAG;

    /**
     * 광고를 부를 경우 사용하는 콜백
     */
    private final LoadAdCallback loadAdCallback = new LoadAdCallback() {
        @Override
        public void onAdLoad(String placementReferenceId) {
            LogUtil.write_Log(TAG, "onAdLoad : " + placementReferenceId);
            // The success code is set before mInterstitial.loadAd() so the value is already in
            // place when the module handles the loaded state.
            mInterstitial.nSuccesCode = TAG;
            mInterstitial.loadAd();
        }

        @Override
        public void onError(String placementReferenceId, VungleException throwable) {
            LogUtil.write_Log(TAG, "onError : " + placementReferenceId + " / VungleException : " + throwable.getLocalizedMessage());
            new BMAdError(301).printMsg(TAG, throwable.getLocalizedMessage());
            // Every load error is reported as TYPE_FAIL; unlike playback errors, the exception
            // code is not checked for no fill here.
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    };

    /**
     * 광고를 노출 했을때 사용하는 콜백
     */
    private final PlayAdCallback vunglePlayAdCallback = new PlayAdCallback() {
        // Only this three-argument end event reports closing to the module; the one-argument
        // onAdEnd and the other events below only write logs.
        @Override
        public void onAdEnd(String placementReferenceId, boolean wasSuccessfulAdview, boolean wasCallToActionClicked) {
            LogUtil.write_Log(TAG, "onAdEnd : " + placementReferenceId + " / complete : " + wasSuccessfulAdview + " / isCTAClicked : " + wasCallToActionClicked);

            mInterstitial.loadClose();
        }

        @Override
        public void creativeId(String placementReferenceId) {
            LogUtil.write_Log(TAG, "creativeId : " + placementReferenceId);
        }

        @Override
        public void onAdClick(String placementReferenceId) {
            LogUtil.write_Log(TAG, "onAdClick : " + placementReferenceId);
        }

        @Override
        public void onAdEnd(String placementReferenceId) {
            LogUtil.write_Log(TAG, "onAdEnd : " + placementReferenceId);
        }

        @Override
        public void onAdLeftApplication(String placementReferenceId) {
            LogUtil.write_Log(TAG, "onAdLeftApplication : " + placementReferenceId);
        }

        @Override
        public void onAdRewarded(String placementReferenceId) {
            LogUtil.write_Log(TAG, "onAdRewarded : " + placementReferenceId);
        }

        @Override
        public void onAdStart(String placementReferenceId) {
            LogUtil.write_Log(TAG, "onAdStart : " + placementReferenceId);
        }

        @Override
        public void onAdViewed(String placementReferenceId) {
            LogUtil.write_Log(TAG, "onAdViewed : " + placementReferenceId);
        }

        @Override
        public void onError(String placementReferenceId, VungleException throwable) {
            LogUtil.write_Log(TAG, "onError : " + placementReferenceId + " / VungleException : " + throwable.getLocalizedMessage());
            new BMAdError(301).printMsg(TAG, throwable.getLocalizedMessage());
            // exception code 1: no fill
            if (throwable.getExceptionCode() == 1) {
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
            } else {
                // Any exception code other than 1 maps to TYPE_FAIL.
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
            }
        }


    };

    public InterstitialVungleAdapter(InterstitialModule mAdView, AdEntry entry, ARPMEntry arpmEntry) {
        super(mAdView, entry, arpmEntry);
    }

    /**
     * Runs from the init success callback. The isInitialized check reports a failure instead of
     * loading when Vungle is not ready, and the catch turns any exception thrown by Vungle.loadAd
     * into a failure report rather than letting it escape into the init callback.
     */
    private void interstitialLoad() {
        try {
            if (Vungle.isInitialized()) {
                Vungle.loadAd(adEntry.getPubid(), loadAdCallback);
            } else {
                new BMAdError(301).printMsg(TAG, "unInitialized");
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
            }
        } catch (Exception err) {
            new BMAdError(301).printMsg(TAG, err.getMessage());
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }

    @Override
    public boolean isLoaded() {
        // Delegates to the module's state instead of asking Vungle.
        return mInterstitial.isLoaded();
    }

    @Override
    public void loadAd() {
        // Vungle.init answers through this callback, so loading starts in onSuccess; the consent
        // update below runs as soon as this call returns, without waiting for init to finish.
        Vungle.init(adEntry.getAdcode(), mContext, new InitCallback() {
            @Override
            public void onSuccess() {
                LogUtil.write_Log(TAG, "Vungle init onSuccess");
                interstitialLoad();
            }

            @Override
            public void onError(VungleException throwable) {
                new BMAdError(300).printMsg(TAG, throwable.getLocalizedMessage());
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
                LogUtil.write_Log(TAG, "Vungle init onAutoCacheAdAvailable : " + placementId);
            }
        });

        // Consent is forwarded only once the user has answered; any answer other than YES is sent
        // as OPTED_OUT.
        Consent consent = new Consent(mContext);
        if (consent.isConsentObtain()) {
            if (consent.getGdprConsent() == Consent.GDPRConsentStatus.YES) {
                Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0");
            } else {
                Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, "1.0.0");
            }
        }
    }

    @Override
    public void showAd() {
        // If Vungle cannot play the placement, for example because no load succeeded, the module
        // gets a failure instead of a show.
        if (Vungle.canPlayAd(adEntry.getPubid())) {
            AdConfig adConfig = new AdConfig();
            adConfig.setAdOrientation(2);
            Vungle.playAd(adEntry.getPubid(), adConfig,vunglePlayAdCallback);
            // The module is told the ad is shown right after playAd is requested, not when
            // onAdStart arrives.
            mInterstitial.showAd();
        } else {
            new BMAdError(301).printMsg(TAG, "canplayAd : " + adEntry.getPubid());
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }
}
