/*
 * Adapts a remote product-ad feed to the interstitial module. loadAd splits the ad entry's
 * pipe-separated adcode, builds the listener and requests ad data; the subscriber stores the
 * returned "data" array and reports either a load or a no-fill through that listener. showAd
 * registers the listener with the full-screen activity under the entry's ssid and launches it with
 * the data serialized as JSON text, so a successful load has to come first. Each listener callback
 * forwards to mInterstitial, and a close that follows a click starts a frequency block whose
 * length in minutes comes from the fourth adcode field.
 */
package com.prilatec.sdk.adapter.coupang;

import android.content.Intent;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdFrequency;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adapter.coupang.model.CoupangConfig;
import com.prilatec.sdk.adapter.coupang.view.InterstitialCoupangActivity;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.interstitial.InterstitialBidmad;
import com.prilatec.sdk.interstitial.InterstitialModule;

import org.json.JSONArray;

public class InterstitialCoupangAdapter extends InterstitialBidmad {
    private InterstitialCoupangListener mAdopCoupangInterstitialListener;
    private JSONArray coupangAdData;
    private String[] adcode;

    /**
     * Set by the click callback and cleared on close, so only a close that follows a click starts
     * the frequency block.
     */
    private boolean isClicked = false;


    public InterstitialCoupangAdapter(InterstitialModule buIntAds, AdEntry mAdEntry, ARPMEntry arpmEntry) {
        super(buIntAds, mAdEntry, arpmEntry);
    }

    @Override
    public boolean isLoaded() {
        return mInterstitial.isLoaded();
    }

    @Override
    public void loadAd() {
        try{

            // split takes a regex, so the pipe is escaped to split on the literal "|". Index 3 is
            // read later as the block time in minutes, e.g. "a|b|c|5" yields "5".
            adcode = adEntry.getAdcode().split("\\|");
            LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "loadReward");
            // setListener runs first because the request's subscriber calls methods on the
            // listener field.
            setListener();
            loadCoupang();
        } catch (Exception e) {
            BMAdError error = new BMAdError(300);
            error.printMsg("d34710de-0e82-11ee-bb90-026864a21938", e.getMessage());
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }

    @Override
    public void showAd() {
        // Without an activity nothing is launched and onShowAd never fires.
        if (mActivity != null) {
            // The same ssid is passed below as "listener_key", so the launched activity can look
            // up this listener.
            InterstitialCoupangActivity.setInterstitialAdopCoupangListener(adEntry.getSsid(), mAdopCoupangInterstitialListener);
            Intent rewardIntent = new Intent(mContext, InterstitialCoupangActivity.class);
            rewardIntent.putExtra("coupangAdData", coupangAdData.toString());
            rewardIntent.putExtra("listener_key", adEntry.getSsid());

            mActivity.startActivity(rewardIntent);
            // Fires as soon as startActivity returns, not when the activity becomes visible.
            mAdopCoupangInterstitialListener.onShowAd();
        }
    }


    private void loadCoupang() {

        CoupangConfig.requestAd(adEntry)
                .subscribe(coupangApiResponseData -> {
                    if (coupangApiResponseData != null) {
                        String message = coupangApiResponseData.getString("Message");
                        // coupangAdData is overwritten by every response, including unsuccessful
                        // ones, and showAd sends whatever it last held.
                        coupangAdData = coupangApiResponseData.getJSONArray("data");
                        // A load needs "Message" to equal exactly "success" and a non-empty "data"
                        // array; anything else is a no-fill.
                        if (message.equals("success") && coupangAdData != null && coupangAdData.length() != 0) {
                            mAdopCoupangInterstitialListener.onLoadAd();
                        } else {
                            LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "coupangAdData.length() 0 : ");
                            mAdopCoupangInterstitialListener.onFailedAd();
                        }
                    } else {
                        mAdopCoupangInterstitialListener.onFailedAd();
                        LogUtil.write_Log("", "coupangApiResponseData null");
                    }
                }, throwable -> {
                    LogUtil.write_Log("", "AdopCoupang Data Pasing Error : " + throwable.toString());
                    mAdopCoupangInterstitialListener.onFailedAd();
                });
    }

    private void setListener() {
        mAdopCoupangInterstitialListener = new InterstitialCoupangListener() {
            @Override
            public void onClickAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onClickAd");
                isClicked = true;
            }

            @Override
            public void onCloseAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onCloseAd");
                if (isClicked) {
                    isClicked = false;
                    AdFrequency adFreq = AdFrequency.getInstance(mContext);
                    // Converts minutes to milliseconds: an adcode[3] of "5" gives 5 * 1000 * 60 =
                    // 300000.
                    adFreq.setAdBlockTime(Integer.parseInt(adcode[3]) * 1000 * 60);
                    adFreq.start();
                }
                if (mInterstitial != null) {
                    mInterstitial.loadClose();
                }
            }

            @Override
            public void onFailedAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onFailedAd");
                BMAdError error = new BMAdError(301);
                error.printMsg("d34710de-0e82-11ee-bb90-026864a21938", "Coupang Ad Data Empty");
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());


            }

            @Override
            public void onLoadAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onLoadAd");
                // The success code is set before loadAd so the module already holds it when it
                // handles the load.
                mInterstitial.nSuccesCode = "d34710de-0e82-11ee-bb90-026864a21938";
                mInterstitial.loadAd();
            }

            @Override
            public void onShowAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onShowAd");
                mInterstitial.showAd();
            }
        };
    }


}
