package com.prilatec.sdk.adview;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.arpm.model.ARPMEntry;

/**
 * Base of the banner adapters. They are built by reflection with exactly (AdViewModule, AdEntry,
 * ARPMEntry) and report back to mAdview.
 */
public abstract class AdViewBidmad {
    public AdViewModule mAdview;
    public AdEntry adEntry;
    public ARPMEntry mLabelEntry;
    public Context mContext;
    public Activity mActivity;

    public AdViewBidmad(AdViewModule adview, AdEntry entry, ARPMEntry label) {
        this.mAdview = adview;
        this.adEntry = entry;
        this.mLabelEntry = label;
        this.mContext = adview.getContext();
        this.mActivity = adview.getCurrentActivity();
    }

    public abstract void loadAd();

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }
}
