// Stand-in for Google Mobile Ads (not served): an Ad Manager interstitial (as InterstitialAd).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import standin.Gms;

public class AdManagerInterstitialAd extends InterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        Gms.deliver(adUnitId, new AdManagerInterstitialAd(), callback);
    }
}
