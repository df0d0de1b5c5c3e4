/*
 * Abstract base for a native ad loader. The constructor stores the ad module, ad entry, label
 * entry and the views the ad is to fill, and takes its Context from the module. Subclasses
 * implement loadAd and may override the empty onDestroy, onPause and onResume hooks.
 */
package com.prilatec.sdk.nativead;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.arpm.model.ARPMEntry;

abstract public class NativeAdBidmad {

    public Context mContext;

    public NativeAdModule mNativeAd;
    public AdEntry mAdEntry;
    public ViewGroup mLayout;
    public ImageView mIconImage;
    public ImageView mCustomView;
    public TextView mTitleText;
    public TextView mBodyText;
    public Button mAdCallToAction;
    public ARPMEntry mLabelEntry;

    public NativeAdBidmad(NativeAdModule nativeAdModule, AdEntry adEntry, ViewGroup layout, ImageView iconImage, TextView titleText, TextView bodyText, ImageView customView, Button callToAction, ARPMEntry labelEntry) {

        mNativeAd = nativeAdModule;
        mLabelEntry = labelEntry;
        mAdEntry = adEntry;
        mLayout = layout;
        mIconImage = iconImage;
        mCustomView = customView;
        mTitleText = titleText;
        mBodyText = bodyText;
        mAdCallToAction = callToAction;

        // The module must be non-null, or the constructor throws here after the other fields are
        // already set.
        mContext = nativeAdModule.getContext();

    }

    public abstract void loadAd();

    public void onDestroy() {}

    public void onPause() {}

    public void onResume() {}

}
