package com.prilatec.sdk.nativead;

import com.prilatec.sdk.BMAdError;

/**
 * Native ad callbacks: load success, load failure with its error, and click.
 */
public interface NativeListener {
    void onLoadAd();

    void onLoadFailAd(BMAdError error);

    void onClickAd();
}
