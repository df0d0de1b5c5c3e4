package ad.helper.openbidding.initialize.testtool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.prilatec.sdk.SdkTestBase;
import org.robolectric.Robolectric;

/** Test tool set-up: init with the key whose auth answer turns the tool on (the server stand-in serves its zones and ARPM answers). */
public abstract class TestToolBase extends SdkTestBase {

    /** Inits with KEY2 on a fresh overlay and waits for the floating button. */
    protected void initTool() throws Exception {
        setStatic(BidmadManager.class, "floatingButtonView", null);
        org.junit.Assert.assertTrue(init(KEY2, true));
        org.junit.Assert.assertTrue("button added", waitFor(() -> activity.findViewById(ad.helper.openbidding.R.id.fab_dev) != null, 8000));
    }

    /** The activity the last click started, created and shown. */
    protected <T extends Activity> T started(Class<T> type) {
        Intent i = shadowOf(activity.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }
}
