package com.prilatec.sdk;

import static org.junit.Assert.*;

import ad.helper.openbidding.AdFreeInformation;
import ad.helper.openbidding.reward.BidmadRewardAd;
import android.view.View;
import android.widget.TextView;
import com.prilatec.sdk.adview.AdViewListener;
import com.prilatec.sdk.adview.AdViewModule;
import com.prilatec.sdk.reward.RewardListener;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

/** A click on a Coupang ad blocks ads for the server's minutes; the listener hears it and loads fail meanwhile. */
public class AdFreeTest extends SdkTestBase {

    @After public void unblock() throws Exception {
        AdFrequency.instance = null;
        setStatic(AdFreeInformation.class, "adFreeInformation", null);
    }

    @Test public void coupangClickBlocksAds() throws Exception {
        AdFreeInformation info = listening();
        long before = System.currentTimeMillis();
        clickCoupangBanner();
        hear("adfree.onAdStatus true");
        assertEquals(AdFreeInformation.STATUS_AD_BLOCK, info.getAdFreeStatus());
        assertTrue(AdFrequency.getInstance(activity).isAdBlock());
        long end = AdFrequency.getInstance(activity).endAdBlockTime;
        // Five minutes is 5 * 60000 = 300000 ms, so the end time must lie between the time before
        // the click plus 300000 and now plus 300000. For example, with before at 1000, the end
        // must be at least 301000.
        assertTrue(end >= before + 5 * 60000 && end <= System.currentTimeMillis() + 5 * 60000);
        // Marks how many requests the server has had so far, so that only later requests are
        // searched for zoneInfo.
        int zoneRequests = server.requests().size();
        BidmadRewardAd reward = new BidmadRewardAd(activity, "local-reward");
        reward.setRewardListener(listener(RewardListener.class, "reward."));
        reward.load();
        hear("reward.onLoadFailAd");
        // A zoneInfo request after the mark would mean the blocked load still asked the server for
        // its zone.
        assertFalse(server.requests().subList(zoneRequests, server.requests().size()).stream().anyMatch(r -> r.contains("zoneInfo")));
    }

    /** A listener set to null after one was set hears nothing, and the click still blocks ads. */
    @Test public void clearedListenerLeavesTheBlockWorking() throws Exception {
        AdFreeInformation info = listening();
        info.setOnAdFreeListener(null);
        clickCoupangBanner();
        assertTrue(AdFrequency.getInstance(activity).isAdBlock());
    }

    AdFreeInformation listening() throws Exception {
        assertTrue(init(KEY, false));
        // The AdFrequency singleton is dropped after init, before the listener is set and status
        // false is awaited.
        AdFrequency.instance = null;
        AdFreeInformation info = AdFreeInformation.getInstance(activity);
        info.setOnAdFreeListener(listener(AdFreeInformation.AdFreeEventListener.class, "adfree."));
        hear("adfree.onAdStatus false");
        return info;
    }

    void clickCoupangBanner() throws Exception {
        // The Coupang entry is loaded as the banner's only entry, since the list passed to load
        // holds just that entry.
        AdEntry coupang = AdapterTest.entry(AdapterTest.COUPANG, "coupang|local-sub|0|5", "");
        AdViewModule banner = new AdViewModule(activity);
        activity.setContentView(banner);
        banner.setAdViewListener(listener(AdViewListener.class, "banner."));
        banner.load(coupang, new ArrayList<>(Arrays.asList(coupang)));
        hear("banner.onLoadAd");
        View v = find(banner, t -> t instanceof TextView && ((TextView) t).getText().toString().startsWith("Stand-in product one"));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // The banner listener must hear the click before the block is checked.
        hear("banner.onClickAd");
    }
}
