package ad.helper.openbidding;

import static org.junit.Assert.*;

import ad.helper.openbidding.adview.BidmadBannerAd;
import android.widget.FrameLayout;
import com.prilatec.sdk.SdkTestBase;
import com.prilatec.sdk.adview.AdViewListener;
import org.junit.Test;

/** Issue 11: the banner's waterfall falls through the failing first entry to the next, which shows. */
public class BannerTest extends SdkTestBase {

    @Test public void bannerFallsThroughAndShows() throws Exception {
        assertTrue(init(KEY, false));
        BidmadBannerAd banner = new BidmadBannerAd(activity, "local-banner-50");
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        box.addView(banner.getView());
        banner.setListener(listener(AdViewListener.class, "banner."));
        banner.load();
        hear("banner.onLoadAd");
        assertTrue(texts(banner.getView()).contains("Test ad\nAdMob banner"));
        assertTrue(waitFor(() -> logs().contains("banner/load/Google AdMob#2"), 5000));
        System.out.println("banner logs " + logs());
        assertTrue(logs().contains("banner/nofill/Google AdMob#1"));
        assertFalse(ev.contains("banner.onLoadFailAd"));
        banner.onPause();
    }
}
