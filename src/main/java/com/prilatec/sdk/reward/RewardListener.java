package com.prilatec.sdk.reward;

import com.prilatec.sdk.BMAdError;

/**
 * Rewarded ad callbacks: load, show, click, load failure, close, and reward completion or skip.
 */
public interface RewardListener {
    void onLoadAd();

    void onShowAd();

    void onClickAd();

    void onLoadFailAd(BMAdError error);

    void onCloseAd();

    void onCompleteAd();

    void onSkipAd();
}
