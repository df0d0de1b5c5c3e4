package ad.helper.openbidding.reward;

import android.app.Activity;

import com.prilatec.sdk.reward.RewardListener;

/**
 * Public rewarded-ad wrapper: builds (or takes the preloaded) module for the zone at once.
 */
public class BidmadRewardAd extends BaseReward {

    public BidmadRewardAd(Activity activity, String zoneId) {
        super(activity, zoneId);
        setObject();
    }

    public void setRewardListener(RewardListener listener) {
        super.setListener(listener);
    }
}
