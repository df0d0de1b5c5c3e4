// Stand-in support for the Google Mobile Ads stand-in (not served): loads and full-screen shows, per StandIn's rules.
package standin;

import android.app.Activity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class Gms {
    private Gms() {}

    /** Shows the stand-in's full-screen placeholder and reports to callback (may be null) and reward (may be null). */
    public static void present(Activity activity, String what, FullScreenContentCallback callback, OnUserEarnedRewardListener reward) {
        FullScreenContentCallback c = callback != null ? callback : new FullScreenContentCallback() {};
        StandIn.present(activity, "AdMob " + what, reward != null, new StandIn.Show() {
            public void shown() { c.onAdShowedFullScreenContent(); c.onAdImpression(); }
            public void clicked() { c.onAdClicked(); }
            public void rewarded() { reward.onUserEarnedReward(new com.google.android.gms.ads.rewarded.RewardItem() {
                public int getAmount() { return 1; }
                public String getType() { return "reward"; } }); }
            public void closed(boolean rewarded) { c.onAdDismissedFullScreenContent(); }
            public void failed(String why) { c.onAdFailedToShowFullScreenContent(new AdError(0, why, "com.google.android.gms.ads")); }
        });
    }

    /** Stand-in load: ad when the unit id fills (see standin.StandIn), else no-fill; posted to the main Looper. */
    public static <T> void deliver(String adUnitId, T ad, AdLoadCallback<? super T> callback) {
        StandIn.load(adUnitId, () -> callback.onAdLoaded(ad), () -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
