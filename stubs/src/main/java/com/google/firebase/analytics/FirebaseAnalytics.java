// Stand-in for Firebase Analytics (not served): keeps the logged events in memory, in order; a screen set
// with setCurrentScreen is kept as a "screen_view" event with screen_name / screen_class.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Context context;
    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics(Context context) { this.context = context; }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new FirebaseAnalytics(app);
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) { events.add(new Event(name, params == null ? null : new Bundle(params))); }
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Bundle b = new Bundle();
        b.putString("screen_name", screenName);
        b.putString("screen_class", screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName());
        logEvent("screen_view", b);
    }

    /** The events logged so far (stand-in only). */
    public List<Event> getLoggedEvents() {
        synchronized (events) { return new ArrayList<>(events); }
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) { this.name = name; this.params = params; }

        @Override
        public String toString() { return name + " " + params; }
    }
}
