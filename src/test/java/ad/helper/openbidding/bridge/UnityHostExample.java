/*
 * Acts as Unity's C# plugin calling the SDK's Unity bridge. Each step calls a method (through
 * reflection where the method is not public), and unity then waits for the UnitySendMessage to
 * BidmadManager that the SDK should send back. Interstitial and reward each go through make, load,
 * show and close. A third zone, "local-none", is loaded only to wait for a load-fail message, and
 * every recorded message is then printed.
 */
package ad.helper.openbidding.bridge;

import ad.helper.openbidding.AdFreeInformation;
import ad.helper.openbidding.BidmadCommon;
import ad.helper.openbidding.interstitial.UnityInterstitial;
import ad.helper.openbidding.reward.UnityReward;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import standin.StandIn;

/**
 * Plays the Unity engine: the calls its C# plugin makes (init, ad-free, getInstance, make*, setActivity, load, isLoaded, show),
 * printing each UnitySendMessage the SDK sends back. Run: mvn -pl app surefire:test -Dtest=UnityHostExample
 */
public class UnityHostExample extends HostBase {

    @Test public void run() throws Exception {
        call(BidmadCommon.class, "initializeSdkWithUnityListener", activity, KEY);
        // unity returns false after 8 seconds without the message. The result is unused, so a
        // missing message is seen only in the final printout.
        unity("OnInitialized", "true");
        call(AdFreeInformation.getInstance(activity), "setOnAdFreeWithUnityListener");
        unity("OnAdFree", "false");

        UnityInterstitial inter = UnityInterstitial.getInstance("local-interstitial");
        inter.setActivity(activity);
        call(inter, "makeInterstitial");
        inter.load();
        unity("OnInterstitialLoad", "local-interstitial");
        say("interstitial isLoaded " + inter.isLoaded());
        inter.show();
        unity("OnInterstitialShow", "local-interstitial");
        waitFor(StandIn::closeShowing, 3000);
        unity("OnInterstitialClose", "local-interstitial");

        UnityReward reward = UnityReward.getInstance("local-reward");
        reward.setActivity(activity);
        call(reward, "makeReward");
        reward.load();
        unity("OnRewardLoad", "local-reward");
        say("reward isLoaded " + reward.isLoaded());
        reward.show();
        unity("OnRewardShow", "local-reward");
        advance(StandIn.REWARD_DELAY_MS + 100);
        unity("OnRewardComplete", "local-reward");
        waitFor(StandIn::closeShowing, 3000);
        unity("OnRewardClose", "local-reward");

        // A third zone whose load is expected to end in OnInterstitialLoadFail, as the wait below
        // shows.
        UnityInterstitial none = UnityInterstitial.getInstance("local-none");
        none.setActivity(activity);
        call(none, "makeInterstitial");
        none.load();
        // Only the method name is matched here; the receiver and the message text are not checked,
        // so any OnInterstitialLoadFail ends the wait.
        waitFor(() -> UnityPlayer.sentMessages().stream().anyMatch(m -> m[1].equals("OnInterstitialLoadFail")), 8000);
        for (String[] m : UnityPlayer.sentMessages()) say("UnitySendMessage(" + m[0] + ", " + m[1] + ", " + m[2] + ")");
    }
}
