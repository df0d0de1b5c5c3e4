package com.prilatec.sdk.userinfo;

/**
 * Hears each event log as it is built: network name, log type and session id.
 */
public interface LogListener {
    void onRead(String networkName, String logType, String ssid);
}
