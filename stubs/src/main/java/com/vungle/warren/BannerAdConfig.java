// Stand-in for the Vungle SDK 6 (not served): banner settings.
package com.vungle.warren;

public class BannerAdConfig {
    private AdConfig.AdSize size = AdConfig.AdSize.BANNER;

    public void setAdSize(AdConfig.AdSize size) { this.size = size; }

    public AdConfig.AdSize getAdSize() { return size; }
}
