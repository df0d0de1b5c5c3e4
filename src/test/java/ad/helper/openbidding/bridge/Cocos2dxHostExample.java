/*
 * Drives the Cocos2d-x bridge in one test. It loads the native library and clears its record, then
 * calls the SDK the way the game's JNI glue would. After each step it waits until the native side
 * records the matching callback. Interstitial and reward each go through make, load, show and
 * close, and the whole record is printed at the end.
 */
package ad.helper.openbidding.bridge;

import ad.helper.openbidding.AdFreeInformation;
import ad.helper.openbidding.BidmadCommon;
import ad.helper.openbidding.interstitial.Cocos2dxInterstitial;
import ad.helper.openbidding.reward.Cocos2dxReward;
import org.junit.Test;
import standin.StandIn;

/**
 * Plays a Cocos2d-x game: its JNI glue's calls (init, ad-free, getInstance, setActivity, make*, load, isLoaded, show) with the
 * native callbacks served by src/test/c/bridgehost.c, printing what the native side heard.
 * Run: mvn -pl app surefire:test -Dtest=Cocos2dxHostExample
 */
public class Cocos2dxHostExample extends HostBase {

    @Test public void run() throws Exception {
        NativeHost.load();
        // Clearing first stops callbacks recorded in an earlier run of the same library from
        // satisfying the waits below, because natively only checks that the record contains the
        // line.
        NativeHost.clear();
        call(BidmadCommon.class, "initializeSdkWithCbListener", activity, KEY);
        // natively polls for up to 8 seconds and returns false on timeout. Its result is not
        // checked here, so a callback that never came shows only in the final printout.
        natively("onInitializedCb(true)");
        call(AdFreeInformation.getInstance(activity), "setOnAdFreeCbListener");
        natively("onAdFreeCb(false)");

        Cocos2dxInterstitial inter = Cocos2dxInterstitial.getInstance("local-interstitial");
        inter.setActivity(activity);
        call(inter, "makeInterstitial");
        inter.load();
        natively("onLoadAdCb(local-interstitial)");
        say("interstitial isLoaded " + inter.isLoaded());
        inter.show();
        natively("onShowAdCb(local-interstitial)");
        // StandIn.closeShowing is polled for up to 3 seconds, and only after that is the close
        // callback awaited.
        waitFor(StandIn::closeShowing, 3000);
        natively("onCloseAdCb(local-interstitial)");

        Cocos2dxReward reward = Cocos2dxReward.getInstance("local-reward");
        reward.setActivity(activity);
        call(reward, "makeReward");
        reward.load();
        natively("onLoadAdCb(local-reward)");
        reward.show();
        natively("onShowAdCb(local-reward)");
        advance(StandIn.REWARD_DELAY_MS + 100);
        natively("onCompleteAdCb(local-reward)");
        waitFor(StandIn::closeShowing, 3000);
        natively("onCloseAdCb(local-reward)");
        say("native side heard:\n" + NativeHost.recorded());
    }
}
