package com.prilatec.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ad.helper.openbidding.adview.BidmadBannerAd;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.prilatec.sdk.arpm.ARPMActivity;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A banner on a zone whose label service says so carries the ARPM label; a tap opens the stats screen, as does a view's application context. */
public class ArpmLabelTest extends SdkTestBase {

    @Test public void bannerShowsLabelThatOpensStats() throws Exception {
        BidmadBannerAd banner = loadedBanner("local-banner-arpm");
        advance(1100); // the label takes the banner's size a second after it is added; the screen lays out again
        View label = banner.getView().findViewById(R.id.iv_adop_handler);
        assertNotNull("no ARPM label over the banner", label);
        long t = SystemClock.uptimeMillis();
        label.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        label.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent open = shadowOf((Application) activity.getApplicationContext()).getNextStartedActivity();
        assertEquals(ARPMActivity.class.getName(), open.getComponent().getClassName());
        ARPMActivity stats = Robolectric.buildActivity(ARPMActivity.class, open).setup().get();
        java.util.List<String> shown = texts(stats.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("$2.10", "2026-12-07 기준")));
        assertEquals(java.util.List.of("Waterfall (NoFrame)", "Ad Weight (NoFrame)"), java.util.List.of(stats.getInventoryType("NW"), stats.getInventoryType("NAW")));
        banner.onPause();
    }

    @Test public void statsOpenFromTheApplicationContext() {
        Application app = (Application) activity.getApplicationContext();
        ARPMActivity.open(app, new ARPMEntry());
        assertEquals(ARPMActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
