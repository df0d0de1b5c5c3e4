/*
 * Checks native ads in the developer's own layout. BidmadNativeAd fills the given title and
 * call-to-action views. A zone with no ads falls back to the house ad set on NativeAdModule.
 * onResume starts a new zone request only when a pause came before it.
 */
package ad.helper.openbidding;

import static org.junit.Assert.*;

import ad.helper.openbidding.nativead.BidmadNativeAd;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.prilatec.sdk.SdkTestBase;
import com.prilatec.sdk.nativead.NativeAdModule;
import com.prilatec.sdk.nativead.NativeListener;
import org.junit.Test;

/** A native ad fills the developer's own views; the house ad stands in; a resume reloads only after a pause. */
public class NativeTest extends SdkTestBase {

    @Test public void nativeBindsDevelopersViews() throws Exception {
        assertTrue(init(KEY, false));
        BidmadNativeAd ad = new BidmadNativeAd(activity, "local-native");
        // The ad fills these views of the developer's layout instead of views of its own.
        ad.setViewForInteraction(R.layout.native_large_ad, R.id.mediaView, R.id.img_icon, R.id.txt_body, R.id.txt_title, R.id.adCallToActionButton);
        ad.setNativeListener(listener(NativeListener.class, ""));
        FrameLayout box = new FrameLayout(activity);
        // The layout is attached to the Activity before load, so the ad binds into views that are
        // on screen.
        activity.setContentView(box);
        box.addView(ad.getNativeLayout());
        ad.load();
        hear("onLoadAd");
        // The views are found inside getNativeLayout, which proves the developer's layout was
        // used.
        TextView title = ad.getNativeLayout().findViewById(R.id.txt_title);
        Button action = ad.getNativeLayout().findViewById(R.id.adCallToActionButton);
        assertNotNull("the developer's layout is shown", title);
        assertFalse(title.getText().toString().isEmpty());
        assertFalse(action.getText().toString().isEmpty());
        // Both the request and the load must appear in the log within 5 s of the ad loading.
        assertTrue("request and load are logged: " + logs(), waitFor(() -> logs().containsAll(java.util.Arrays.asList("native/req/Google AdMob#1", "native/load/Google AdMob#1")), 5000));
        ad.onPause();
    }

    /**
     * Shared setup: init, one module for the zone with the same view ids, set as the Activity's
     * content.
     */
    private NativeAdModule module(String zone) throws Exception {
        assertTrue(init(KEY, false));
        NativeAdModule ad = new NativeAdModule(activity);
        ad.setAdInfo(zone);
        ad.setViewForInteraction(R.layout.native_large_ad, R.id.mediaView, R.id.img_icon, R.id.txt_body, R.id.txt_title, R.id.adCallToActionButton);
        ad.setNativeListener(listener(NativeListener.class, ""));
        activity.setContentView(ad);
        return ad;
    }

    @Test public void zoneWithoutAdsShowsTheHouseAdInDevelopersViews() throws Exception {
        NativeAdModule ad = module("local-native-none");
        // The house image, title and action text must be set before load, since this zone returns
        // no ad.
        ad.setHouseMainImage(android.R.drawable.ic_menu_gallery);
        ad.setHouseTitleText("House title");
        ad.setHouseAdCallToActionText("Open");
        ad.load();
        hear("onLoadAd");
        assertEquals("House title", ((TextView) ad.findViewById(R.id.txt_title)).getText().toString());
        // A non-null drawable shows that the house image reached the media view.
        assertNotNull(((android.widget.ImageView) ad.findViewById(R.id.mediaView)).getDrawable());
        assertTrue(texts(ad).contains("Open"));
    }

    @Test public void resumeReloadsOnlyAfterPause() throws Exception {
        NativeAdModule ad = module("local-native");
        ad.load();
        hear("onLoadAd");
        // The trailing "&" stops the longer zone id local-native-none from being counted as
        // local-native.
        java.util.function.IntSupplier zoneRequests = () -> (int) server.requests().stream().filter(r -> r.contains("zoneid=local-native&")).count();
        int before = zoneRequests.getAsInt();
        ad.onResume();
        // A resume that follows no pause must send no zone request within 3 s.
        assertFalse("the first resume keeps the ad", waitFor(() -> zoneRequests.getAsInt() > before, 3000));
        ad.onPause();
        ad.onResume();
        // Exactly one new request; a second one would mean the resume loaded twice.
        assertTrue("a resume after pause loads anew", waitFor(() -> zoneRequests.getAsInt() == before + 1, 5000));
    }
}
