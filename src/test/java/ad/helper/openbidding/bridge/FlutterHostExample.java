/*
 * Acts as the Dart side of a Flutter app against the SDK's plugin. It starts an engine with the
 * plugin, opens the common channel, and asks that channel for the names of the interstitial,
 * reward and banner channels, opening a Dart-side channel for each. Every call goes through
 * invoke, which blocks for the reply. Every call the SDK makes back is added to ev with its
 * channel's tag, so each waitFor polls ev for the next expected callback. The banner step also
 * creates the platform view and sets it as the content view before loading.
 */
package ad.helper.openbidding.bridge;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import org.junit.Test;
import standin.StandIn;

/**
 * Plays a Flutter app (its Dart side) on the SDK's plugin: method calls over the channels, printing the replies and what Dart hears.
 * Run: mvn -pl app surefire:test -Dtest=FlutterHostExample
 */
public class FlutterHostExample extends HostBase {

    @Test public void run() throws Exception {
        flutter();
        // The "common." tag prefixes every callback heard on this channel. Arguments may follow
        // the method name, which is why the check below uses startsWith rather than an exact
        // match.
        MethodChannel common = dart("com.bidmad.sdk.common/Flutter", "common.");
        invoke(common, "initializeSdkWithCallback", map("appKey", KEY));
        waitFor(() -> ev.stream().anyMatch(s -> s.startsWith("common.onInitialized")), 10000);
        invoke(common, "setCUID", map("cuid", "player-1"));
        invoke(common, "getGDPRSetting", null);
        invoke(common, "isAdFree", null);
        invoke(common, "setAdFreeEventListener", null);
        invoke(common, "getActivity", null);

        // The reply to initInterstitialChannel is used directly as the new channel's name. If
        // invoke returned its "error …", "notImplemented" or "no reply" text, that text would
        // become the name instead.
        MethodChannel inter = dart((String) invoke(common, "initInterstitialChannel", null), "interstitial.");
        invoke(inter, "makeInterstitial", map("zoneId", "local-interstitial"));
        invoke(inter, "load", null);
        // ev.contains needs an exact element, so this only matches an onLoadAd heard with no
        // arguments; one with arguments is stored as "interstitial.onLoadAd <args>".
        waitFor(() -> ev.contains("interstitial.onLoadAd"), 8000);
        invoke(inter, "isLoaded", null);
        invoke(inter, "show", null);
        waitFor(() -> ev.contains("interstitial.onShowAd"), 5000);
        waitFor(StandIn::closeShowing, 3000);
        waitFor(() -> ev.contains("interstitial.onCloseAd"), 5000);

        MethodChannel reward = dart((String) invoke(common, "initRewardChannel", null), "reward.");
        invoke(reward, "makeReward", map("zoneId", "local-reward"));
        invoke(reward, "load", null);
        waitFor(() -> ev.contains("reward.onLoadAd"), 8000);
        invoke(reward, "show", null);
        waitFor(() -> ev.contains("reward.onShowAd"), 5000);
        advance(StandIn.REWARD_DELAY_MS + 100);
        waitFor(() -> ev.contains("reward.onCompleteAd"), 5000);
        waitFor(StandIn::closeShowing, 3000);
        waitFor(() -> ev.contains("reward.onCloseAd"), 5000);

        MethodChannel banner = dart((String) invoke(common, "initBannerRefinedChannel", null), "banner.");
        invoke(banner, "makeAdView", map("key", "banner-1", "zoneId", "local-banner-50"));
        // The platform view is created with the same "banner-1" key given to makeAdView above, and
        // it is set as the content view before load is called.
        PlatformView view = engine.createPlatformView("BidmadBannerRefinedWidget", 1, map("key", "banner-1"));
        activity.setContentView(view.getView());
        invoke(banner, "load", null);
        waitFor(() -> ev.contains("banner.onLoadAd"), 8000);
        say("banner view shows " + texts(view.getView()));
        // ev keeps the order the SDK's calls arrived in across all three ad channels and the
        // common one.
        say("Dart heard, in order: " + ev);
    }
}
