// Stand-in for Google Mobile Ads (not served): the container of a native ad: setNativeAd makes the registered asset views report
// clicks and fills the media view.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon;
    private MediaView media;

    public NativeAdView(Context context) { super(context); }

    public void setHeadlineView(View v) { headline = v; }
    public View getHeadlineView() { return headline; }
    public void setBodyView(View v) { body = v; }
    public View getBodyView() { return body; }
    public void setCallToActionView(View v) { callToAction = v; }
    public View getCallToActionView() { return callToAction; }
    public void setIconView(View v) { icon = v; }
    public View getIconView() { return icon; }
    public void setMediaView(MediaView v) { media = v; }

    public void setNativeAd(NativeAd ad) {
        for (View v : new View[]{headline, body, callToAction, icon}) if (v != null) v.setOnClickListener(x -> ad.click());
        if (media != null) media.show(ad);
        ad.impression();
    }
}
