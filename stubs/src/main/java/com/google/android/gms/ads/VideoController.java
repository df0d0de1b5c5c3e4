// Stand-in for Google Mobile Ads (not served): video control of a native ad; the placeholder ad has no video.
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() { return false; }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) { this.callbacks = callbacks; }

    public static abstract class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
