// Stand-in for the Pangle SDK (not served): the reward earned.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
    private final int amount;
    private final String name;

    public PAGRewardItem(int amount, String name) { this.amount = amount; this.name = name; }
}
