/*
 * Interstitial event callbacks for load, failure, show, click and close.
 */
package com.prilatec.sdk.adapter.coupang;

public interface InterstitialCoupangListener {
    void onLoadAd();

    void onFailedAd();

    void onShowAd();

    void onClickAd();

    void onCloseAd();
}
