package com.prilatec.sdk.adview;

import com.prilatec.sdk.BMAdError;

/**
 * Banner ad callbacks: load success, load failure with its error, and click.
 */
public interface AdViewListener {
    void onLoadAd();

    void onLoadFailAd(BMAdError error);

    void onClickAd();
}
