package ad.helper.openbidding;

import static org.junit.Assert.*;

import ad.helper.openbidding.interstitial.BaseInterstitial;
import com.prilatec.sdk.SdkTestBase;
import com.prilatec.sdk.interstitial.InterstitialListener;
import java.util.Collections;
import org.junit.Test;
import standin.StandIn;

/** Interstitial load, show, close, and the reload after a show. */
public class InterstitialTest extends SdkTestBase {

    @Test public void interstitialLoadsShowsClosesAndReloads() throws Exception {
        BaseInterstitial ad = loaded();
        assertTrue(ad.isLoaded());
        ad.show();
        hear("onShowAd");
        assertTrue(waitFor(StandIn::closeShowing, 3000));
        hear("onCloseAd");
        assertTrue("reloaded after the show: " + ev, waitFor(() -> Collections.frequency(ev, "onLoadAd") == 2, 8000));
        assertTrue(ad.isLoaded());
        assertTrue(waitFor(() -> logs().contains("interstitial/show/Google AdMob#1"), 5000));
    }

    /** A show that the network refuses (its Activity is finishing) ends in a close, so the app stops waiting. */
    @Test public void refusedShowIsHeardAsClose() throws Exception {
        BaseInterstitial ad = loaded();
        activity.finish();
        ad.show();
        hear("onCloseAd");
    }

    private BaseInterstitial loaded() throws Exception {
        assertTrue(init(KEY, false));
        BaseInterstitial ad = new BaseInterstitial(activity, "local-interstitial");
        ad.setObject();
        ad.setListener(listener(InterstitialListener.class, ""));
        ad.load();
        hear("onLoadAd");
        return ad;
    }
}
