// Stand-in for Google Mobile Ads (not served): a native ad with placeholder assets ("Test ad" headline, body, call to action, icon).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

/**
 * Returns fixed assets whatever was loaded, and destroy only silences later clicks and
 * impressions, while the SDK's NativeAd is abstract, with assets from the served ad.
 */
public class NativeAd {
    private final AdListener listener;
    private final VideoController video = new VideoController();
    private boolean destroyed;

    public NativeAd(Context context, AdListener listener) { this.listener = listener; }

    public String getHeadline() { return "Test ad"; }

    public String getBody() { return "AdMob native placeholder"; }

    public String getCallToAction() { return "Open"; }

    public Image getIcon() {
        return new Image() { public Drawable getDrawable() { return new ColorDrawable(0xFF2E7D32); } };
    }

    public MediaContent getMediaContent() { return () -> video; }

    public void destroy() { destroyed = true; }

    /** A tap on a registered asset view. */
    void click() {
        if (destroyed) return;
        listener.onAdClicked();
        listener.onAdOpened();
    }

    void impression() { if (!destroyed) listener.onAdImpression(); }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static abstract class Image {
        public abstract Drawable getDrawable();
    }
}
