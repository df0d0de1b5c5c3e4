// Stand-in for the Pangle SDK (not served): init settings.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    private final String appId;
    private final int gdprConsent;

    private PAGConfig(Builder b) { appId = b.appId; gdprConsent = b.gdpr; }

    public String getAppId() { return appId; }

    public static class Builder {
        private String appId;
        private int gdpr = -1;

        public Builder appId(String appId) { this.appId = appId; return this; }

        /**
         * Ignored in this stub; Pangle's builder records the multi-process setting.
         */
        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder setGDPRConsent(int consent) { gdpr = consent; return this; }

        public PAGConfig build() { return new PAGConfig(this); }
    }
}
