package ad.helper.openbidding.bridge;

import ad.helper.openbidding.BidmadCommon;
import ad.helper.openbidding.initialize.BaseAuthTask;
import ad.helper.openbidding.interstitial.UnrealInterstitial;
import org.junit.Test;
import standin.StandIn;

/**
 * Plays an Unreal game: its JNI calls (initializeSdk, getInstance(zone, unrealId), setActivity, makeInterstitial, load, isLoaded,
 * show) with the native callbacks served by src/test/c/bridgehost.c, printing what the native side heard.
 * Run: mvn -pl app surefire:test -Dtest=UnrealHostExample
 */
public class UnrealHostExample extends HostBase {

    @Test public void run() throws Exception {
        NativeHost.load();
        NativeHost.clear();
        BidmadCommon.initializeSdk(activity, KEY);
        say("init " + waitFor(BaseAuthTask::getInitStatus, 10000));

        UnrealInterstitial inter = UnrealInterstitial.getInstance("local-interstitial", "BP_Ads_1");
        inter.setActivity(activity);
        call(inter, "makeInterstitial");
        inter.load();
        natively("onLoadAdCb(local-interstitial,BP_Ads_1)");
        say("isLoaded " + inter.isLoaded());
        inter.show();
        natively("onShowAdCb(local-interstitial,BP_Ads_1)");
        waitFor(StandIn::closeShowing, 3000);
        natively("onCloseAdCb(local-interstitial,BP_Ads_1)");

        UnrealInterstitial none = UnrealInterstitial.getInstance("local-none", "BP_Ads_2");
        none.setActivity(activity);
        call(none, "makeInterstitial");
        none.load();
        waitFor(() -> NativeHost.recorded().contains("onLoadFailAdCb(local-none,BP_Ads_2"), 8000);
        say("native side heard:\n" + NativeHost.recorded());
    }
}
