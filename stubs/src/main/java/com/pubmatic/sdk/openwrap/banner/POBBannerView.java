// Stand-in for PubMatic OpenWrap (not served): a banner: loadAd shows the placeholder when the ad unit id starts with "test".
// Emptied by destroy, it keeps its ad size.
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.widget.FrameLayout;
import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import standin.StandIn;

public class POBBannerView extends FrameLayout {
    private String adUnitId;
    private POBAdSize size = POBAdSize.BANNER_SIZE_320x50;
    private POBBannerViewListener listener = new POBBannerViewListener() {};

    public POBBannerView(Context context) { super(context); StandIn.track(context); }

    /**
     * publisherId and profileId are ignored, unlike OpenWrap, which sends them with each ad
     * request.
     */
    public void init(String publisherId, int profileId, String adUnitId, POBAdSize... sizes) {
        this.adUnitId = adUnitId;
        if (sizes.length > 0) size = sizes[0];
    }

    public void setListener(POBBannerViewListener listener) { this.listener = listener; }

    public void loadAd() {
        StandIn.load(adUnitId, () -> {
            StandIn.fill(this, "PubMatic banner", size.getAdWidth(), size.getAdHeight(), () -> { listener.onAdClicked(this); listener.onAppLeaving(this); });
            listener.onAdReceived(this);
        }, () -> listener.onAdFailed(this, new POBError(POBError.NO_ADS_AVAILABLE, "No ads available")));
    }

    public void destroy() { removeAllViews(); listener = new POBBannerViewListener() {}; }

    public static abstract class POBBannerViewListener {
        public void onAdReceived(POBBannerView view) {}
        public void onAdFailed(POBBannerView view, POBError error) {}
        public void onAdClicked(POBBannerView view) {}
        public void onAdOpened(POBBannerView view) {}
        public void onAdClosed(POBBannerView view) {}
        public void onAppLeaving(POBBannerView view) {}
    }

    @Override protected void onMeasure(int w, int h) {
        if (getChildCount() > 0) super.onMeasure(w, h);
        else setMeasuredDimension(StandIn.measure(this, size.getAdWidth(), w), StandIn.measure(this, size.getAdHeight(), h));
    }
}
