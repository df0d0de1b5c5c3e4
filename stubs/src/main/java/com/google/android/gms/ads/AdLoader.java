// Stand-in for Google Mobile Ads (not served): native ad loader: loadAd builds a placeholder NativeAd when the unit id fills
// (standin.StandIn), else reports no-fill to the AdListener; posted to the main Looper.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import standin.StandIn;

public class AdLoader {
    private final Builder b;
    private boolean loading;

    private AdLoader(Builder b) { this.b = b; }

    public boolean isLoading() { return loading; }

    public void loadAd(AdRequest request) {
        loading = true;
        StandIn.load(b.adUnitId, () -> {
            loading = false;
            b.nativeListener.onNativeAdLoaded(new NativeAd(b.context, b.adListener));
        }, () -> { loading = false; b.adListener.onAdFailedToLoad(LoadAdError.noFill()); });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener = new AdListener() {};

        public Builder(Context context, String adUnitId) { this.context = context; this.adUnitId = adUnitId; StandIn.track(context); }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { nativeListener = listener; return this; }

        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public AdLoader build() { return new AdLoader(this); }
    }
}
