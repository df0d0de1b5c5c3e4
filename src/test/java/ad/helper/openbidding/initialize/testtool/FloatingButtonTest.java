/*
 * Checks the floating button the tool adds after init with KEY2. Before any click, its three menu
 * items must lie within the button's bounds. A click makes them visible, and each item starts its
 * own screen, with the ARPM screen receiving KEY2 as "sid". A second test drags the button with a
 * made-up touch sequence and checks that it moved without opening the menu.
 */
package ad.helper.openbidding.initialize.testtool;

import static org.junit.Assert.*;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.view.MovableFloatingButton;
import ad.helper.openbidding.initialize.testtool.view.arpm.ArpmAreaActivity;
import ad.helper.openbidding.initialize.testtool.view.mediation.MediationActivity;
import ad.helper.openbidding.initialize.testtool.view.network.AdNetworkActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;

/** Init with an Activity adds the floating button; its menu opens the three screens; it can be dragged. */
public class FloatingButtonTest extends TestToolBase {

    @Test public void buttonMenuOpensEachScreen() throws Exception {
        initTool();
        MovableFloatingButton fab = activity.findViewById(R.id.fab_dev);
        assertNotNull("button added to the Activity", fab);
        View arpm = activity.findViewById(R.id.fl_arpm), net = activity.findViewById(R.id.fl_support_network),
                med = activity.findViewById(R.id.fl_support_mediation);
        // getHitRect gives each view's rectangle in its parent's coordinates. Before the menu
        // opens, every item's rectangle must lie inside the button's rectangle.
        android.graphics.Rect button = new android.graphics.Rect(), item = new android.graphics.Rect();
        fab.getHitRect(button);
        for (View v : new View[]{arpm, net, med}) {
            v.getHitRect(item);
            assertTrue("menu item " + item + " peeks out beside the button " + button, button.contains(item));
        }
        fab.performClick();
        // idle runs between the click and the visibility checks.
        idle();
        assertEquals(View.VISIBLE, arpm.getVisibility());
        assertEquals(View.VISIBLE, net.getVisibility());
        assertEquals(View.VISIBLE, med.getVisibility());
        arpm.performClick();
        ArpmAreaActivity areas = started(ArpmAreaActivity.class);
        // The "sid" extra must carry KEY2, the key the tool was initialised with.
        assertEquals(KEY2, areas.getIntent().getStringExtra("sid"));
        assertTrue(texts(areas.getWindow().getDecorView()).contains("ARPM areas"));
        // started reads the next started Intent each time it is called, so the clicks and the
        // started calls must stay in the same order.
        net.performClick();
        assertTrue(texts(started(AdNetworkActivity.class).getWindow().getDecorView()).contains("Support network"));
        med.performClick();
        started(MediationActivity.class);
    }

    @Test public void buttonIsDragged() throws Exception {
        initTool();
        MovableFloatingButton fab = activity.findViewById(R.id.fab_dev);
        float x0 = fab.getX(), y0 = fab.getY();
        long t = SystemClock.uptimeMillis();
        // Worked path: down at (300,300), then five moves of 20 left and 30 up each, reaching
        // (200,150), then up at (200,150), which is 100 left and 150 up in total.
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        for (int i = 1; i <= 5; i++) fab.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 300 - 20 * i, 300 - 30 * i, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, 200, 150, 0));
        idle();
        assertTrue("moved from " + x0 + "," + y0 + " to " + fab.getX() + "," + fab.getY(), fab.getX() != x0 || fab.getY() != y0);
        // A drag must not count as a click, so the ARPM menu item has to stay GONE.
        assertEquals("a drag is no click", View.GONE, activity.findViewById(R.id.fl_arpm).getVisibility());
    }
}
