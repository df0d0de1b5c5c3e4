/*
 * Logging helpers that put an OBH prefix on messages; write also logs the SDK version once, before
 * its first message.
 */
package ad.helper.openbidding;

import android.util.Log;

import com.prilatec.sdk.LogUtil;

public class OBHLog {

    private static boolean isVerDisplay = true;

    public static void exact(String tag, String message, String eNum) {

        // Any other value, including null, logs at debug level.
        if  ("e".equals(eNum)) {
            Log.e("OBH " + tag, message);
        } else {
            Log.d("OBH " + tag, message);
        }

    }

    public static void write(String tag, String log) {

        if (isVerDisplay) {
            LogUtil.write_Log("AdmobOpenBiddingHeler", "OBH Version : " + Constant.getSDKVersion());
            isVerDisplay = false;
        }

        LogUtil.write_Log(tag, "OBH : " + log);

    }

}
