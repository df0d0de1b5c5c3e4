// Stand-in for PubMatic OpenWrap (not served): SDK-wide settings. An ad unit fills when its id starts with "test" (standin.StandIn);
// any other gets POBError.NO_ADS_AVAILABLE (1002). Callbacks run on the main Looper.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public class OpenWrapSDK {
    private static LogLevel logLevel = LogLevel.Warn;
    private static POBApplicationInfo applicationInfo;
    private static Boolean coppa;

    public enum LogLevel { All, Verbose, Debug, Info, Warn, Error, Off }

    public static void setLogLevel(LogLevel level) { logLevel = level; }

    public static void setApplicationInfo(POBApplicationInfo info) { applicationInfo = info; }

    public static void setCoppa(boolean enabled) { coppa = enabled; }
}
