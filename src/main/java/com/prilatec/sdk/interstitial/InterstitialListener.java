package com.prilatec.sdk.interstitial;

import com.prilatec.sdk.BMAdError;

/**
 * Interstitial ad callbacks: load, show, load failure and close.
 */
public interface InterstitialListener {
    void onLoadAd();

    void onShowAd();

    void onLoadFailAd(BMAdError error);

    void onCloseAd();
}
