/*
 * Rewarded event callbacks: the interstitial set plus completion and skip.
 */
package com.prilatec.sdk.adapter.coupang;

public interface RewardCoupangListener {
    void onLoadAd();

    void onFailedAd();

    void onShowAd();

    void onClickAd();

    void onCloseAd();

    void onCompleteAd();

    void onSkipAd();
}
