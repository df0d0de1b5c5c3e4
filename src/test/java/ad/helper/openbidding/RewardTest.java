/*
 * One rewarded ad shown twice. Watched past the reward delay it completes and closes without a
 * skip; closed at once on its next load, it reports a skip.
 */
package ad.helper.openbidding;

import static org.junit.Assert.*;

import ad.helper.openbidding.reward.BidmadRewardAd;
import com.prilatec.sdk.SdkTestBase;
import com.prilatec.sdk.reward.RewardListener;
import java.util.Collections;
import org.junit.Test;
import standin.StandIn;

/** A rewarded ad loads, shows, completes and closes; closed early it is skipped. */
public class RewardTest extends SdkTestBase {

    @Test public void rewardCompletesThenSkips() throws Exception {
        assertTrue(init(KEY, false));
        BidmadRewardAd reward = new BidmadRewardAd(activity, "local-reward");
        reward.setRewardListener(listener(RewardListener.class, ""));
        reward.load();
        hear("onLoadAd");
        assertTrue(reward.isLoaded());
        reward.show();
        hear("onShowAd");
        // Moves the clock past the reward delay so the reward is earned.
        advance(StandIn.REWARD_DELAY_MS + 100);
        hear("onCompleteAd");
        assertTrue(waitFor(StandIn::closeShowing, 3000));
        hear("onCloseAd");
        // A fully watched ad must not report a skip.
        assertFalse(ev.contains("onSkipAd"));
        // the show started the next load; this one is closed before its reward
        assertTrue("reloaded after the show: " + ev, waitFor(() -> Collections.frequency(ev, "onLoadAd") == 2, 8000));
        // No clock advance this time, so the close comes before the reward.
        reward.show();
        assertTrue(waitFor(() -> Collections.frequency(ev, "onShowAd") == 2, 5000));
        assertTrue(waitFor(StandIn::closeShowing, 3000));
        hear("onSkipAd");
        assertTrue(waitFor(() -> logs().contains("reward/complete/Google AdMob#2"), 5000));
    }
}
