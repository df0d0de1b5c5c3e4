// Stand-in for Google Mobile Ads (not served): SDK start-up and process-wide settings. Initialisation completes at once (posted to
// the main Looper); ids that fill follow standin.StandIn (they start with "test").
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import standin.StandIn;

public class MobileAds {
    private static boolean muted;
    private static RequestConfiguration configuration = new RequestConfiguration.Builder().build();
    private static final InitializationStatus READY = new InitializationStatus() {};

    public static void initialize(Context context) { initialize(context, null); }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandIn.track(context);
        if (listener != null) StandIn.post(() -> listener.onInitializationComplete(READY));
    }

    public static void setAppMuted(boolean muted) { MobileAds.muted = muted; }

    public static void setRequestConfiguration(RequestConfiguration configuration) { MobileAds.configuration = configuration; }
}
