/*
 * Logs under the "Bidmad" tag: the SDK version on the first call, then each message, prefixed with
 * its network name, only while Common.isDEBUG() is true.
 */
package com.prilatec.sdk;

import android.util.Log;

import com.prilatec.sdk.defined.ADS;

public class LogUtil {
    public static boolean isVerDisplay = true;

    public static void write_Log(String tag, String msg) {
        String networkName = ADS.getNetworkName(tag);
        if(isVerDisplay){
            Log.d("Bidmad", "SDK Version : " + Common.getSDKVersion());
            isVerDisplay = false;
        }

        if(Common.isDEBUG()) {
            // The ERRORINFO tag logs at error level; every other tag logs at debug level.
            if(tag.equals("ERRORINFO")) Log.e("Bidmad", networkName+" : "+msg);
            else Log.d("Bidmad", networkName+" : "+msg);
        }
    }
}
