/*
 * After an init that turns preloading on, the reward and interstitial zones are preloaded into
 * AdPrecedency's maps. The next ad made for each zone takes that module instead of loading its
 * own, and removes it from the map.
 */
package ad.helper.openbidding;

import static org.junit.Assert.*;

import ad.helper.openbidding.initialize.preload.AdPrecedency;
import ad.helper.openbidding.interstitial.BaseInterstitial;
import ad.helper.openbidding.reward.BidmadRewardAd;
import ad.helper.openbidding.reward.RewardModule;
import com.prilatec.sdk.SdkTestBase;
import com.prilatec.sdk.reward.RewardListener;
import org.junit.Test;

/** With an Activity at init and the server's preload flag, reward and interstitial modules are preloaded and taken. */
public class PreloadTest extends SdkTestBase {

    @Test public void preloadedModulesAreTakenByTheAds() throws Exception {
        assertTrue(init(KEY2, true));
        // Preloading runs after init returns, so both map entries are polled for up to 10 s.
        assertTrue(waitFor(() -> AdPrecedency.preloadedReward.containsKey("local-reward") && AdPrecedency.preloadedInterstitial.containsKey("local-interstitial"), 10000));
        // The priority request carries the same key as sid.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/priorityInfo.php?sid=" + KEY2)));
        RewardModule preloaded = AdPrecedency.preloadedReward.get("local-reward");
        assertTrue(waitFor(preloaded::isLoaded, 8000));
        BidmadRewardAd reward = new BidmadRewardAd(activity, "local-reward");
        // The new ad takes the very module that was preloaded, not a copy.
        assertSame(preloaded, reward.getBaseReward());
        // Taking the module empties its slot, so a later ad for this zone loads its own.
        assertFalse(AdPrecedency.preloadedReward.containsKey("local-reward"));
        reward.setRewardListener(listener(RewardListener.class, ""));
        reward.show();
        hear("onShowAd");
        BaseInterstitial inter = new BaseInterstitial(activity, "local-interstitial");
        // setObject is where the interstitial takes the preloaded module.
        inter.setObject();
        assertFalse(AdPrecedency.preloadedInterstitial.containsKey("local-interstitial"));
        assertTrue(waitFor(inter::isLoaded, 8000));
    }
}
