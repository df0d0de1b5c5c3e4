/*
 * Each test starts the SDK the way one host does. Flutter uses method channels, UnityReward uses
 * the Unity listener, Cocos2dx classes use the native callback listener, and UnrealInterstitial
 * uses a plain init. The test then checks that load, show and close reach that host's side.
 * Native-callback tests load the native library and clear its record first, so only their own
 * callbacks are matched.
 */
package ad.helper.openbidding.bridge;

import static org.junit.Assert.*;

import ad.helper.openbidding.BidmadCommon;
import ad.helper.openbidding.initialize.BaseAuthTask;
import ad.helper.openbidding.interstitial.Cocos2dxInterstitial;
import ad.helper.openbidding.interstitial.UnrealInterstitial;
import ad.helper.openbidding.reward.Cocos2dxReward;
import ad.helper.openbidding.reward.RewardModule;
import ad.helper.openbidding.reward.UnityReward;
import com.prilatec.sdk.AdOption;
import io.flutter.plugin.common.MethodChannel;
import org.junit.Test;
import standin.StandIn;

/** Each bridge job, played from its host's side. */
public class BridgesTest extends HostBase {

    @Test public void flutterCallsLoadAndShowAnInterstitialAndDartHearsItsCallbacks() {
        flutter();
        // The second argument is the prefix that callbacks from this channel carry in ev, as in
        // common.onInitialized below.
        MethodChannel common = dart("com.bidmad.sdk.common/Flutter", "common.");
        invoke(common, "initializeSdkWithCallback", map("appKey", KEY));
        hear("common.onInitialized true");
        // The SDK answers with a new channel name, and the test opens that channel as Dart would.
        Object name = invoke(common, "initInterstitialChannel", null);
        assertTrue(String.valueOf(name), String.valueOf(name).startsWith("com.bidmad.sdk/"));
        MethodChannel inter = dart((String) name, "");
        invoke(inter, "makeInterstitial", map("zoneId", "local-interstitial"));
        invoke(inter, "load", null);
        hear("onLoadAd");
        // isLoaded is answered over the channel as a Boolean.
        assertEquals(true, invoke(inter, "isLoaded", null));
        invoke(inter, "show", null);
        hear("onShowAd");
        assertTrue(waitFor(StandIn::closeShowing, 3000));
        hear("onCloseAd");
    }

    @Test public void unityRewardCompletesAndUnitySendMessageCarriesIt() throws Exception {
        call(BidmadCommon.class, "initializeSdkWithUnityListener", activity, KEY);
        assertTrue(unity("OnInitialized", "true"));
        UnityReward reward = UnityReward.getInstance("local-reward");
        reward.setActivity(activity);
        call(reward, "makeReward");
        reward.load();
        assertTrue(unity("OnRewardLoad", "local-reward"));
        reward.show();
        assertTrue(unity("OnRewardShow", "local-reward"));
        // Moves the clock past the reward delay so the completion is sent.
        advance(StandIn.REWARD_DELAY_MS + 100);
        assertTrue(unity("OnRewardComplete", "local-reward"));
        assertTrue(waitFor(StandIn::closeShowing, 3000));
        assertTrue(unity("OnRewardClose", "local-reward"));
    }

    @Test public void cocos2dxLoadReachesItsNativeCallback() throws Exception {
        initCocos2dx();
        Cocos2dxInterstitial inter = Cocos2dxInterstitial.getInstance("local-interstitial");
        inter.setActivity(activity);
        call(inter, "makeInterstitial");
        inter.load();
        // The native side's record serves as the failure message, to show what arrived instead.
        assertTrue(NativeHost.recorded(), natively("onLoadAdCb(local-interstitial)"));
    }

    /** What a Cocos2d-x game's start does: its native library, then the SDK's init with the native callbacks. */
    private void initCocos2dx() throws Exception {
        // Clearing after loading leaves only this test's callbacks in the record.
        NativeHost.load();
        NativeHost.clear();
        call(BidmadCommon.class, "initializeSdkWithCbListener", activity, KEY);
        assertTrue(natively("onInitializedCb(true)"));
    }

    @Test public void cocos2dxRewardLoadsOnANewModuleForANewUser() throws Exception {
        initCocos2dx();
        Cocos2dxReward reward = Cocos2dxReward.getInstance("local-reward");
        reward.setActivity(activity);
        call(reward, "makeReward");
        RewardModule first = reward.getBaseReward();
        // Server-side callback with a new user id must make load build a new reward module.
        AdOption.getInstance().setUseServerSideCallback(true);
        AdOption.getInstance().setCuid("second-user");
        try {
            reward.load();
            assertNotSame(first, reward.getBaseReward());
            assertTrue(NativeHost.recorded(), natively("onLoadAdCb(local-reward)"));
        } finally {
            // Restores the shared AdOption singleton so later tests see the defaults.
            AdOption.getInstance().setUseServerSideCallback(false);
            AdOption.getInstance().setCuid("");
        }
    }

    @Test public void unrealLoadReachesItsNativeCallback() throws Exception {
        NativeHost.load();
        NativeHost.clear();
        BidmadCommon.initializeSdk(activity, KEY);
        // This init takes no listener, so its status is polled for up to 10 s.
        assertTrue(waitFor(BaseAuthTask::getInitStatus, 10000));
        UnrealInterstitial inter = UnrealInterstitial.getInstance("local-interstitial", "BP_Ads_1");
        inter.setActivity(activity);
        call(inter, "makeInterstitial");
        inter.load();
        // The name given to getInstance is passed through to the native callback next to the zone.
        assertTrue(NativeHost.recorded(), natively("onLoadAdCb(local-interstitial,BP_Ads_1)"));
    }
}
