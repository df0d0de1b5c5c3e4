// Stand-in for Google Mobile Ads (not served): banner sizes in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    private final int width, height;

    public AdSize(int width, int height) { this.width = width; this.height = height; }

    /** A banner as wide as asked, at most maxHeight dp high (the stand-in takes the standard 50 dp, capped). */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) { return new AdSize(width, Math.min(50, maxHeight)); }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
