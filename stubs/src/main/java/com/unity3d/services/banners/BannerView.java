// Stand-in for Unity Ads (not served): a banner: load() shows the placeholder when the placement id starts with "test"
// (standin.StandIn) and Unity Ads is initialised; else it reports NO_FILL / an error; on the main Looper. Emptied by destroy,
// it keeps its size.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.RelativeLayout;
import com.unity3d.ads.UnityAds;
import standin.StandIn;

public class BannerView extends RelativeLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener = new Listener();

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
        StandIn.track(activity);
    }

    public void setListener(IListener listener) { this.listener = listener; }

    public UnityBannerSize getSize() { return size; }

    public void load() {
        StandIn.post(() -> {
            if (!UnityAds.isInitialized()) listener.onBannerFailedToLoad(this, new BannerErrorInfo("Unity Ads is not initialized", BannerErrorCode.UNKNOWN));
            else if (!StandIn.fills(placementId)) listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for placement " + placementId, BannerErrorCode.NO_FILL));
            else {
                // A click here fires only onBannerClick and never onBannerLeftApplication, unlike
                // Unity Ads, which also reports leaving the app after a click.
                StandIn.fill(this, "Unity Ads banner", size.getWidth(), size.getHeight(), () -> listener.onBannerClick(this));
                listener.onBannerLoaded(this);
            }
        });
    }

    public void destroy() { removeAllViews(); listener = new Listener(); }

    public interface IListener {
        void onBannerLoaded(BannerView view);
        void onBannerClick(BannerView view);
        void onBannerFailedToLoad(BannerView view, BannerErrorInfo info);
        void onBannerLeftApplication(BannerView view);
    }

    public static class Listener implements IListener {
        public void onBannerLoaded(BannerView view) {}
        public void onBannerClick(BannerView view) {}
        public void onBannerFailedToLoad(BannerView view, BannerErrorInfo info) {}
        public void onBannerLeftApplication(BannerView view) {}
    }

    @Override protected void onMeasure(int w, int h) {
        if (getChildCount() > 0) super.onMeasure(w, h);
        else setMeasuredDimension(StandIn.measure(this, size.getWidth(), w), StandIn.measure(this, size.getHeight(), h));
    }
}
