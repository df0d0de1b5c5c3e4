// Stand-in for Google Mobile Ads (not served): an Ad Manager banner (the first of the sizes is served).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdManagerAdView extends AdView {
    public AdManagerAdView(Context context) { super(context); }

    public void setAdSizes(AdSize... sizes) { setAdSize(sizes[0]); }
}
