// Stand-in for Google Mobile Ads (not served): the media area of a native ad; it shows the placeholder once the ad is set.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import standin.StandIn;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }

    void show(NativeAd ad) {
        StandIn.fill(this, "AdMob native", ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, ad::click);
    }
}
