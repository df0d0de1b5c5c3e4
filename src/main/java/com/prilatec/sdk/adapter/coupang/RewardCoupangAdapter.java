/*
 * Fetches product data for a reward ad, reports the result to the shared reward module `mReward`,
 * and launches `RewardCoupangActivity` to show it. `loadAd` must run before `showAd`. It splits
 * the adcode and builds the listener that `onCoupangResponse` and `onCoupangError` report into,
 * and `showAd` later reads `adcode` and `coupangAdData`. The same listener is registered with the
 * activity under the entry's ssid, so clicks, closes, completions and skips seen there reach
 * `mReward` through it. A close that follows a click starts an `AdFrequency` block of
 * `serverTimeData` minutes.
 */
package com.prilatec.sdk.adapter.coupang;

import android.content.Intent;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdFrequency;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adapter.coupang.model.CoupangConfig;
import com.prilatec.sdk.adapter.coupang.view.RewardCoupangActivity;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.RewardBidmad;
import com.prilatec.sdk.reward.RewardModule;

import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardCoupangAdapter extends RewardBidmad {
    private RewardCoupangListener mAdopCoupangRewardListener;
    private String[] adcode;
    private JSONArray coupangAdData;
    private int serverTimeData;

    private boolean isClicked = false;

    public RewardCoupangAdapter(RewardModule ad, AdEntry adEntry, ARPMEntry arpm) {
        super(ad, adEntry, arpm);
    }

    /**
     * Runs on the main thread as the subscription's success handler. A null response, a "Message"
     * other than "success", or an empty "data" array is reported as no fill. Otherwise the array
     * stays in `coupangAdData` for `showAd`. `getString` and `getJSONArray` throw if their key is
     * missing.
     */
    private void onCoupangResponse(JSONObject coupangApiResponseData) throws Exception {
        if(coupangApiResponseData == null) {
            mAdopCoupangRewardListener.onFailedAd();
            LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "coupangApiResponseData null : ");
        } else {
            String message = coupangApiResponseData.getString("Message");
            coupangAdData = coupangApiResponseData.getJSONArray("data");

            LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "coupangApiResponseData : " + coupangApiResponseData.toString());
            if(!message.equals("success") || coupangAdData == null || coupangAdData.length() == 0) {
                mAdopCoupangRewardListener.onFailedAd();
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "coupangAdData.length() 0 : ");
            } else {
                mAdopCoupangRewardListener.onLoadAd();
            }
        }
    }

    /**
     * Any error emitted by the request Observable, such as a network or parse exception from
     * `fetchAdData`, ends as the same no-fill report.
     */
    private void onCoupangError(Throwable throwable) throws Exception {
        LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "AdopCoupang Data Pasing Error : " + throwable.toString());
        mAdopCoupangRewardListener.onFailedAd();
    }

    /**
     * `requestAd` runs the request on an io thread and emits on the main thread, so `loadAd`
     * returns before either handler runs.
     */
    private void loadCoupang() {
        Observable responseObservable = CoupangConfig.requestAd(adEntry);
        responseObservable.subscribe(
                responseData -> onCoupangResponse((JSONObject) responseData),
                throwable -> onCoupangError((Throwable) throwable)
        );
    }

    /**
     * Must be built before `loadCoupang`, because both response handlers call into this listener.
     */
    private void setListener() {
        mAdopCoupangRewardListener = new RewardCoupangListener() {

            @Override
            public void onLoadAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onLoadAd");
                mReward.nSuccesCode = "d34710de-0e82-11ee-bb90-026864a21938";
                mReward.loadAd(adEntry);
            }

            @Override
            public void onFailedAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onFailedAd");
                BMAdError error = new BMAdError(301);
                error.printMsg("d34710de-0e82-11ee-bb90-026864a21938","Coupang Ad Data Empty");
                // Reported as `TYPE_NOFILL`, unlike the `TYPE_FAIL` that `loadAd` reports when its
                // own setup throws.
                mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
            }

            @Override
            public void onShowAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onShowAd");
                mReward.showAd(adEntry);
            }

            @Override
            public void onCloseAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onCloseAd");
                // Only a close preceded by a click starts the block, and the flag is cleared so
                // that a later close without a click starts none.
                if (isClicked) {
                    isClicked = false;
                    AdFrequency frequency = AdFrequency.getInstance(mContext);
                    // Minutes to milliseconds; for example, a value of 5 gives 300000.
                    frequency.setAdBlockTime(serverTimeData * 60000);
                    frequency.start();
                }
                mReward.loadClosed(adEntry);
            }

            @Override
            public void onClickAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onClickAd");
                isClicked = true;
                mReward.loadClicked(adEntry);
            }

            @Override
            public void onCompleteAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onCompleteAd");
                mReward.loadCompleted(adEntry);
            }

            @Override
            public void onSkipAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onSkippedAd");
                mReward.loadSkipped(adEntry);
            }
        };
    }

    @Override
    public boolean isLoaded() {
        return mReward.isLoaded();
    }

    /**
     * The adcode is split on '|'. For example, "a|b|c|10" gives four fields: `showAd` reads index
     * 3 and `CoupangConfig` reads index 1. Only setup errors reach the catch below, since the
     * request completes later through the subscription.
     */
    @Override
    public void loadAd() {
        try{
            adcode = adEntry.getAdcode().split("\\|");
            LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "loadReward");
            setListener();
            loadCoupang();
        } catch (Exception e) {
            BMAdError err = new BMAdError(300);
            err.printMsg("d34710de-0e82-11ee-bb90-026864a21938", e.getMessage());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }

    @Override
    public void showAd() {
        // Without an activity nothing is launched and no show is reported.
        if (mActivity != null) {
            //액티비티종료시 사용하기 위하여, 미리 리스너 등록. 이때 꼭 고유키를 입력하지 않으면 정상적으로 동작하지 않으니 매번 생성해주어야 함
            RewardCoupangActivity.setRewardAdopCoupangListener(adEntry.getSsid(), mAdopCoupangRewardListener);
            // The fourth adcode field is parsed as the block length in minutes and is used at
            // close time after a click. A non-numeric value throws `NumberFormatException`.
            String timeData = adcode[3];
            if(timeData != null) {
                serverTimeData = Integer.parseInt(timeData);
            }

            // The activity receives the product array as a string, the minutes value, and the ssid
            // key under which it looks up the listener registered above.
            Intent intent = new Intent(mContext, RewardCoupangActivity.class);
            intent.putExtra("coupangAdData", coupangAdData.toString());
            intent.putExtra("serverTimeData", serverTimeData);
            intent.putExtra("listener_key", adEntry.getSsid());
            mActivity.startActivity(intent);
            // The show is reported right after `startActivity` is called, not when the activity
            // becomes visible.
            mAdopCoupangRewardListener.onShowAd();
        }
    }

}
