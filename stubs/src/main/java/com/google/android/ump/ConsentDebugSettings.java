// Stand-in for Google User Messaging Platform (not served): debug settings (test devices, forced geography).
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Test device ids are never read, so the debug geography applies on any device, while UMP applies
 * it only to test devices.
 */
public class ConsentDebugSettings {
    private final int geography;
    private final List<String> testDevices;

    private ConsentDebugSettings(Builder b) { geography = b.geography; testDevices = b.testDevices; }

    public int getDebugGeography() { return geography; }

    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    public static class Builder {
        private int geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        private final List<String> testDevices = new ArrayList<>();

        public Builder(Context context) {}

        public Builder addTestDeviceHashedId(String id) { testDevices.add(id); return this; }

        public Builder setDebugGeography(int geography) { this.geography = geography; return this; }

        public ConsentDebugSettings build() { return new ConsentDebugSettings(this); }
    }
}
