/*
 * Checks how the reward waterfall orders, weights and walks its entries. The first test sorts a
 * list with CompareFPDesc and renumbers it with processNewAdList. The second samples
 * AdWeight.isHit and has applyWeight pick or skip entries, each try logged on the server. The
 * third loads lists through RewardModule via load and reads the outcome from the recorded events
 * and the server's log strings.
 */
package com.prilatec.sdk;

import static org.junit.Assert.*;

import ad.helper.openbidding.reward.BidmadRewardAd;
import com.prilatec.sdk.reward.RewardListener;
import com.prilatec.sdk.reward.RewardModule;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** The waterfall's rules — order, weights, fall-through, no-fill. */
public class WaterfallTest extends SdkTestBase {
    /**
     * The adtype for open bidding, which the first test expects ahead of other entries of equal
     * price.
     */
    static final String OB = "e2678be7-2fbf-11ec-8e02-021baddf8c08";

    /**
     * AdMob entries get an empty pubid. The others take the adcode with "app" replaced by
     * "placement", so "test-app" gives "test-placement" and "none-app" gives "none-placement".
     */
    static AdEntry e(String network, String adcode, String price, int order, int weight) {
        AdEntry a = AdapterTest.entry(network, adcode, network.equals(AdapterTest.ADMOB) ? "" : adcode.replace("app", "placement"));
        a.setPrice(price); a.setOrder(order); a.setWeight(weight);
        return a;
    }

    @Test public void orderIsPriceThenOrderWithOpenBiddingFirst() {
        // Traced result: c (3.0) comes first. Among the three 2.0 entries, the open-bidding e
        // leads, then d (order 1) ahead of b (order 3). a (1.0) comes last, and the orders are
        // renumbered 1 to 5.
        List<AdEntry> list = new ArrayList<>(Arrays.asList(e(AdapterTest.VUNGLE, "a", "1.0", 1, 100), e(AdapterTest.UNITY, "b", "2.0", 3, 100),
                e(AdapterTest.ADMOB, "c", "3.0", 9, 100), e(AdapterTest.VUNGLE, "d", "2.0", 1, 100), e(OB, "e", "2.0", 5, 100)));
        Collections.sort(list, new AdEntry.CompareFPDesc());
        AdEntry.processNewAdList(list);
        StringBuilder got = new StringBuilder();
        for (AdEntry a : list) got.append(a.getAdcode()).append(a.getOrder());
        assertEquals("c1e2d3b4a5", got.toString());
    }

    @Test public void weightsDrawAndSkip() {
        assertFalse(AdWeight.isHit(0));
        assertTrue(AdWeight.isHit(100));
        int hits = 0;
        // At weight 30, 20000 draws expect about 6000 hits; the bounds allow 600 either way.
        for (int i = 0; i < 20000; i++) if (AdWeight.isHit(30)) hits++;
        assertTrue(hits + " hits of 20000 at weight 30", hits > 5400 && hits < 6600);
        List<AdEntry> list = Arrays.asList(e(AdapterTest.ADMOB, "a", "1.0", 1, 0), e(AdapterTest.UNITY, "b", "1.0", 2, 0), e(AdapterTest.VUNGLE, "c", "1.0", 3, 100));
        // Starting from index 0, a and b have weight 0 and are skipped. c, the third entry, is
        // picked with weightorder 2, its zero-based position.
        AdEntry picked = new AdWeight(activity, list, "reward").applyWeight(list.get(0), 0);
        assertEquals("c", picked.getAdcode());
        assertEquals(2, picked.getWeightorder());
        // With only the two zero-weight entries left, nothing is picked and null is returned.
        assertNull(new AdWeight(activity, list.subList(0, 2), "reward").applyWeight(list.get(0), 0));
        // Five request logs are expected: three tries from the first applyWeight and two from the
        // second.
        assertTrue("each tried entry is logged as a request", waitFor(() -> server.logs().size() == 5, 8000));
    }

    @Test public void fallsThroughOnNoFillAndFailsAtTheEnd() throws Exception {
        assertTrue(init(KEY, false));
        // weight 0 skips the first entry, the second has no fill, the third fills
        assertEquals("onLoadAd", load(e(AdapterTest.ADMOB, "test/skipped", "3.0", 1, 0), e(AdapterTest.ADMOB, "none/unit", "2.0", 2, 100), e(AdapterTest.UNITY, "test-game", "1.0", 3, 100)));
        assertTrue(waitFor(() -> logs().containsAll(Arrays.asList("reward/req/Google AdMob#1", "reward/nofill/Google AdMob#2", "reward/load/UnityAds#3")), 8000));
        assertFalse(logs().contains("reward/load/Google AdMob#1"));
        // When every entry of the list gets no fill, the waterfall ends in a single onLoadFailAd.
        assertEquals("onLoadFailAd", load(e(AdapterTest.ADMOB, "none/a", "2.0", 1, 100), e(AdapterTest.VUNGLE, "none-app", "1.0", 2, 100)));
        // the unknown zone: the server answers no ads
        BidmadRewardAd none = new BidmadRewardAd(activity, "no-such-zone");
        none.setRewardListener(listener(RewardListener.class, "zone."));
        none.load();
        hear("zone.onLoadFailAd");
    }

    /** Loads the list through the reward waterfall; returns the one result heard. */
    String load(AdEntry... list) {
        ev.clear();
        RewardModule m = new RewardModule(activity);
        m.setRewardListener(listener(RewardListener.class, ""));
        // The first entry is passed as the current one along with the whole list, so the module
        // starts at the top.
        m.load(list[0], new ArrayList<>(Arrays.asList(list)));
        waitFor(() -> !ev.isEmpty(), 8000);
        // One more idle after the first event lets a late second event arrive, so the size check
        // catches a double report.
        idle();
        assertEquals(ev.toString(), 1, ev.size());
        return ev.get(0);
    }
}
