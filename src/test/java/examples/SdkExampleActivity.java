/*
 * An activity with two buttons. Once the ad SDK reports a successful initialisation, it creates a
 * banner, a native ad, an interstitial, a reward ad and an app-open ad, starts loading each, and
 * writes every listener callback as a short phrase into heard. The test reads heard to follow
 * progress and clicks showInterstitial and showReward. Those buttons call show on ads created
 * inside the init callback, so they work only after that callback has run with true. The app-open
 * ad shows itself as soon as it loads and loads again when it expires, and the banner follows the
 * activity's pause and resume.
 */
package examples;

import ad.helper.openbidding.BidmadCommon;
import ad.helper.openbidding.R;
import ad.helper.openbidding.adview.BidmadBannerAd;
import ad.helper.openbidding.appopen.BidmadAppOpenAd;
import ad.helper.openbidding.interstitial.BaseInterstitial;
import ad.helper.openbidding.nativead.BidmadNativeAd;
import ad.helper.openbidding.reward.BidmadRewardAd;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.adview.AdViewListener;
import com.prilatec.sdk.appopen.AppOpenListener;
import com.prilatec.sdk.interstitial.InterstitialListener;
import com.prilatec.sdk.nativead.NativeListener;
import com.prilatec.sdk.reward.RewardListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The screen of an example app that uses the ad SDK: init (app key from the manifest), then banner, native, interstitial, reward and app-open. */
public class SdkExampleActivity extends Activity {
    /**
     * Synchronized because the test thread reads it while callbacks add to it; entries keep the
     * order in which they were heard.
     */
    public final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    /**
     * Public so the test can reach them; all stay null until initialisation succeeds, and stay
     * null for good if it fails.
     */
    public BaseInterstitial interstitial;
    public BidmadRewardAd reward;
    public BidmadAppOpenAd appOpen;
    public BidmadNativeAd nativeAd;
    public BidmadBannerAd banner;
    public Button showInterstitial, showReward;

    /**
     * Each event is both kept for the test and written to the log under the tag SdkExample.
     */
    private void heard(String what) {
        heard.add(what);
        Log.d("SdkExample", what);
    }

    @Override protected void onCreate(Bundle state) {
        super.onCreate(state);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        showInterstitial = new Button(this);
        showInterstitial.setText("Show interstitial");
        // interstitial and reward are only assigned in the init callback, so these clicks need
        // that callback to have run first.
        showInterstitial.setOnClickListener(v -> interstitial.show());
        showReward = new Button(this);
        showReward.setText("Watch an ad for a reward");
        showReward.setOnClickListener(v -> reward.show());
        page.addView(showInterstitial);
        page.addView(showReward);
        setContentView(page);

        // the result may arrive on a background thread: the ads are set up on the main thread
        BidmadCommon.initializeSdk(this, ok -> runOnUiThread(() -> {
            // init false is recorded and nothing else is created, so no ad callback follows.
            heard("init " + ok);
            if (!ok) return;
            banner = new BidmadBannerAd(this, "local-banner-50");
            banner.setListener(new AdViewListener() {
                public void onLoadAd() { heard("banner load"); }
                public void onLoadFailAd(BMAdError e) { heard("banner fail " + e.getMsg()); }
                public void onClickAd() { heard("banner click"); }
            });
            // The banner's view is on the page before load is called.
            page.addView(banner.getView());
            banner.load();

            nativeAd = new BidmadNativeAd(this, "local-native");
            // Names the native layout and the ids of its media, icon, body, title and
            // call-to-action views.
            nativeAd.setViewForInteraction(R.layout.native_large_ad, R.id.mediaView, R.id.img_icon, R.id.txt_body, R.id.txt_title, R.id.adCallToActionButton);
            nativeAd.setNativeListener(new NativeListener() {
                public void onLoadAd() { heard("native load"); }
                public void onLoadFailAd(BMAdError e) { heard("native fail " + e.getMsg()); }
                public void onClickAd() { heard("native click"); }
            });
            page.addView(nativeAd.getNativeLayout());
            nativeAd.load();

            interstitial = new BaseInterstitial(this, "local-interstitial");
            interstitial.setObject();
            interstitial.setListener(new InterstitialListener() {
                public void onLoadAd() { heard("interstitial load"); }
                public void onLoadFailAd(BMAdError e) { heard("interstitial fail " + e.getMsg()); }
                public void onShowAd() { heard("interstitial show"); }
                public void onCloseAd() { heard("interstitial close"); }
            });
            interstitial.load();

            reward = new BidmadRewardAd(this, "local-reward");
            reward.setRewardListener(new RewardListener() {
                public void onLoadAd() { heard("reward load"); }
                public void onShowAd() { heard("reward show"); }
                public void onClickAd() { heard("reward click"); }
                public void onLoadFailAd(BMAdError e) { heard("reward fail " + e.getMsg()); }
                public void onCloseAd() { heard("reward close"); }
                // The phrase starts with reward complete, which is what the test waits for.
                public void onCompleteAd() { heard("reward complete: give the user the reward"); }
                public void onSkipAd() { heard("reward skip"); }
            });
            reward.load();

            // the app-open ad loads each time the app comes to the foreground, and is shown once loaded
            appOpen = new BidmadAppOpenAd(getApplication(), "local-appopen");
            appOpen.setAppOpenListener(new AppOpenListener() {
                // Shows the ad as soon as it has loaded.
                public void onLoadAd() { heard("appopen load"); appOpen.adShow(); }
                public void onShowAd() { heard("appopen show"); }
                public void onLoadFailAd(BMAdError e) { heard("appopen fail " + e.getMsg()); }
                public void onCloseAd() { heard("appopen close"); }
                // An expired ad is loaded again, and that load then shows it through onLoadAd.
                public void onExpireAd() { heard("appopen expired"); appOpen.adLoad(); }
            });
            // Called after the listener is set, so no callback is missed.
            appOpen.start();
        }));
    }

    @Override protected void onPause() {
        super.onPause();
        // banner is null before the init callback has run, and stays null if initialisation
        // failed.
        if (banner != null) banner.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        if (banner != null) banner.onResume();
    }
}
