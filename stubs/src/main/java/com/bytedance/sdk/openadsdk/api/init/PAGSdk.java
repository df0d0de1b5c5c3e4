// Stand-in for the Pangle SDK (not served): initialisation. It succeeds for a non-empty app id (else fails with code 4000),
// posted to the main Looper; a rewarded slot fills when its id starts with "test" (standin.StandIn).
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import standin.StandIn;

public class PAGSdk {
    private static boolean initSuccess;

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        StandIn.track(context);
        StandIn.post(() -> {
            if (config.getAppId() == null || config.getAppId().isEmpty()) { callback.fail(4000, "app id is empty"); return; }
            initSuccess = true;
            callback.success();
        });
    }

    public static boolean isInitSuccess() { return initSuccess; }

    public interface PAGInitCallback {
        void success();
        void fail(int code, String message);
    }
}
