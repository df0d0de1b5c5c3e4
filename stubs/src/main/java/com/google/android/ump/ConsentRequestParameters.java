// Stand-in for Google User Messaging Platform (not served): parameters of a consent info update.
package com.google.android.ump;

public class ConsentRequestParameters {
    private final ConsentDebugSettings debug;

    private ConsentRequestParameters(Builder b) { debug = b.debug; }

    public ConsentDebugSettings getConsentDebugSettings() { return debug; }

    public static class Builder {
        private ConsentDebugSettings debug;

        public Builder setConsentDebugSettings(ConsentDebugSettings debug) { this.debug = debug; return this; }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(this); }
    }
}
