/*
 * Loads an AdColony banner into the host banner module. loadAd builds app options from the global
 * ad settings, configures AdColony with the entry's app code, then requests a view for the entry's
 * zone at a size taken from the entry. The listener reports back to the host module: on a fill it
 * adds the view centred and signals success, otherwise it signals no-fill. A failure during setup
 * is reported as a general failure. The delivered view is kept so onDestroy can release it.
 */
package com.prilatec.sdk.adapter.adcolony;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyZone;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adview.AdViewBidmad;
import com.prilatec.sdk.adview.AdViewModule;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;

/**
 * AdColony 배너 어댑터
 **/

public class AdViewAdColonyAdapter extends AdViewBidmad {
    // 배너 뷰
    private AdColonyAdView mAdViewAdColony;

    // 콜백 등록
    private AdColonyAdViewListener listener = new AdColonyAdViewListener() {
        @Override
        public void onRequestFilled(AdColonyAdView ad) {
            LogUtil.write_Log(AdColonyAdapter.TAG, "banner AD loaded");
            // Kept so onDestroy can destroy the view later; it stays null until a fill arrives.
            mAdViewAdColony = ad;
            mAdview.addView(mAdview.setPlaceCenter(mAdViewAdColony, adEntry));
            mAdview.loadSuccess(adEntry);
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            super.onRequestNotFilled(zone);
            LogUtil.write_Log(AdColonyAdapter.TAG, "onRequestNotFilled zone id : " + zone.getZoneID());
            new BMAdError(301).printMsg(AdColonyAdapter.TAG, zone.getZoneID());
            // No-fill is logged with error code 301 and reported with the no-fill log type,
            // separate from setup failures.
            mAdview.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
        }

        @Override
        public void onOpened(AdColonyAdView ad) {
            super.onOpened(ad);
            LogUtil.write_Log(AdColonyAdapter.TAG, "banner AD onOpen");
        }

        @Override
        public void onClosed(AdColonyAdView ad) {
            super.onClosed(ad);
            LogUtil.write_Log(AdColonyAdapter.TAG, "banner AD onClose");
        }

        @Override
        public void onClicked(AdColonyAdView ad) {
            super.onClicked(ad);
            LogUtil.write_Log(AdColonyAdapter.TAG, "banner AD onClick");
        }

        @Override
        public void onLeftApplication(AdColonyAdView ad) {
            super.onLeftApplication(ad);
            LogUtil.write_Log(AdColonyAdapter.TAG, "banner AD onLeftApplication");
            // A click is reported to the module only when the ad leaves the application, not from
            // onClicked.
            mAdview.loadClicked(adEntry);
        }
    };

    public AdViewAdColonyAdapter(AdViewModule adapter, AdEntry adEntry, ARPMEntry ARPMEntry) {
        super(adapter, adEntry, ARPMEntry);
    }

    @Override
    public void loadAd() {
        try{
            AdColonyAppOptions appOptions = new AdColonyAppOptions()
                    .setKeepScreenOn(true);

            if(AdOption.getInstance().isChildDirected()){
                appOptions.setPrivacyFrameworkRequired("COPPA", true);
            }

            if(AdOption.getInstance().getUseServerSideCallback()){
                appOptions.setUserID(AdOption.getInstance().getCuid());
                LogUtil.write_Log(AdColonyAdapter.TAG, "Use Callback-To-Callback 서버");
            } else {
                LogUtil.write_Log(AdColonyAdapter.TAG, "Don't Use Callback-To-Callback 서버");
            }

            Context ctx = mAdview.getCurrentContext();
            boolean isStart = false;
            // configure accepts either an Activity or an Application; any other Context reaching
            // the else branch makes the cast throw, and the catch reports that as a failure.
            if(ctx instanceof Activity){
                isStart = AdColony.configure((Activity)ctx, appOptions, adEntry.getAdcode());
            }else{
                isStart = AdColony.configure((Application)ctx, appOptions, adEntry.getAdcode());
            }
            // A false result from configure is turned into an exception so it follows the same
            // failure path.
            if(!isStart){
                throw new Exception("AdColony Initialize Failed");
            }

            AdColonyAdSize size;

            // Only the exact string 300x250 selects the medium rectangle; every other size, such
            // as 320x50, falls back to the standard banner. A null size string throws here and is
            // reported as a failure.
            if (adEntry.getbSize().equals("300x250")){
                size = AdColonyAdSize.MEDIUM_RECTANGLE;
            } else {
                size = AdColonyAdSize.BANNER;
            }

            AdColony.requestAdView(adEntry.getPubid(), listener, size);
        } catch (Exception e){
            new BMAdError(300).printMsg(AdColonyAdapter.TAG, e.getMessage());
            mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }

    @Override
    public void onDestroy() {
        if(mAdViewAdColony != null) {
            mAdViewAdColony.destroy();
        }
    }
}
