// Stand-in for the AdColony SDK 4 (not served): a filled banner holding the placeholder; a tap reports click and leaving the app.
// Emptied by destroy, it keeps its ad size.
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;
import standin.StandIn;

public class AdColonyAdView extends FrameLayout {
    private final String zoneId;
    private final AdColonyAdSize size;

    AdColonyAdView(Context context, String zoneId, AdColonyAdSize size, AdColonyAdViewListener listener) {
        super(context);
        this.zoneId = zoneId;
        this.size = size;
        StandIn.fill(this, "AdColony banner", size.width, size.height, () -> { listener.onClicked(this); listener.onLeftApplication(this); });
    }

    public boolean destroy() { removeAllViews(); return true; }

    @Override protected void onMeasure(int w, int h) {
        if (getChildCount() > 0) super.onMeasure(w, h);
        else setMeasuredDimension(StandIn.measure(this, size.width, w), StandIn.measure(this, size.height, h));
    }
}
