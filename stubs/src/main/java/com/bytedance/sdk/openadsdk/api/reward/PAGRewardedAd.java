// Stand-in for the Pangle SDK (not served): a rewarded ad: loadAd fills when the slot id starts with "test" (else 20001 no fill);
// show puts the full-screen placeholder up, the reward comes after the reward delay unless closed before.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import standin.StandIn;

public class PAGRewardedAd {
    public static final int NO_FILL = 20001;
    private PAGRewardedAdInteractionListener listener;
    private boolean shown;

    public static void loadAd(String slotId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        StandIn.post(() -> {
            if (!PAGSdk.isInitSuccess()) listener.onError(-1, "Pangle SDK is not initialised");
            else if (!StandIn.fills(slotId)) listener.onError(NO_FILL, "no fill");
            else listener.onAdLoaded(new PAGRewardedAd());
        });
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        if (shown) return;
        shown = true;
        StandIn.present(activity, "Pangle rewarded", true, new StandIn.Show() {
            public void shown() { if (listener != null) listener.onAdShowed(); }
            public void clicked() { if (listener != null) listener.onAdClicked(); }
            public void rewarded() { if (listener != null) listener.onUserEarnedReward(new PAGRewardItem(1, "reward")); }
            public void closed(boolean rewarded) { if (listener != null) listener.onAdDismissed(); }
        });
    }
}
