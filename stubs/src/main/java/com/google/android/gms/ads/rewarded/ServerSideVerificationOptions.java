// Stand-in for Google Mobile Ads (not served): server-side reward verification data.
package com.google.android.gms.ads.rewarded;

public class ServerSideVerificationOptions {
    private final String userId;

    private ServerSideVerificationOptions(Builder b) { userId = b.userId; }

    public static class Builder {
        private String userId = "";

        public Builder setUserId(String userId) { this.userId = userId; return this; }

        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(this); }
    }
}
