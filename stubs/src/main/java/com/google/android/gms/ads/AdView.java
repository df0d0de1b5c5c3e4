// Stand-in for Google Mobile Ads (not served): an AdMob banner.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize size) { adSize = size; }
}
