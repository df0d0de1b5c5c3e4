// Stand-in for the AdColony SDK 4 (not served): configure and requests. configure succeeds for a non-empty app id; a zone fills
// when its id starts with "test" (standin.StandIn), else onRequestNotFilled. Callbacks run on the main Looper.
package com.adcolony.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import standin.StandIn;

public class AdColony {
    static Context context;
    static AdColonyAppOptions options;
    static AdColonyRewardListener rewardListener;

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId) { return start(activity, options, appId); }

    public static boolean configure(Application application, AdColonyAppOptions options, String appId) { return start(application, options, appId); }

    private static boolean start(Context c, AdColonyAppOptions o, String appId) {
        if (c == null || appId == null || appId.isEmpty()) return false;
        StandIn.track(c);
        context = c.getApplicationContext();
        options = o;
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) { rewardListener = listener; return true; }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) { return requestInterstitial(zoneId, listener, null); }

    /**
     * adOptions is ignored in this stub, whereas the real SDK applies it to the request.
     */
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions adOptions) {
        if (context == null) return false;
        StandIn.load(zoneId, () -> listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener)),
                () -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        return true;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        if (context == null) return false;
        StandIn.load(zoneId, () -> listener.onRequestFilled(new AdColonyAdView(context, zoneId, size, listener)),
                () -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        return true;
    }
}
