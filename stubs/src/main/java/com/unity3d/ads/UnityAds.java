// Stand-in for Unity Ads (not served): initialisation, load and show. Initialisation succeeds for any non-empty game id;
// a placement fills when its id starts with "test" (standin.StandIn), else NO_FILL. show() plays the full-screen
// placeholder; closing after the reward delay completes it, earlier skips it. Callbacks run on the main Looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import java.util.HashSet;
import java.util.Set;
import standin.StandIn;

public class UnityAds {
    private static boolean initialized;
    private static final Set<String> loaded = new HashSet<>();

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }
    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }
    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR }
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    public static boolean isInitialized() { return initialized; }

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        StandIn.track(context);
        StandIn.post(() -> {
            if (gameId == null || gameId.isEmpty()) {
                if (listener != null) listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Unity Ads game id is empty");
                return;
            }
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        StandIn.post(() -> {
            if (!initialized) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized");
            else if (!StandIn.fills(placementId)) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for placement " + placementId);
            else { loaded.add(placementId); listener.onUnityAdsAdLoaded(placementId); }
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!loaded.remove(placementId)) {
            StandIn.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready"));
            return;
        }
        StandIn.present(activity, "Unity Ads", true, new StandIn.Show() {
            public void shown() { listener.onUnityAdsShowStart(placementId); }
            public void clicked() { listener.onUnityAdsShowClick(placementId); }
            public void closed(boolean rewarded) {
                listener.onUnityAdsShowComplete(placementId, rewarded ? UnityAdsShowCompletionState.COMPLETED : UnityAdsShowCompletionState.SKIPPED);
            }
            // A failure while presenting always reports INTERNAL_ERROR in this stub, whereas Unity
            // Ads picks codes such as VIDEO_PLAYER_ERROR or NO_CONNECTION by cause.
            public void failed(String why) { listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INTERNAL_ERROR, why); }
        });
    }
}
