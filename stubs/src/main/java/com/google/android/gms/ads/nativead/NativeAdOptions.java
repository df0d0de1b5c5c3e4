// Stand-in for Google Mobile Ads (not served): native ad options.
package com.google.android.gms.ads.nativead;

/**
 * Keeps only the media aspect ratio among the SDK's options.
 */
public class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    private final int mediaAspectRatio;

    private NativeAdOptions(Builder b) { mediaAspectRatio = b.ratio; }

    public static class Builder {
        private int ratio = NATIVE_MEDIA_ASPECT_RATIO_ANY;

        public Builder setMediaAspectRatio(int ratio) { this.ratio = ratio; return this; }

        public NativeAdOptions build() { return new NativeAdOptions(this); }
    }
}
