// Stand-in for PubMatic OpenWrap (not served): an interstitial: loadAd fills when the ad unit id starts with "test"; show puts the
// full-screen placeholder over the Activity it was made with (or the resumed one), else in a window of its own, from any context.
package com.pubmatic.sdk.openwrap.interstitial;

import android.content.Context;
import com.pubmatic.sdk.common.POBError;
import standin.StandIn;

public class POBInterstitial {
    private final Context context;
    private final String adUnitId;
    private POBInterstitialListener listener = new POBInterstitialListener() {};
    private POBVideoListener videoListener;
    private boolean ready;

    /**
     * publisherId and profileId are ignored, unlike OpenWrap, which sends them with each ad
     * request.
     */
    public POBInterstitial(Context context, String publisherId, int profileId, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        StandIn.track(context);
    }

    public void setListener(POBInterstitialListener listener) { this.listener = listener; }

    /**
     * The video listener is stored but never called, so onVideoPlaybackCompleted never fires,
     * unlike OpenWrap, which calls it when a video ad finishes.
     */
    public void setVideoListener(POBVideoListener listener) { videoListener = listener; }

    public void loadAd() {
        StandIn.load(adUnitId, () -> { ready = true; listener.onAdReceived(this); },
                () -> listener.onAdFailedToLoad(this, new POBError(POBError.NO_ADS_AVAILABLE, "No ads available")));
    }

    /**
     * A loaded ad stays ready until shown or destroyed, so onAdExpired is never sent, unlike
     * OpenWrap, where a loaded ad expires after a time.
     */
    public boolean isReady() { return ready; }

    public void destroy() { ready = false; }

    public void show() {
        if (!ready) { StandIn.post(() -> listener.onAdFailedToShow(this, new POBError(POBError.AD_NOT_READY, "Ad is not ready"))); return; }
        ready = false;
        StandIn.present(context, "PubMatic interstitial", false, new StandIn.Show() {
            public void shown() { listener.onAdOpened(POBInterstitial.this); }
            public void clicked() { listener.onAdClicked(POBInterstitial.this); listener.onAppLeaving(POBInterstitial.this); }
            public void closed(boolean rewarded) { listener.onAdClosed(POBInterstitial.this); }
            public void failed(String why) { listener.onAdFailedToShow(POBInterstitial.this, new POBError(POBError.RENDER_ERROR, why)); }
        });
    }

    public static abstract class POBInterstitialListener {
        public void onAdReceived(POBInterstitial ad) {}
        public void onAdFailedToLoad(POBInterstitial ad, POBError error) {}
        public void onAdFailedToShow(POBInterstitial ad, POBError error) {}
        public void onAdOpened(POBInterstitial ad) {}
        public void onAdClosed(POBInterstitial ad) {}
        public void onAdClicked(POBInterstitial ad) {}
        public void onAppLeaving(POBInterstitial ad) {}
        public void onAdExpired(POBInterstitial ad) {}
    }

    public static abstract class POBVideoListener {
        public void onVideoPlaybackCompleted(POBInterstitial ad) {}
    }
}
