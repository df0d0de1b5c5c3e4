// Stand-in for the Pangle SDK (not served): rewarded load result (20001 = no fill).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {
    void onError(int code, String message);
    void onAdLoaded(PAGRewardedAd ad);
}
