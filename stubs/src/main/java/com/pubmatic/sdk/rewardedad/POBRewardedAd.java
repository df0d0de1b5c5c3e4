// Stand-in for PubMatic OpenWrap (not served): a rewarded ad: loadAd fills when the ad unit id starts with "test"; show puts the
// full-screen placeholder up and the reward comes after the reward delay unless closed before.
package com.pubmatic.sdk.rewardedad;

import android.content.Context;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBReward;
import standin.StandIn;

public class POBRewardedAd {
    private final Context context;
    private final String adUnitId;
    private POBRewardedAdListener listener = new POBRewardedAdListener() {};
    private boolean ready;

    private POBRewardedAd(Context context, String adUnitId) { this.context = context; this.adUnitId = adUnitId; StandIn.track(context); }

    /**
     * Here publisherId and profileId are ignored, and the ad unit id alone decides fill, unlike
     * PubMatic OpenWrap, which sends them with its ad request.
     */
    public static POBRewardedAd getRewardedAd(Context context, String publisherId, int profileId, String adUnitId) {
        return context == null ? null : new POBRewardedAd(context, adUnitId);
    }

    public void setListener(POBRewardedAdListener listener) { this.listener = listener; }

    public void loadAd() {
        StandIn.load(adUnitId, () -> { ready = true; listener.onAdReceived(this); },
                () -> listener.onAdFailedToLoad(this, new POBError(POBError.NO_ADS_AVAILABLE, "No ads available")));
    }

    public boolean isReady() { return ready; }

    public void show() {
        if (!ready) { StandIn.post(() -> listener.onAdFailedToShow(this, new POBError(POBError.AD_NOT_READY, "Ad is not ready"))); return; }
        ready = false;
        StandIn.present(context, "PubMatic rewarded", true, new StandIn.Show() {
            public void shown() { listener.onAdOpened(POBRewardedAd.this); }
            public void clicked() { listener.onAdClicked(POBRewardedAd.this); listener.onAppLeaving(POBRewardedAd.this); }
            // The reward is always ("reward", 1) in this stub; the real SDK passes the reward set
            // up for the ad unit.
            public void rewarded() { listener.onReceiveReward(POBRewardedAd.this, new POBReward("reward", 1)); }
            public void closed(boolean rewarded) { listener.onAdClosed(POBRewardedAd.this); }
            public void failed(String why) { listener.onAdFailedToShow(POBRewardedAd.this, new POBError(POBError.RENDER_ERROR, why)); }
        });
    }

    public void destroy() { ready = false; }

    public static abstract class POBRewardedAdListener {
        public void onAdReceived(POBRewardedAd ad) {}
        public void onAdFailedToLoad(POBRewardedAd ad, POBError error) {}
        public void onAdFailedToShow(POBRewardedAd ad, POBError error) {}
        public void onAdOpened(POBRewardedAd ad) {}
        public void onAdClosed(POBRewardedAd ad) {}
        public void onAdClicked(POBRewardedAd ad) {}
        public void onAppLeaving(POBRewardedAd ad) {}
        public void onAdExpired(POBRewardedAd ad) {}
        public void onReceiveReward(POBRewardedAd ad, POBReward reward) {}
    }
}
