package ad.helper.openbidding;

import static org.junit.Assert.*;

import ad.helper.openbidding.adview.BidmadBannerAd;
import com.prilatec.sdk.SdkTestBase;
import org.junit.Test;

/** The banner's waterfall falls through the failing first entry to the next, which shows. */
public class BannerTest extends SdkTestBase {

    @Test public void bannerFallsThroughAndShows() throws Exception {
        BidmadBannerAd banner = loadedBanner("local-banner-50");
        assertTrue(texts(banner.getView()).contains("Test ad\nAdMob banner"));
        assertTrue(waitFor(() -> logs().contains("banner/load/Google AdMob#2"), 5000));
        assertTrue(logs().contains("banner/nofill/Google AdMob#1"));
        assertFalse(ev.contains("banner.onLoadFailAd"));
        showsAgainAfterReturn(banner, "Test ad\nAdMob banner");
    }

    /** A zone whose waterfall ends in another network (Unity Ads) shows again after a return too. */
    @Test public void otherNetworksBannerComesBack() throws Exception {
        showsAgainAfterReturn(loadedBanner("local-banner-unity"), "Test ad\nUnity Ads banner");
    }

    /** The user leaves the screen and comes back: a banner shows again. */
    void showsAgainAfterReturn(BidmadBannerAd banner, String ad) {
        assertTrue(texts(banner.getView()).contains(ad));
        banner.onPause();
        advance(1000);
        ev.clear();
        banner.onResume();
        hear("banner.onLoadAd");
        assertTrue(texts(banner.getView()).contains(ad));
        banner.onPause();
    }
}
