package com.prilatec.sdk;

import static org.robolectric.Shadows.shadowOf;

import ad.helper.openbidding.BidmadCommon;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import com.prilatec.stub.SdkServer;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Shared set-up of the SDK tests: the server stand-in, an Activity, and listeners that record what they hear. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class SdkTestBase {
    public static final String KEY = "00000000-0000-0000-0000-00000000a001", KEY2 = "00000000-0000-0000-0000-00000000a002";
    protected SdkServer server;
    protected Activity activity;
    protected org.robolectric.android.controller.ActivityController<Activity> screen;
    protected final List<String> ev = Collections.synchronizedList(new ArrayList<>());

    @Before public void up() throws Exception {
        server = startServer();
        SdkServer.installTrust();
        // what the platform does for the merged manifest's PicassoProvider (Robolectric installs no manifest provider)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.syvinor.privacy.com.squareup.picasso");
        screen = Robolectric.buildActivity(Activity.class).setup();
        activity = screen.get();
        // preloaded ads stay in static maps from one test to the next; each test starts without them
        ad.helper.openbidding.initialize.preload.AdPrecedency.preloadedReward.clear();
        ad.helper.openbidding.initialize.preload.AdPrecedency.preloadedInterstitial.clear();
    }

    @After public void down() {
        if (standin.StandIn.closeShowing()) idle();
        if (server != null) server.stop();
    }

    /** The server stand-in on the port the manifest names; waits while another run holds the port. */
    public static SdkServer startServer() throws Exception {
        for (int i = 0; ; i++)
            try { return SdkServer.start(SdkServer.DEFAULT_PORT); } catch (java.net.BindException e) { if (i > 300) throw e; Thread.sleep(500); }
    }

    public static void idle() {
        try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // the clock runs too (delayed messages of other loopers)
    }

    /** Runs the main looper until ok holds or ms pass; returns ok's last value. */
    public static boolean waitFor(BooleanSupplier ok, long ms) {
        for (long end = System.currentTimeMillis() + ms; !ok.getAsBoolean() && System.currentTimeMillis() < end; ) idle();
        return ok.getAsBoolean();
    }

    /** Waits until a listener heard what; fails with what was heard. */
    public void hear(String what) { org.junit.Assert.assertTrue(what + " not heard; heard " + ev, waitFor(() -> ev.contains(what), 8000)); }

    /** Lets the main looper's clock run ms on (the stand-ins' delayed callbacks). */
    public static void advance(long ms) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms)); idle(); }

    /** SDK init with key (once per JVM unless reset), waits for the result. */
    public boolean init(String key, boolean reset) throws Exception {
        if (reset) setStatic(Class.forName("ad.helper.openbidding.initialize.BaseAuthTask"), "isInit", false);
        BidmadCommon.initializeSdk(activity, key, ok -> ev.add("init " + ok));
        waitFor(() -> ev.stream().anyMatch(s -> s.startsWith("init ")), 10000);
        return ev.contains("init true");
    }

    public static void setStatic(Class<?> c, String name, Object v) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, v);
    }

    /** A listener of any SDK listener interface: each call is recorded as tag + method name (+ " " + a lone boolean argument). */
    @SuppressWarnings("unchecked")
    public <T> T listener(Class<T> type, String tag) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : tag;
            ev.add(tag + m.getName() + (a != null && a.length == 1 && a[0] instanceof Boolean ? " " + a[0] : ""));
            return null;
        });
    }

    /** After init with KEY, a banner of zone on the screen, loaded; its listener's calls are heard as "banner.*". */
    public ad.helper.openbidding.adview.BidmadBannerAd loadedBanner(String zone) throws Exception {
        org.junit.Assert.assertTrue(init(KEY, false));
        ad.helper.openbidding.adview.BidmadBannerAd banner = new ad.helper.openbidding.adview.BidmadBannerAd(activity, zone);
        android.widget.FrameLayout box = new android.widget.FrameLayout(activity);
        activity.setContentView(box);
        box.addView(banner.getView(), -1, -2); // as a page places it: full width, as high as its ad
        banner.setListener(listener(com.prilatec.sdk.adview.AdViewListener.class, "banner."));
        banner.load();
        hear("banner.onLoadAd");
        return banner;
    }

    /** The first view under v (depth first) that matches. */
    public static android.view.View find(android.view.View v, java.util.function.Predicate<android.view.View> ok) {
        if (ok.test(v)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), ok);
                if (f != null) return f;
            }
        return null;
    }

    /** Every text shown under v. */
    public static List<String> texts(android.view.View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof android.widget.TextView) out.add(String.valueOf(((android.widget.TextView) v).getText()));
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The log POSTs the server heard, as "adType/logType/networkNm#order". */
    public List<String> logs() {
        List<String> out = new ArrayList<>();
        for (String s : server.logs()) {
            try {
                org.json.JSONObject o = new org.json.JSONObject(s);
                out.add(o.optString("adType") + "/" + o.optString("logType") + "/" + o.optString("networkNm") + "#" + o.optInt("order"));
            } catch (Exception e) { out.add(s); }
        }
        return out;
    }
}
