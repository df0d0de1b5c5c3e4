/*
 * Opens the mediation screen from the floating button and checks that its five ad-type tabs are in
 * order. It then selects the interstitial tab and presses load. Within 30 seconds the history list
 * must gain a line starting with "Google AdMob/", and every line must split into exactly three
 * parts on "/". Reset must empty the list.
 */
package ad.helper.openbidding.initialize.testtool;

import static org.junit.Assert.*;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.view.mediation.InterstitialMFragment;
import ad.helper.openbidding.initialize.testtool.view.mediation.MediationActivity;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import java.util.List;
import org.junit.Test;

/** The mediation test screen loads through full mediation and lists the SDK's log lines; reset clears them. */
public class MediationTest extends TestToolBase {

    @Test public void mediationPageLoadsAndListsLogLines() throws Exception {
        initTool();
        activity.findViewById(R.id.fab_dev).performClick();
        activity.findViewById(R.id.fl_support_mediation).performClick();
        MediationActivity screen = started(MediationActivity.class);
        LinearLayout tabs = screen.findViewById(R.id.layout_tt_tab);
        assertEquals(List.of("banner", "nativead", "interstitial", "reward", "appopen"), texts(tabs));
        // Index 2 is the "interstitial" tab in the order checked above, and its fragment is found
        // by the tag "f2".
        tabs.getChildAt(2).performClick();
        assertTrue(waitFor(() -> page(screen) != null && page(screen).getView() != null, 5000));
        assertTrue(page(screen) instanceof InterstitialMFragment);
        View root = page(screen).getView();
        LinearLayout history = root.findViewById(R.id.ll_history_list);
        root.findViewById(R.id.btn_common_load).performClick();
        // The wait allows 30 seconds, longer than the other waits, and prints the history lines if
        // it fails.
        assertTrue("log lines: " + texts(history), waitFor(() -> texts(history).stream().anyMatch(s -> s.startsWith("Google AdMob/")), 30000));
        // split("/") drops trailing empty parts, so "a/b/c" gives 3 while "a/b/" gives only 2 and
        // fails.
        assertTrue(texts(history).toString(), texts(history).stream().allMatch(s -> s.split("/").length == 3));
        root.findViewById(R.id.btn_common_reset).performClick();
        assertEquals(0, history.getChildCount());
    }

    /**
     * Returns null until a fragment tagged "f2" exists, which is why the wait tests for null
     * before calling getView.
     */
    static Fragment page(MediationActivity a) { return a.getSupportFragmentManager().findFragmentByTag("f2"); }
}
