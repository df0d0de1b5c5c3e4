/*
 * Static entry points that start SDK initialization by creating a BaseAuthTask and executing it
 * with a site id, either passed in or read from the manifest through getManifestSiteId. One static
 * mInitializeListener is shared: the overloads that take a listener overwrite it, and the shorter
 * overloads pass whatever it holds, so setInitializeListener must run before them for its listener
 * to get the result. Two private variants report the result to a native callback or to a Unity
 * message instead. The other methods pass debugging and test-device settings straight to Common.
 */
package ad.helper.openbidding;

import ad.helper.openbidding.initialize.BaseAuthTask;
import ad.helper.openbidding.initialize.BidmadInitializeListener;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.Common;
import com.unity3d.player.UnityPlayer;

public class BidmadCommon {

    private static BidmadInitializeListener mInitializeListener;


    public static String getGgTestDeviceid() {
        return Common.getGgTestDeviceid();
    }


    public static String getSDKVersion() {
        return Common.getSDKVersion();
    }


    /* -----------------------------------------
     * @ Init SDK
     * ----------------------------------------- */

    public static void initializeSdk(Activity activity, String siteId) {
        OBHLog.write("", "BidmadCommon initializeSdk");
        // Passes the stored listener back in, which re-assigns it to itself; if none was set, the
        // task runs with no listener from this class.
        initializeSdk(activity, siteId, mInitializeListener);
    }

    private static void initializeSdkWithCbListener(Activity activity, String siteId) {

        OBHLog.write("", "initializeSdkWithCbListener");

        BaseAuthTask bAuthTask = new BaseAuthTask(activity);
        bAuthTask.setInitializeListener(new BidmadInitializeListener() {
            @Override
            public void onInitialized(boolean status) {
                // Debugging is switched on before reporting, whether status is true or false.
                setDebugging(true);
                onInitializedCb(String.valueOf(status));
            }
        });

        bAuthTask.execute(siteId);

    }

    private static void initializeSdkWithUnityListener(Activity activity, String siteId) {

        OBHLog.write("", "initializeSdkWithUnityListener");

        BaseAuthTask bAuthTask = new BaseAuthTask(activity);
        bAuthTask.setInitializeListener(new BidmadInitializeListener() {
            @Override
            public void onInitialized(boolean status) {
                UnityPlayer.UnitySendMessage("BidmadManager", "OnInitialized", String.valueOf(status));
            }
        });

        bAuthTask.execute(siteId);

    }


    public static void setDebugging(boolean debugging) {
        Common.setDebugging(debugging);
    }

    public static void setGgTestDeviceid(String deviceid) {
        Common.setGgTestDeviceid(deviceid);
    }

    public static void initializeSdk(Context context, String siteId) {
        OBHLog.write("", "BidmadCommon initializeSdk");
        initializeSdk(context, siteId, mInitializeListener);
    }

    public static void initializeSdk(Activity activity) {
        OBHLog.write("", "BidmadCommon initializeSdk key");
        // No site id is given here; the listener overload reads it from the manifest.
        initializeSdk(activity, mInitializeListener);
    }

    public static void initializeSdk(Context context) {
        OBHLog.write("", "BidmadCommon initializeSdk key");
        initializeSdk(context, mInitializeListener);
    }

    public static void initializeSdk(Activity activity, String siteId, BidmadInitializeListener listener) {

        OBHLog.write("", "BidmadCommon initializeSdk");

        // Overwritten even with null, so passing null also clears the listener that later short
        // overloads would use.
        mInitializeListener = listener;

        BaseAuthTask bAuthTask = new BaseAuthTask(activity);
        // The task is executed even when no listener is attached.
        if (mInitializeListener != null) {
            bAuthTask.setInitializeListener(mInitializeListener);
        }
        bAuthTask.execute(siteId);

    }

    public static void initializeSdk(Context context, String siteId, BidmadInitializeListener listener) {

        OBHLog.write("", "BidmadCommon initializeSdk");

        mInitializeListener = listener;

        BaseAuthTask baseAuthTask = new BaseAuthTask(context);
        if (mInitializeListener != null) {
            baseAuthTask.setInitializeListener(mInitializeListener);
        }
        baseAuthTask.execute(siteId);

    }

    public static void initializeSdk(Activity activity, BidmadInitializeListener listener) {

        OBHLog.write("", "BidmadCommon initializeSdk key");

        mInitializeListener = listener;

        BaseAuthTask baseAuthTask = new BaseAuthTask(activity);
        // The site id comes from the same task instance that is then executed with it.
        String siteId = baseAuthTask.getManifestSiteId();
        if (mInitializeListener != null) {
            baseAuthTask.setInitializeListener(mInitializeListener);
        }
        baseAuthTask.execute(siteId);

    }

    public static void initializeSdk(Context context, BidmadInitializeListener listener) {

        OBHLog.write("", "BidmadCommon initializeSdk key");

        mInitializeListener = listener;

        BaseAuthTask baseAuthTask = new BaseAuthTask(context);
        String siteId = baseAuthTask.getManifestSiteId();
        if (mInitializeListener != null) {
            baseAuthTask.setInitializeListener(mInitializeListener);
        }
        baseAuthTask.execute(siteId);

    }

    /**
     * Only stores the listener; tasks already created keep the listener they were given, and this
     * one applies from the next initializeSdk call.
     */
    public static void setInitializeListener(BidmadInitializeListener listener) {
        mInitializeListener = listener;
    }

    /**
     * Implemented in native code, which must be loaded before initializeSdkWithCbListener reports
     * a result, or the call fails with UnsatisfiedLinkError.
     */
    public static native void onInitializedCb(String bReturn);

}
