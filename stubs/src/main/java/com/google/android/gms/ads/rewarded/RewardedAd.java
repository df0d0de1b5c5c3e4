// Stand-in for Google Mobile Ads (not served): a rewarded ad; load answers per standin.StandIn (ids starting with "test" fill); show puts
// the full-screen placeholder up, the reward is earned StandIn.REWARD_DELAY_MS later unless closed before.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import standin.Gms;

public class RewardedAd {
    private FullScreenContentCallback callback;
    private ServerSideVerificationOptions options;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        Gms.deliver(adUnitId, new RewardedAd(), callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { this.options = options; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Gms.present(activity, "rewarded", callback, listener);
    }
}
