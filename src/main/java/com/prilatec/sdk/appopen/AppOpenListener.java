package com.prilatec.sdk.appopen;

import com.prilatec.sdk.BMAdError;

/**
 * App-open ad callbacks: load, show, load failure, close and expiry.
 */
public interface AppOpenListener {
    void onLoadAd();

    void onShowAd();

    void onLoadFailAd(BMAdError error);

    void onCloseAd();

    void onExpireAd();
}
