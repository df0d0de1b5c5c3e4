// Stand-in for the Pangle SDK (not served): a rewarded request.
package com.bytedance.sdk.openadsdk.api.reward;

import java.util.HashMap;
import java.util.Map;

public class PAGRewardedRequest {
    private Map<String, Object> extraInfo = new HashMap<>();

    public void setExtraInfo(Map<String, Object> extraInfo) { this.extraInfo = extraInfo; }
}
