package com.syvinor.privacy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvenix.notification_listen.service.NotificationChangeListenerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start in its host: launches the manifest's launcher under Robolectric with MainApplication,
 * follows the screens it opens, prints the visible texts of the screen it reaches and saves a PNG of it.
 * Run by the README's start command: -Dtap=TEXT taps the view showing TEXT on the screen reached and follows where
 * it leads; -Dagain=true then launches a second time on the same app data; -Dgrant=true first grants notification
 * access and drawing over other apps, as the user would in the system settings.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {
    @Test
    public void launch() throws Exception {
        validatedNetwork();
        if (Boolean.getBoolean("grant")) {
            // As the user would in the system settings: notification access and drawing over other apps.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                    new ComponentName(RuntimeEnvironment.getApplication(), NotificationChangeListenerService.class).flattenToString());
            ShadowSettings.setCanDrawOverlays(true);
        }
        Activity shown = launchOnce();
        print(shown, 1);
        String tap = System.getProperty("tap");
        if (tap != null && tap(shown, tap)) {
            shown = follow(shown);
            print(shown, 2);
        }
        if (Boolean.getBoolean("again")) {
            shown.finish();
            print(launchOnce(), 3);
        }
    }

    /** Launches the launcher activity, then each activity it starts, until the app settles. */
    public static Activity launchOnce() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Launch: " + type.getSimpleName());
        return follow(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Follows the activities that the shown one starts, as the system would. */
    public static Activity follow(Activity activity) throws Exception {
        Intent intent = settle(activity);
        for (int step = 0; intent != null && step < 10; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("  -> " + type.getSimpleName() + (intent.getAction() != null ? " (" + intent.getAction() + ")" : ""));
            activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = settle(activity);
        }
        return activity;
    }

    /** Taps the shown view that displays the given text, as a user would; answers whether there was one. */
    public static boolean tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // As a user would, swipes a pager (the tutorial's pages) on until a page shows the text.
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        while (view == null && pager != null && pager.getCurrentItem() < pager.getAdapter().getItemCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            view = find(activity.getWindow().getDecorView(), text);
        }
        return view != null && view.performClick();
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper and background work for a while; answers the next activity started, if any. */
    static Intent settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(activity).getNextStartedActivity();
            // A screen outside the app (a system settings screen) is shown over it: the path ends there.
            if (next != null) return next.getComponent() != null ? next : null;
            Thread.sleep(25);
        }
        return null;
    }

    static void print(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + n + ": " + activity.getClass().getSimpleName());
        texts(root);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext(); // a dialog shown over this screen
            while (context instanceof ContextWrapper && context != activity) context = ((ContextWrapper) context).getBaseContext();
            if (dialog.isShowing() && context == activity) texts(dialog.getWindow().getDecorView());
        }
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "start-" + n + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getAbsolutePath());
    }

    static void texts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
