// Stand-in for PubMatic OpenWrap (not served): a reward.
package com.pubmatic.sdk.openwrap.core;

public class POBReward {
    private final String currency;
    private final int amount;

    public POBReward(String currency, int amount) { this.currency = currency; this.amount = amount; }
}
