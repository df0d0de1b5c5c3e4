// Stand-in for the AdColony SDK 4 (not served): the reward result of a shown ad.
package com.adcolony.sdk;

public class AdColonyReward {
    private final String zoneId;
    private final boolean success;

    AdColonyReward(String zoneId, boolean success) { this.zoneId = zoneId; this.success = success; }

    public boolean success() { return success; }
}
