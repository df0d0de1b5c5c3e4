/*
 * Drives each network adapter through the SDK's format modules and judges it by the listener calls
 * recorded in the shared ev list. NETWORKS gives one row per network (adtype, adcode, pubid and
 * the formats to try), entry turns a row into an AdEntry, and noFill derives an entry of the same
 * network that is expected to get no fill. run loads one entry through one module and waits for
 * onLoadAd or onLoadFailAd. On fill, it either checks the view's texts or shows the ad and closes
 * it through closeFullScreen. Each test calls init(KEY, false) before loading anything.
 */
package com.prilatec.sdk;

import static org.junit.Assert.*;

import ad.helper.openbidding.R;
import android.view.View;
import com.prilatec.sdk.adview.AdViewListener;
import com.prilatec.sdk.adview.AdViewModule;
import com.prilatec.sdk.appopen.AppOpenListener;
import com.prilatec.sdk.appopen.AppOpenModule;
import com.prilatec.sdk.interstitial.InterstitialListener;
import com.prilatec.sdk.interstitial.InterstitialModule;
import com.prilatec.sdk.nativead.NativeAdModule;
import com.prilatec.sdk.nativead.NativeListener;
import com.prilatec.sdk.reward.RewardListener;
import com.prilatec.sdk.reward.RewardModule;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import standin.StandIn;

/** Every network adapter, for each format it has, loads (and shows) on its stand-in, and reports no-fill for an unknown id. */
public class AdapterTest extends SdkTestBase {
    /**
     * These ids are the adtype values that pick the adapter; entry hands them to setAdtype, and
     * WaterfallTest and ConsentTest reuse them.
     */
    static final String ADMOB = "ce56da00-1a18-11e9-9ed2-02c31b446301", ADMANAGER = "41350b05-4415-44b2-8e17-b5fe52d1bd6e",
            ADCOLONY = "e0d7c94e-d391-11e9-9e1d-02c31b446301", COUPANG = "d34710de-0e82-11ee-bb90-026864a21938",
            PUBMATIC = "ec4a2c71-58c8-11ed-a117-026864a21938", UNITY = "2e88609b-d916-11e9-9e1d-02c31b446301",
            VUNGLE = "1e1947d2-eff2-11e9-9e1d-02c31b446301", PANGLE = "640ab9f2-d8b8-11eb-8e02-021baddf8c08";
    // network, adcode, pubid (the stand-ins fill ids starting with "test"; Coupang fills the server's sub id), formats;
    // PubMatic first: its interstitial is given the application context and shows with no Activity seen before
    static final String[][] NETWORKS = {
            {PUBMATIC, "https://store.example/app|pub|1|test-zone", "", "AdView Interstitial Reward"},
            {ADMOB, "test/unit", "", "AdView Interstitial Reward Native AppOpen"},
            {ADMANAGER, "test/unit", "", "AdView Interstitial Reward Native"},
            {ADCOLONY, "app-colony", "test-zone", "AdView Interstitial Reward"},
            {COUPANG, "coupang|local-sub|0|5", "", "AdView Interstitial Reward Native"},
            {UNITY, "test-game", "test-placement", "AdView Interstitial Reward"},
            {VUNGLE, "test-app", "test-placement", "AdView Interstitial Reward"},
            {PANGLE, "test-app", "test-slot", "Reward"}};

    /**
     * Each call builds a fresh entry for zone "zone-" plus the network id. It has a fixed 320x50
     * size, price 1.0 and order 1, with an ssid taken from System.nanoTime.
     */
    static AdEntry entry(String network, String adcode, String pubid) {
        AdEntry e = new AdEntry("zone-" + network);
        e.setAdtype(network); e.setAdcode(adcode); e.setPubid(pubid);
        e.setWidth("320"); e.setHeight("50"); e.setbSize("320x50"); e.setPrice("1.0"); e.setOrder(1); e.setSsid("s-" + System.nanoTime());
        return e;
    }

    /** A no-fill id of the same network. */
    static String[] noFill(String[] n) {
        // There are three cases. The Coupang row swaps its sub id to "no-sub". A row with an empty
        // pubid has "test" replaced by "none" in its adcode, so "test/unit" becomes "none/unit"
        // and PubMatic's adcode ends in "none-zone". A row with a pubid keeps its adcode and gets
        // pubid "none-zone", as Pangle's "test-slot" does.
        return n[0].equals(COUPANG) ? new String[]{n[0], "coupang|no-sub|0|5", ""} : n[2].isEmpty()
                ? new String[]{n[0], n[1].replace("test", "none"), ""} : new String[]{n[0], n[1], "none-zone"};
    }

    /**
     * Failures are collected rather than asserted one by one, so a single run reports every
     * network and format pair that broke. Each pair is run twice: once with its filling entry
     * (fill true) and once with its noFill entry (fill false).
     */
    @Test public void everyAdapterFillsOnItsStandIn() throws Exception {
        assertTrue(init(KEY, false));
        List<String> failed = new ArrayList<>();
        for (String[] n : NETWORKS)
            for (String format : n[3].split(" ")) {
                String name = format + " " + n[0];
                try {
                    String got = run(format, entry(n[0], n[1], n[2]), true);
                    // run returns "" on success; any other string describes what went wrong and is
                    // kept under the pair's name.
                    if (!got.isEmpty()) failed.add(name + ": " + got);
                    String[] nf = noFill(n);
                    got = run(format, entry(nf[0], nf[1], nf[2]), false);
                    if (!got.isEmpty()) failed.add(name + " no-fill: " + got);
                } catch (Throwable t) { failed.add(name + ": " + t); }
            }
        // The message lists every failure, one per line, so the assertion shows them all at once.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    /**
     * Pangle is given an empty adcode here. run with fill false returns "" only if onLoadFailAd
     * was heard without onLoadAd within its 8-second wait.
     */
    @Test public void networkInitFailureFailsTheEntry() throws Exception {
        assertTrue(init(KEY, false));
        // Pangle refuses an empty app id at init: the entry fails instead of hanging the waterfall
        assertEquals("", run("Reward", entry(PANGLE, "", "test-slot"), false));
    }

    /**
     * The test shows a Coupang interstitial, then taps the info icon. In the report dialog it
     * checks only the second box and taps the move-to-url view, then reads the URL of the Activity
     * that tap starts.
     */
    @Test public void coupangReportCarriesOnlyTheCheckedProduct() throws Exception {
        assertTrue(init(KEY, false));
        InterstitialModule m = new InterstitialModule(activity);
        m.setInterstitialListener(listener(InterstitialListener.class, ""));
        AdEntry e = entry(COUPANG, "coupang|local-sub|0|5", "");
        m.load(e, new ArrayList<>(Arrays.asList(e)));
        hear("onLoadAd");
        m.show();
        // Under Robolectric, show only records the started intent; building
        // InterstitialCoupangActivity from that intent is what brings its views up.
        android.app.Activity ad = org.robolectric.Robolectric.buildActivity(com.prilatec.sdk.adapter.coupang.view.InterstitialCoupangActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        // The icon is found as the first ImageView whose drawable was created from
        // info_outline_black_24dp. If none matches, find returns null and the click throws.
        find(ad.getWindow().getDecorView(), v -> v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null
                && org.robolectric.Shadows.shadowOf(((android.widget.ImageView) v).getDrawable()).getCreatedFromResId() == com.prilatec.sdk.R.drawable.info_outline_black_24dp).performClick();
        android.app.Dialog report = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) report.findViewById(com.prilatec.sdk.adapter.coupang.R.id.cb_report_dialog_two)).setChecked(true);
        report.findViewById(com.prilatec.sdk.adapter.coupang.R.id.tv_report_dialog_move_to_url).performClick();
        // The report page is started from the ad Activity, so its intent is read from that
        // Activity's shadow, not from the test's own Activity.
        String page = org.robolectric.Shadows.shadowOf(ad).getNextStartedActivity().getDataString();
        // the second product only, as product1, its landing id Base64-encoded as the report page takes it
        String second = android.util.Base64.encodeToString("local-product-2".getBytes(), android.util.Base64.NO_WRAP);
        assertEquals("https://reports.adsdk.example/app-report/index.html?product1=" + second, page.trim());
    }

    /** Loads one entry through the inner module of format; with fill also shows and closes. Returns "" or what went wrong. */
    String run(String format, AdEntry e, boolean fill) throws Exception {
        // Events from earlier runs are cleared so the waits below only see this load.
        ev.clear();
        // A full-screen ad left open by the previous run is closed first, and the looper runs so
        // its callbacks settle.
        if (StandIn.closeShowing()) idle();
        // The waterfall list holds only the entry itself, so the module has nothing to fall
        // through to.
        List<AdEntry> list = new ArrayList<>(Arrays.asList(e));
        Runnable show = null;
        View view = null;
        // A format not named here creates no module. The wait then times out, and run returns
        // "heard []".
        switch (format) {
            case "AdView": {
                AdViewModule m = new AdViewModule(activity);
                // The banner module is set as the content view so it sits in a window while it
                // loads and its texts can be read.
                activity.setContentView(m);
                m.setAdViewListener(listener(AdViewListener.class, ""));
                m.load(e, list);
                view = m;
                break;
            }
            case "Interstitial": {
                InterstitialModule m = new InterstitialModule(activity);
                m.setInterstitialListener(listener(InterstitialListener.class, ""));
                m.load(e, list);
                show = m::show;
                break;
            }
            case "Reward": {
                RewardModule m = new RewardModule(activity);
                m.setRewardListener(listener(RewardListener.class, ""));
                m.load(e, list);
                show = m::show;
                break;
            }
            case "AppOpen": {
                AppOpenModule m = new AppOpenModule(activity);
                m.setAppOpenListener(listener(AppOpenListener.class, ""));
                m.load(e, list);
                show = m::show;
                break;
            }
            case "Native": {
                NativeAdModule m = new NativeAdModule(activity);
                activity.setContentView(m);
                m.setNativeListener(listener(NativeListener.class, ""));
                m.setViewForInteraction(R.layout.native_large_ad, R.id.mediaView, R.id.img_icon, R.id.txt_body, R.id.txt_title, R.id.adCallToActionButton);
                // The Native module is prepared by setting its list and current entry directly.
                // Its private steps are then invoked by reflection: createDetailView with no
                // argument first, then callAdNetwork with the entry's adtype.
                m.mAdList = list;
                m.mAdinfo = e;
                for (String step : new String[]{"createDetailView", "callAdNetwork"}) {
                    Method s = step.equals("callAdNetwork") ? NativeAdModule.class.getDeclaredMethod(step, String.class) : NativeAdModule.class.getDeclaredMethod(step);
                    s.setAccessible(true);
                    if (step.equals("callAdNetwork")) s.invoke(m, e.getAdtype()); else s.invoke(m);
                }
                view = m;
                break;
            }
        }
        // The load has up to 8 seconds to report either result before the checks below run.
        waitFor(() -> ev.contains("onLoadAd") || ev.contains("onLoadFailAd"), 8000);
        // A no-fill run passes only when onLoadFailAd was heard and onLoadAd was not; otherwise
        // the heard events are returned.
        if (!fill) return ev.contains("onLoadFailAd") && !ev.contains("onLoadAd") ? "" : "heard " + ev;
        if (!ev.contains("onLoadAd")) return "heard " + ev;
        // For AdView and Native the ad counts as shown when any TextView under the module starts
        // with one of the two prefixes. These formats return here without a show step.
        if (view != null) return texts(view).stream().anyMatch(t -> t.startsWith("Test ad") || t.startsWith("Stand-in product")) ? "" : "no ad shown: " + texts(view);
        // show is set for every format that reaches this line, because the view formats have
        // already returned.
        show.run();
        // The show, the close and the onCloseAd event each get their own wait, so the returned
        // message names the step that did not happen.
        if (!waitFor(() -> ev.contains("onShowAd"), 5000)) return "no show: " + ev;
        if (!closeFullScreen()) return "nothing on screen: " + ev;
        return waitFor(() -> ev.contains("onCloseAd"), 5000) ? "" : "no close: " + ev;
    }

    /** Closes the stand-in's full-screen ad, or taps close on the SDK's own (Coupang) ad Activity. */
    boolean closeFullScreen() throws Exception {
        // The first choice is StandIn.closeShowing, polled for up to 2 seconds. After that the ad
        // is looked for as an Activity the SDK started.
        if (waitFor(StandIn::closeShowing, 2000)) return true;
        android.content.Intent i = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        if (i == null) return false;
        // The Activity class is resolved by name from the started intent and taken to setup, so
        // its close views exist.
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> c = org.robolectric.Robolectric.buildActivity(
                Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Activity.class), i).setup();
        // The test's own screen is paused while the ad Activity is in front and resumed once the
        // ad is destroyed.
        screen.pause();
        // Both close ids are tried. getIdentifier gives 0 for a name the package lacks,
        // findViewById then returns null, and that id is skipped.
        for (String id : new String[]{"coupang_ad_close", "adopcoupang_ad_close"}) {
            View close = c.get().findViewById(c.get().getResources().getIdentifier(id, "id", c.get().getPackageName()));
            if (close != null) close.performClick();
        }
        // Success means a close click finished the Activity; the controller then takes it through
        // pause, stop and destroy.
        if (!c.get().isFinishing()) return false;
        c.pause().stop().destroy();
        screen.resume();
        return true;
    }
}
