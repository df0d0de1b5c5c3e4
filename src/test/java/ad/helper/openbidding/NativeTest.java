package ad.helper.openbidding;

import static org.junit.Assert.*;

import ad.helper.openbidding.nativead.BidmadNativeAd;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.prilatec.sdk.SdkTestBase;
import com.prilatec.sdk.nativead.NativeListener;
import org.junit.Test;

/** Issue 12: a native ad fills the developer's own views. */
public class NativeTest extends SdkTestBase {

    @Test public void nativeBindsDevelopersViews() throws Exception {
        assertTrue(init(KEY, false));
        BidmadNativeAd ad = new BidmadNativeAd(activity, "local-native");
        ad.setViewForInteraction(R.layout.native_large_ad, R.id.mediaView, R.id.img_icon, R.id.txt_body, R.id.txt_title, R.id.adCallToActionButton);
        ad.setNativeListener(listener(NativeListener.class, ""));
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        box.addView(ad.getNativeLayout());
        ad.load();
        hear("onLoadAd");
        TextView title = ad.getNativeLayout().findViewById(R.id.txt_title);
        Button action = ad.getNativeLayout().findViewById(R.id.adCallToActionButton);
        assertNotNull("the developer's layout is shown", title);
        assertFalse(title.getText().toString().isEmpty());
        assertFalse(action.getText().toString().isEmpty());
        assertTrue("request and load are logged: " + logs(), waitFor(() -> logs().containsAll(java.util.Arrays.asList("native/req/Google AdMob#1", "native/load/Google AdMob#1")), 5000));
        ad.onPause();
    }
}
