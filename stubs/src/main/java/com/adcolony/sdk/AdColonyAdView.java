// Stand-in for the AdColony SDK 4 (not served): a filled banner holding the placeholder; a tap reports click and leaving the app.
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;
import standin.StandIn;

public class AdColonyAdView extends FrameLayout {
    private final String zoneId;

    AdColonyAdView(Context context, String zoneId, AdColonyAdSize size, AdColonyAdViewListener listener) {
        super(context);
        this.zoneId = zoneId;
        StandIn.fill(this, "AdColony banner", size.width, size.height, () -> { listener.onClicked(this); listener.onLeftApplication(this); });
    }

    public boolean destroy() { removeAllViews(); return true; }
}
