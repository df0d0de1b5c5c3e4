// Stand-in for the Vungle SDK 6 (not served): banner load / get, with the fill rule of Vungle.loadAd.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;
import standin.StandIn;

public class Banners {
    public static void loadBanner(String placementId, BannerAdConfig config, LoadAdCallback callback) {
        Vungle.loadAd(placementId, callback);
    }

    /**
     * The size is ignored in this stub, unlike Vungle, which also matches the banner size.
     */
    public static boolean canPlayAd(String placementId, AdConfig.AdSize size) { return Vungle.canPlayAd(placementId); }

    public static VungleBanner getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        if (!Vungle.loaded.remove(placementId)) {
            StandIn.post(() -> callback.onError(placementId, new VungleException(VungleException.PLACEMENT_NOT_FOUND)));
            return null;
        }
        return new VungleBanner(placementId, config.getAdSize(), callback);
    }
}
