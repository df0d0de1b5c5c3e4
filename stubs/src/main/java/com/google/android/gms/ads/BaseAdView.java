// Stand-in for Google Mobile Ads (not served): the banner container: loadAd fills it with the placeholder ad when the unit id fills
// (standin.StandIn), else reports no-fill; events go to the AdListener on the main Looper. Emptied by destroy, it keeps its ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import standin.StandIn;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    AdSize adSize;
    private AdListener listener = new AdListener() {};
    private boolean destroyed;

    BaseAdView(Context context) { super(context); StandIn.track(context); }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        StandIn.load(adUnitId, () -> {
            if (destroyed) return;
            StandIn.fill(this, "AdMob banner", adSize.getWidth(), adSize.getHeight(), () -> { listener.onAdClicked(); listener.onAdOpened(); });
            listener.onAdLoaded();
            listener.onAdImpression();
        }, () -> { if (!destroyed) listener.onAdFailedToLoad(LoadAdError.noFill()); });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() { destroyed = true; removeAllViews(); }

    @Override protected void onMeasure(int w, int h) {
        if (getChildCount() > 0 || adSize == null) super.onMeasure(w, h);
        else setMeasuredDimension(StandIn.measure(this, adSize.getWidth(), w), StandIn.measure(this, adSize.getHeight(), h));
    }
}
