// Stand-in for Google Mobile Ads (not served): request settings (test devices, child-directed tag).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds test device ids and the child-directed tag, but has no getters to read them back as the
 * SDK class has.
 */
public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    private final List<String> testDeviceIds;
    private final int childDirected;

    private RequestConfiguration(Builder b) { testDeviceIds = b.testDeviceIds; childDirected = b.childDirected; }

    public Builder toBuilder() { return new Builder().setTestDeviceIds(testDeviceIds).setTagForChildDirectedTreatment(childDirected); }

    public static class Builder {
        private List<String> testDeviceIds = new ArrayList<>();
        private int childDirected = -1;

        public Builder setTestDeviceIds(List<String> ids) { testDeviceIds = new ArrayList<>(ids); return this; }

        public Builder setTagForChildDirectedTreatment(int tag) { childDirected = tag; return this; }

        public RequestConfiguration build() { return new RequestConfiguration(this); }
    }
}
