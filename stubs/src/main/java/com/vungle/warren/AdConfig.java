// Stand-in for the Vungle SDK 6 (not served): play settings and banner sizes.
package com.vungle.warren;

public class AdConfig {
    private int orientation;
    private boolean backButtonImmediately;

    public enum AdSize {
        VUNGLE_MREC(300, 250), BANNER(320, 50);
        private final int width, height;
        AdSize(int width, int height) { this.width = width; this.height = height; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    /**
     * Stored but never read here; Vungle applies both to playback.
     */
    public void setAdOrientation(int orientation) { this.orientation = orientation; }

    public void setBackButtonImmediatelyEnabled(boolean enabled) { backButtonImmediately = enabled; }
}
