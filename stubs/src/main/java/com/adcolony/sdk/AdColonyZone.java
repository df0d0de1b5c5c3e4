// Stand-in for the AdColony SDK 4 (not served): a zone.
package com.adcolony.sdk;

public class AdColonyZone {
    private final String zoneId;

    AdColonyZone(String zoneId) { this.zoneId = zoneId; }

    public String getZoneID() { return zoneId; }
}
