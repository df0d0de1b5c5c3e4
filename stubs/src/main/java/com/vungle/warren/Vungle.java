// Stand-in for the Vungle SDK 6 (not served): init, load and play. Init succeeds for any non-empty app id; a placement fills when
// its id starts with "test" (standin.StandIn), else VungleException.NO_SERVE. playAd shows the full-screen
// placeholder; it counts as a successful (rewarded) view when closed after the reward delay. Main Looper.
package com.vungle.warren;

import android.content.Context;
import com.vungle.warren.error.VungleException;
import java.util.HashSet;
import java.util.Set;
import standin.StandIn;

public class Vungle {
    private static boolean initialized;
    static Context context;
    private static Consent consent;
    private static String consentVersion;
    static final Set<String> loaded = new HashSet<>();

    public enum Consent { OPTED_IN, OPTED_OUT }

    public static void init(String appId, Context context, InitCallback callback) {
        StandIn.track(context);
        Vungle.context = context.getApplicationContext();
        StandIn.post(() -> {
            if (appId == null || appId.isEmpty()) { callback.onError(new VungleException(VungleException.INCORRECT_APP_ID)); return; }
            initialized = true;
            callback.onSuccess();
        });
    }

    public static boolean isInitialized() { return initialized; }

    /**
     * Stored but never read in this stub, so consent changes nothing here.
     */
    public static void updateConsentStatus(Consent status, String version) { consent = status; consentVersion = version; }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        StandIn.post(() -> {
            if (!initialized) callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
            else if (!StandIn.fills(placementId)) callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            else { loaded.add(placementId); callback.onAdLoad(placementId); }
        });
    }

    public static boolean canPlayAd(String placementId) { return loaded.contains(placementId); }

    /**
     * Empty in this stub; Vungle uses these texts for the dialog shown when a rewarded ad is
     * closed early.
     */
    public static void setIncentivizedFields(String userId, String title, String body, String keepWatching, String close) {}

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (!loaded.remove(placementId)) {
            StandIn.post(() -> callback.onError(placementId, new VungleException(VungleException.PLACEMENT_NOT_FOUND)));
            return;
        }
        StandIn.present(null, "Vungle", true, new StandIn.Show() {
            boolean clicked;
            // The creative id is always "test-creative" here, not the id of a served creative.
            public void shown() { callback.creativeId("test-creative"); callback.onAdStart(placementId); callback.onAdViewed(placementId); }
            public void clicked() { clicked = true; callback.onAdClick(placementId); callback.onAdLeftApplication(placementId); }
            public void rewarded() { callback.onAdRewarded(placementId); }
            public void closed(boolean rewarded) { callback.onAdEnd(placementId, rewarded, clicked); callback.onAdEnd(placementId); }
            public void failed(String why) { callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY)); }
        });
    }
}
