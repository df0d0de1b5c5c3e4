/*
 * Adapts the Vungle SDK to the reward module with the same flow as the interstitial adapter.
 * loadAd initialises Vungle with the entry's adcode, loads the pubid placement once init succeeds,
 * and passes stored GDPR consent to Vungle. Every report to mReward passes adEntry along. Playback
 * events map onto the module's reward lifecycle: click, reward completion, skip when the video was
 * not watched to the end, and close. showAd also sets the user id and the early-close confirmation
 * texts before playing.
 */
package com.prilatec.sdk.adapter.vungle;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.RewardBidmad;
import com.prilatec.sdk.reward.RewardModule;
import com.prilatec.sdk.userinfo.consent.Consent;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class RewardVungleAdapter extends RewardBidmad {

    /**
     * Reuses the tag of VungleAdapter, so both Vungle adapters log and report under the same
     * value.
     */
    private static final String TAG = VungleAdapter.TAG;

    /**
     * 광고를 부를 경우 사용하는 콜백
     */
    private final LoadAdCallback loadAdCallback = new LoadAdCallback() {
        @Override
        public void onAdLoad(String placementReferenceId) {
            LogUtil.write_Log(TAG, "onAdLoad : " + placementReferenceId);
            // The success code is set before mReward.loadAd(adEntry) so it is already in place
            // when the module handles the loaded state.
            mReward.nSuccesCode = TAG;
            mReward.loadAd(adEntry);
        }

        @Override
        public void onError(String placementReferenceId, VungleException throwable) {
            LogUtil.write_Log(TAG, "onError : " + placementReferenceId + " / VungleException : " + throwable.getLocalizedMessage());
            new BMAdError(301).printMsg(TAG, throwable.getLocalizedMessage());
            // Every load error is reported as TYPE_FAIL; only playback errors are checked for the
            // no-fill code.
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    };

    /**
     * 광고를 노출 했을때 사용하는 콜백
     */
    private final PlayAdCallback vunglePlayAdCallback = new PlayAdCallback() {
        @Override
        public void onAdEnd(String placementReferenceId, boolean wasSuccessfulAdview, boolean wasCallToActionClicked) {
            LogUtil.write_Log(TAG, "onAdEnd : " + placementReferenceId + " / complete : " + wasSuccessfulAdview + " / isCTAClicked : " + wasCallToActionClicked);
            if (!wasSuccessfulAdview) {//보상형비디오는 끝까지 보지 않았다면 스킵입니다.
                mReward.loadSkipped(adEntry);
            }
            // Closing is reported for every end event, after any skip. A view that was not
            // completed therefore produces loadSkipped followed by loadClosed, while a completed
            // one produces only loadClosed.
            mReward.loadClosed(adEntry);
        }

        @Override
        public void creativeId(String placementReferenceId) {
            LogUtil.write_Log(TAG, "creativeId : " + placementReferenceId);
        }

        @Override
        public void onAdClick(String placementReferenceId) {
            LogUtil.write_Log(TAG, "onAdClick : " + placementReferenceId);
            // Clicks are forwarded to the module here, whereas the interstitial adapter only logs
            // them.
            mReward.loadClicked(adEntry);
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
            // Completion comes from this event, independent of the wasSuccessfulAdview flag that
            // onAdEnd uses to decide on a skip.
            mReward.loadCompleted(adEntry);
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
                mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
            } else {
                // Any exception code other than 1 maps to TYPE_FAIL.
                mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
            }
        }
    };

    public RewardVungleAdapter(RewardModule mAdView, AdEntry entry, ARPMEntry arpmOption) {
        super(mAdView, entry, arpmOption);
    }

    /**
     * Runs from the init success callback. The isInitialized check reports a failure instead of
     * loading when Vungle is not ready, and the catch turns any exception thrown by Vungle.loadAd
     * into a failure report for this entry.
     */
    private void rewardLoad() {
        try {
            if (Vungle.isInitialized()) {
                Vungle.loadAd(adEntry.getPubid(), loadAdCallback);
            } else {
                new BMAdError(301).printMsg(TAG, "unInitialized");
                mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
            }
        } catch (Exception err) {
            new BMAdError(300).printMsg(TAG, err.getMessage());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }

    @Override
    public boolean isLoaded() {
        // Delegates to the module's state instead of asking Vungle.
        return mReward.isLoaded();
    }

    @Override
    public void loadAd() {
        // Vungle.init answers through this callback, so rewardLoad starts in onSuccess; the
        // consent update below runs as soon as this call returns, without waiting for init.
        Vungle.init(adEntry.getAdcode(), mContext, new InitCallback() {
            @Override
            public void onSuccess() {
                LogUtil.write_Log(TAG, "init onSuccess");
                rewardLoad();
            }

            @Override
            public void onError(VungleException throwable) {
                LogUtil.write_Log(TAG, "init onError : " + throwable.getLocalizedMessage());
                new BMAdError(300).printMsg(TAG, throwable.getLocalizedMessage());
                mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
                LogUtil.write_Log(TAG, "init onAutoCacheAdAvailable : " + placementId);
            }
        });

        Consent consent = new Consent(mContext);
        // Consent is forwarded only once the user has answered; any answer other than YES is sent
        // as OPTED_OUT.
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
        if (Vungle.canPlayAd(adEntry.getPubid())) {
            AdConfig adConfig = new AdConfig();
            adConfig.setAdOrientation(2);
            // Keeps the back button from closing the incentivized video straight away.
            adConfig.setBackButtonImmediatelyEnabled(false);
            // Passes the user id from AdOption's cuid and the title, body, keep-watching and close
            // labels of the dialog Vungle shows when the viewer tries to close early; these are
            // set before playAd so they apply to this play.
            Vungle.setIncentivizedFields(AdOption.getInstance().getCuid(), "Are your sure close Ad?", "you will be lost reward", "replay", "close");
            Vungle.playAd(adEntry.getPubid(), adConfig, vunglePlayAdCallback);
            // The module is told the ad is shown right after playAd is requested, not when
            // onAdStart arrives.
            mReward.showAd(adEntry);
        } else {
            new BMAdError(301).printMsg(TAG, "canplayAd : " + adEntry.getPubid());
            // A placement Vungle cannot play, for example one whose load never succeeded, is
            // reported as a failure instead of a show.
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }
}
