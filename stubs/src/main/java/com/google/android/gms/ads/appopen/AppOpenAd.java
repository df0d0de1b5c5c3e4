// Stand-in for Google Mobile Ads (not served): an app-open ad; load answers per standin.StandIn (ids starting with "test" fill), show puts
// the full-screen placeholder over the Activity.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import standin.Gms;

public class AppOpenAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        Gms.deliver(adUnitId, new AppOpenAd(), callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity) { Gms.present(activity, "app open", callback, null); }

    public static abstract class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
