// Stand-in for the AdColony SDK 4 (not served): a filled full-screen ad: show() puts the placeholder over the resumed Activity; the
// reward listener hears success when it is closed after the reward delay.
package com.adcolony.sdk;

import standin.StandIn;

public class AdColonyInterstitial {
    private final String zoneId;
    private final AdColonyInterstitialListener listener;
    private boolean used, destroyed;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) { this.zoneId = zoneId; this.listener = listener; }

    public boolean isExpired() { return used || destroyed; }

    public boolean show() {
        if (isExpired()) return false;
        used = true;
        StandIn.present(AdColony.context, "AdColony", true, new StandIn.Show() {
            public void shown() { listener.onOpened(AdColonyInterstitial.this); }
            public void clicked() { listener.onClicked(AdColonyInterstitial.this); }
            public void closed(boolean rewarded) {
                if (AdColony.rewardListener != null) AdColony.rewardListener.onReward(new AdColonyReward(zoneId, rewarded));
                listener.onClosed(AdColonyInterstitial.this);
            }
            public void failed(String why) { listener.onExpiring(AdColonyInterstitial.this); }
        });
        return true;
    }

    public boolean destroy() { destroyed = true; return true; }
}
