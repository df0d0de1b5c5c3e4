package com.prilatec.sdk.appopen;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hears the activity lifecycle that the app-open managers follow, plus the process coming to the
 * foreground.
 */
public interface AppOpenLifecycleListener {
    void onActivityForGround();

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);
}
