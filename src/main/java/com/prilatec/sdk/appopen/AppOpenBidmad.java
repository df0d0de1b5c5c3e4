/*
 * Abstract base for app-open ad network adapters: the constructor takes the owning AppOpenModule,
 * the selected AdEntry and a label entry, and each subclass implements loading, showing and the
 * loaded check.
 */
package com.prilatec.sdk.appopen;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.arpm.model.ARPMEntry;

public abstract class AppOpenBidmad {
    public Context mContext;
    public Activity mActivity;
    public AppOpenModule mAppOpen;
    public AdEntry mAdEntry;
    public AdOption adOpt;
    public ARPMEntry mLabelEntry;

    public AppOpenBidmad(AppOpenModule appOpen, AdEntry adEntry, ARPMEntry labelEntry){
        mAppOpen = appOpen;
        mAdEntry = adEntry;
        mLabelEntry = labelEntry;
        adOpt = AdOption.getInstance();

        // The module must already hold an activity; a null one makes getApplicationContext throw.
        mActivity = appOpen.getCurrentActivity();
        mContext = mActivity.getApplicationContext();
    }

    //공통적으로 사용하는 인터페이스
    public abstract void loadAd();
    public abstract void showAd();
    public abstract boolean isLoaded();
}
