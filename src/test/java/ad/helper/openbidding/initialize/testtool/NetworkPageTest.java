/*
 * Walks the supported-network screen. Both network lists must fill, holding 8 networks between
 * them, with AdMob among the attached ones. A click on AdMob's row opens its ad-type page, which
 * must show the five tabs. On the interstitial tab the test loads, shows and closes an ad, reading
 * the callback grid after each step until the matching counter reads "1". Reset must then put a
 * new InterstitialFragment in the container, with every counter back at "0".
 */
package ad.helper.openbidding.initialize.testtool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.network.CallbackItem;
import ad.helper.openbidding.initialize.testtool.model.network.CallbackItemAdapter;
import ad.helper.openbidding.initialize.testtool.view.network.AdNetworkActivity;
import ad.helper.openbidding.initialize.testtool.view.network.AdTypeActivity;
import ad.helper.openbidding.initialize.testtool.view.network.InterstitialFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import standin.StandIn;

/** Supported networks, then a network's ad-type pages: the interstitial page loads, shows and counts; reset rebuilds it. */
public class NetworkPageTest extends TestToolBase {

    @Test public void networkPageLoadsShowsCountsAndResets() throws Exception {
        initTool();
        activity.findViewById(R.id.fab_dev).performClick();
        activity.findViewById(R.id.fl_support_network).performClick();
        AdNetworkActivity networks = started(AdNetworkActivity.class);
        ListView attached = networks.findViewById(R.id.lv_attach_ad_networks), detached = networks.findViewById(R.id.lv_dettach_ad_networks);
        assertTrue(waitFor(() -> attached.getAdapter() != null && detached.getAdapter() != null, 5000));
        // populateItems makes the ListView create its row views, which texts and find then read.
        shadowOf(attached).populateItems();
        List<String> names = texts(attached);
        assertTrue(names.toString(), names.contains("AdMob"));
        // Adapter counts are summed rather than child views, so rows not laid out still count
        // toward the 8.
        assertEquals("every network, attached or not", 8, attached.getAdapter().getCount() + detached.getAdapter().getCount());
        // find picks the row layout whose texts include "AdMob"; clicking it starts AdTypeActivity
        // with AdMob as "ad_name".
        View row = find(attached, v -> v.getId() == R.id.layout_item && texts(v).contains("AdMob"));
        row.performClick();
        AdTypeActivity page = started(AdTypeActivity.class);
        assertEquals("AdMob", String.valueOf(page.getIntent().getCharSequenceExtra("ad_name")));

        LinearLayout tabs = page.findViewById(R.id.layout_tt_tab);
        assertEquals(List.of("banner", "nativead", "interstitial", "reward", "appopen"), texts(tabs));
        tabs.getChildAt(2).performClick();
        assertTrue(waitFor(() -> frag(page, "f2") != null && frag(page, "f2").getView() != null, 5000));
        View root = frag(page, "f2").getView();
        root.findViewById(R.id.btn_common_load).performClick();
        // Counts are kept as strings, so the check compares with "1". The whole map is the failure
        // message.
        assertTrue(counts(root).toString(), waitFor(() -> "1".equals(counts(root).get("onLoadAd")), 10000));
        root.findViewById(R.id.btn_common_show).performClick();
        assertTrue(waitFor(() -> "1".equals(counts(root).get("onShowAd")), 5000));
        // StandIn.closeShowing is polled for up to 3 seconds between the show count and the
        // onCloseAd count.
        assertTrue(waitFor(StandIn::closeShowing, 3000));
        assertTrue(counts(root).toString(), waitFor(() -> "1".equals(counts(root).get("onCloseAd")), 5000));

        root.findViewById(R.id.btn_common_reset).performClick();
        idle();
        // The fragment now in the interstitial container must be a new InterstitialFragment, not
        // the one still found under the tag "f2".
        Fragment fresh = page.getSupportFragmentManager().findFragmentById(R.id.interstitial_container);
        assertTrue(fresh instanceof InterstitialFragment);
        assertNotSame(frag(page, "f2"), fresh);
        assertTrue(waitFor(() -> fresh.getView() != null, 3000));
        // distinct over all counter values must leave exactly ["0"]. For example, values 0,0,0
        // pass, while any non-zero counter or an empty grid (which gives []) fails.
        assertEquals("counters start again", List.of("0"), counts(fresh.getView()).values().stream().distinct().collect(java.util.stream.Collectors.toList()));
    }

    static Fragment frag(AdTypeActivity a, String tag) { return a.getSupportFragmentManager().findFragmentByTag(tag); }

    /** The page's callback grid: name to count. */
    static java.util.Map<String, String> counts(View root) {
        // A TreeMap sorts the printed map by name; if two items share a name, the later one's
        // value is kept.
        java.util.Map<String, String> m = new java.util.TreeMap<>();
        // The RecyclerView's adapter must be a CallbackItemAdapter, or the cast fails.
        for (CallbackItem c : ((CallbackItemAdapter) ((RecyclerView) root.findViewById(R.id.rv_callback_list)).getAdapter()).getItems()) m.put(c.getName(), c.getValue());
        return m;
    }
}
