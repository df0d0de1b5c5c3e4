// Stand-in for the Vungle SDK 6 (not served): a banner view; renderAd shows the placeholder and reports start and view;
// emptied by destroyAd, it keeps its ad size.
package com.vungle.warren;

import android.widget.RelativeLayout;
import standin.StandIn;

public class VungleBanner extends RelativeLayout {
    private final String placementId;
    private final AdConfig.AdSize size;
    private final PlayAdCallback callback;
    private boolean lifeCycleOff, destroyed;

    VungleBanner(String placementId, AdConfig.AdSize size, PlayAdCallback callback) {
        super(Vungle.context);
        this.placementId = placementId;
        this.size = size;
        this.callback = callback;
    }

    /**
     * Stored but never read in this stub; in Vungle it stops the banner pausing and resuming with
     * its visibility.
     */
    public void disableLifeCycleManagement(boolean disable) { lifeCycleOff = disable; }

    public void renderAd() {
        StandIn.fill(this, "Vungle banner", size.getWidth(), size.getHeight(), () -> { callback.onAdClick(placementId); callback.onAdLeftApplication(placementId); });
        StandIn.post(() -> { if (!destroyed) { callback.onAdStart(placementId); callback.onAdViewed(placementId); } });
    }

    public void destroyAd() {
        destroyed = true;
        removeAllViews();
        StandIn.post(() -> { callback.onAdEnd(placementId, true, false); callback.onAdEnd(placementId); });
    }

    @Override protected void onMeasure(int w, int h) {
        if (getChildCount() > 0) super.onMeasure(w, h);
        else setMeasuredDimension(StandIn.measure(this, size.getWidth(), w), StandIn.measure(this, size.getHeight(), h));
    }
}
