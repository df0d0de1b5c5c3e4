// Stand-in support shared by the ad network stand-ins (Google Mobile Ads, Unity Ads, Vungle, AdColony, PubMatic,
// Pangle; none is served). Rules common to all of them:
// - Known ids: a unit / zone / placement / slot id fills when it starts with "test" (any case); any other id,
//   or none, is answered with the network's no-fill error.
// - Every callback is posted to the main Looper, in the order the network calls them.
// - Banners show a coloured TextView saying "Test ad"; full-screen ads show it in a full-screen Dialog over the
//   current Activity (with none seen, in a window of its own on the context given, as the networks open their own
//   screen) with a "Close" button. A rewarded ad earns its reward REWARD_DELAY_MS after it is shown; closing it
//   earlier skips the reward. closeShowing() closes the ad on screen, as the user's tap would.
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StandIn {
    public static final long REWARD_DELAY_MS = 1000;
    private static Application tracked;
    private static Activity resumed;
    private static Dialog showing;

    private StandIn() {}

    public static boolean fills(String id) {
        return id != null && id.regionMatches(true, 0, "test", 0, 4);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Posts ok when the id fills, else noFill. */
    public static void load(String id, Runnable ok, Runnable noFill) {
        post(fills(id) ? ok : noFill);
    }

    /** Follows the app's resumed Activity, for the SDKs whose show() is given none. */
    public static void track(Context c) {
        if (c == null) return;
        Context app = c.getApplicationContext();
        if (app instanceof Application && app != tracked) register((Application) app);
        if (c instanceof Activity) resumed = (Activity) c;
    }

    private static void register(Application app) {
        tracked = app;
        resumed = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) { resumed = a; }
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) { if (resumed == a) resumed = null; }
        });
    }

    public static Activity activity(Context c) {
        track(c);
        return c instanceof Activity ? (Activity) c : resumed;
    }

    /** The placeholder ad: a coloured TextView saying "Test ad"; sizes in dp, or ViewGroup.LayoutParams constants. */
    public static TextView view(Context c, String network, int wDp, int hDp, Runnable onClick) {
        TextView v = new TextView(c);
        v.setText("Test ad\n" + network);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFF2E7D32);
        float d = c.getResources().getDisplayMetrics().density;
        v.setLayoutParams(new ViewGroup.LayoutParams(wDp > 0 ? (int) (wDp * d) : wDp, hDp > 0 ? (int) (hDp * d) : hDp));
        if (onClick != null) v.setOnClickListener(x -> onClick.run());
        return v;
    }

    /** Puts the placeholder into a banner container, replacing what it held. */
    public static void fill(ViewGroup box, String network, int wDp, int hDp, Runnable onClick) {
        box.removeAllViews();
        box.addView(view(box.getContext(), network, wDp, hDp, onClick));
    }

    /** The side, in pixels for spec, of a banner container that destroy emptied: it keeps the ad size it was made with (dp). */
    public static int measure(View box, int dp, int spec) {
        return View.resolveSize((int) (dp * box.getResources().getDisplayMetrics().density), spec);
    }

    /** What a full-screen ad reports. */
    public interface Show {
        default void shown() {}
        default void clicked() {}
        default void rewarded() {}
        default void closed(boolean rewarded) {}
        default void failed(String why) {}
    }

    /** Shows a full-screen placeholder ad over the Activity of c (or the resumed one), else in a window of its own on c. */
    public static void present(Context c, String network, boolean rewarded, Show s) {
        post(() -> {
            Activity on = activity(c);
            Context a = on != null ? on : c; // the networks open their own screen from any context
            if (a == null || on != null && on.isFinishing()) { s.failed("No Activity to show the ad on."); return; }
            Dialog d = new Dialog(a, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            boolean[] got = {false};
            LinearLayout box = new LinearLayout(a);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.addView(view(a, network, ViewGroup.LayoutParams.MATCH_PARENT, 300, s::clicked));
            Button close = new Button(a);
            close.setText("Close");
            close.setOnClickListener(x -> d.dismiss());
            box.addView(close);
            d.setContentView(box);
            d.setOnDismissListener(x -> { if (showing == d) showing = null; s.closed(got[0]); });
            d.show();
            showing = d;
            s.shown();
            if (rewarded) new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (d.isShowing()) { got[0] = true; s.rewarded(); }
            }, REWARD_DELAY_MS);
        });
    }

    /** Closes the full-screen ad on screen; false when none is shown. */
    public static boolean closeShowing() {
        if (showing == null) return false;
        showing.dismiss();
        return true;
    }
}
