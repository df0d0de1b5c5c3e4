// Stand-in for the AdColony SDK 4 (not served): app options.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {
    private boolean keepScreenOn;
    private String userId;
    private final Map<String, Boolean> privacy = new HashMap<>();

    /**
     * Never read in this stub; the real SDK keeps the screen on during ads.
     */
    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) { this.keepScreenOn = keepScreenOn; return this; }

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) { privacy.put(framework, required); return this; }

    public boolean getPrivacyFrameworkRequired(String framework) { return Boolean.TRUE.equals(privacy.get(framework)); }

    public AdColonyAppOptions setUserID(String userId) { this.userId = userId; return this; }
}
