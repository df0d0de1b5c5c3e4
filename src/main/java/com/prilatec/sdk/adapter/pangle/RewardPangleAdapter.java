/*
 * Loads and shows Pangle rewarded ads on behalf of a reward module. loadAd builds a PAGConfig from
 * the entry's ad code and any stored GDPR consent, then starts PAGSdk; only on init success does
 * it call loadPangleAd. loadPangleAd requests the ad, with optional server-side-callback data, and
 * reports the outcome to mReward. showAd attaches an interaction listener, shows the held ad once
 * and clears the reference. That listener turns reward and dismissal events into skipped,
 * completed and closed reports, sharing isComplete between the reward callbacks and the dismissal
 * callback within one showing.
 */
package com.prilatec.sdk.adapter.pangle;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.RewardBidmad;
import com.prilatec.sdk.reward.RewardModule;
import com.prilatec.sdk.userinfo.consent.Consent;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardPangleAdapter extends RewardBidmad {
    /**
     * Ad returned by a successful load, set in onAdLoaded and cleared right after show. Each
     * loaded ad is therefore shown at most once, and showAd does nothing until the next load
     * succeeds.
     */
    private PAGRewardedAd mPangleReward = null;
    /**
     * Set by either reward callback and read on dismissal to choose completed over skipped. It is
     * reset to false after each dismissal so the next showing starts uncompleted.
     */
    private boolean isComplete = false;
    
    public RewardPangleAdapter(RewardModule adNetworks, AdEntry adEntry, ARPMEntry arpmEntry) {
        super(adNetworks, adEntry, arpmEntry);
    }
    
    @Override
    public boolean isLoaded() {
        // Load state is kept by the module, which learns of success through mReward.loadAd in
        // onAdLoaded, not by checking mPangleReward.
        return mReward.isLoaded();
    }
    
    @Override
    public void loadAd() {
        try {
            // PAGSdk 초기화
            PAGConfig.Builder builder = new PAGConfig.Builder();
            // The entry's ad code serves as the Pangle app id.
            builder.appId(adEntry.getAdcode()).supportMultiProcess(false);
    
            //GDPR TAG
            Consent consent = new Consent(mContext);
            // GDPR consent is passed only when the user has answered; without a stored answer the
            // builder gets no GDPR value at all. A YES maps to 1 and any other answer to 0.
            if (consent.isConsentObtain()) {
                if (consent.getGdprConsent() == Consent.GDPRConsentStatus.YES) {
                    builder.setGDPRConsent(1);
                } else {
                    builder.setGDPRConsent(0);
                }
            }
            // The Pangle load starts only from the success callback; a failed init fails the entry.
            PAGSdk.init(mReward.getContext(), builder.build(), new PAGSdk.PAGInitCallback() {
                @Override
                public void success() {
                    LogUtil.write_Log("640ab9f2-d8b8-11eb-8e02-021baddf8c08", "init Success");
                    
                    loadPangleAd();
                }
                
                @Override
                public void fail(int code, String message) {
                    LogUtil.write_Log("640ab9f2-d8b8-11eb-8e02-021baddf8c08", "init Fail : [" + code + "][" + message + "]");
                    mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                }
            });
        } catch (Exception ex) {
            // Any exception while building the config or starting init, including one from
            // Consent, ends the attempt as a plain failure.
            new BMAdError(300).printMsg("640ab9f2-d8b8-11eb-8e02-021baddf8c08", ex.getMessage());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }
    
    private void loadPangleAd() {
        // Checks the init state again; if the SDK is not initialised, this method reports a
        // failure instead of loading.
        if (PAGSdk.isInitSuccess()) {
            LogUtil.write_Log("640ab9f2-d8b8-11eb-8e02-021baddf8c08", "loadPangleAd init ok");
            PAGRewardedRequest request = new PAGRewardedRequest();
            
            // With server-side callbacks on, the user id and the entry's pub id are sent to Pangle
            // as a JSON object under media_extra.
            if(AdOption.getInstance().getUseServerSideCallback()){
                HashMap<String, Object> extraInfoMap = new HashMap<>();
                JSONObject ssc = new JSONObject();
                try {
                    ssc.put("user_id", AdOption.getInstance().getCuid());
                    ssc.put("zone_id", adEntry.getPubid());
                } catch (JSONException e) {
                    // A JSON error is only logged, and the possibly partial object is still
                    // attached.
                    LogUtil.write_Log("640ab9f2-d8b8-11eb-8e02-021baddf8c08", "SSC Wrong Value : " + e.getMessage());
                }
                extraInfoMap.put("media_extra", ssc);
                request.setExtraInfo(extraInfoMap);
            }
            
            // The entry's pub id is used as the Pangle placement id.
            PAGRewardedAd.loadAd(adEntry.getPubid(), request, new PAGRewardedAdLoadListener() {
                @Override
                public void onError(int code, String msg) {
                    LogUtil.write_Log("640ab9f2-d8b8-11eb-8e02-021baddf8c08", "onError : " + adEntry.getPubid());
                    LogUtil.write_Log("640ab9f2-d8b8-11eb-8e02-021baddf8c08", "errorMsg : " + msg);
                    new BMAdError(301).printMsg("640ab9f2-d8b8-11eb-8e02-021baddf8c08", msg);
                    // Error code 20001 is reported as no fill; every other code is reported as a
                    // general failure.
                    if(code == 20001){
                        mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
                    }
                    else {
                        mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                    }
                }
                
                @Override
                public void onAdLoaded(PAGRewardedAd pagRewardedAd) {
                    mPangleReward = pagRewardedAd;
                    // The ad is stored before the module is notified, so it is already available
                    // to showAd once the module treats the entry as loaded.
                    mReward.nSuccesCode = "640ab9f2-d8b8-11eb-8e02-021baddf8c08";
                    mReward.loadAd(adEntry);
                }
            });
            
        } else {
            new BMAdError(301).printMsg("640ab9f2-d8b8-11eb-8e02-021baddf8c08", "unInitialized");
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }
    
    @Override
    public void showAd() {
        if (mPangleReward != null) {
            // The listener is attached before show so that no early callback is missed.
            mPangleReward.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
                @Override
                public void onUserEarnedReward(PAGRewardItem pagRewardItem) {
                    LogUtil.write_Log("640ab9f2-d8b8-11eb-8e02-021baddf8c08", "onUserEarnedReward.");
                    isComplete = true;
                }
                
                @Override
                public void onUserEarnedRewardFail(int i, String s) {
                    LogUtil.write_Log("640ab9f2-d8b8-11eb-8e02-021baddf8c08", "onUserEarnedRewardFail : " + i + "/" + s);
                    // A failed reward grant also marks the showing complete, so dismissal reports
                    // completion in both cases.
                    isComplete = true;
                }
                
                @Override
                public void onAdShowed() {
                    LogUtil.write_Log("640ab9f2-d8b8-11eb-8e02-021baddf8c08", "onAdShowed");
                }
                
                @Override
                public void onAdClicked() {
                    LogUtil.write_Log("640ab9f2-d8b8-11eb-8e02-021baddf8c08", "onAdClicked");
                    mReward.loadClicked(adEntry);
                }
                
                @Override
                public void onAdDismissed() {
                    LogUtil.write_Log("640ab9f2-d8b8-11eb-8e02-021baddf8c08", "onAdDismissed");
                    // On dismissal, completed or skipped is reported first, then closed, then the
                    // flag is reset.
                    if (!isComplete) {
                        mReward.loadSkipped(adEntry);
                    } else {
                        mReward.loadCompleted(adEntry);
                    }
                    mReward.loadClosed(adEntry);
                    isComplete = false;
                }
            });
            mPangleReward.show(mReward.getCurrentActivity());
            // Cleared immediately after show; mReward.showAd then records the show.
            mPangleReward = null;
            mReward.showAd(adEntry);
        }
    }
}
