package ad.helper.openbidding.initialize.testtool;

import static org.junit.Assert.*;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.view.arpm.ArpmAreaActivity;
import ad.helper.openbidding.initialize.testtool.view.arpm.ArpmDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** ARPM areas grouped by ad type; a zone opens the dialog with its impression, eCPM and revenue changes. */
public class ArpmTest extends TestToolBase {

    @Test public void zoneOpensDialogWithItsFigures() throws Exception {
        initTool();
        activity.findViewById(R.id.fab_dev).performClick();
        activity.findViewById(R.id.fl_arpm).performClick();
        ArpmAreaActivity areas = started(ArpmAreaActivity.class);
        RecyclerView list = areas.findViewById(R.id.rv_arpm_area_list);
        // Polls for up to 5 seconds until the list has an adapter and exactly two child views.
        // Only after that is the empty-state view required to be GONE.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2, 5000));
        assertEquals(View.GONE, areas.findViewById(R.id.ll_empty).getVisibility());
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("interstitial", "Main interstitial", "3001", "banner", "Main banner", "1001")));
        // Clicks the zone row whose texts include "3001", which lies under the interstitial area.
        find(list, v -> v.getId() == R.id.zone_item_layout && texts(v).contains("3001")).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog d = ShadowDialog.getLatestDialog();
        // The expected strings fix the format: positive percents carry no sign ("12%") and
        // negative ones do ("-5%"), while value changes always carry a sign and use a thousands
        // separator ("+3,400", "-20").
        assertEquals("12%", text(d, R.id.impPercent));
        assertEquals("+3,400", text(d, R.id.impValue));
        assertEquals("-5%", text(d, R.id.ecpmPercent));
        assertEquals("-20", text(d, R.id.ecpmValue));
        assertEquals("7%", text(d, R.id.revPercent));
        assertEquals("+8,900", text(d, R.id.revValue));
        assertEquals("$1.23", text(d, R.id.tv_desc_1_1));
        assertEquals("$567", text(d, R.id.tv_desc_1_2));
        assertEquals("Main interstitial", text(d, R.id.inventoryNameDesc));
        assertEquals(List.of("Waterfall", "Automated", "Direct"),
                List.of(text(d, R.id.inventoryTypeDesc), text(d, R.id.mediationTypeDesc), text(d, R.id.publisherTypeDesc)));
        ArpmDialog dialog = (ArpmDialog) d;
        // getInventoryType turns the short code "NW" into "Waterfall (NoFrame)" and "NAW" into "Ad
        // Weight (NoFrame)".
        assertEquals(List.of("Waterfall (NoFrame)", "Ad Weight (NoFrame)"), List.of(dialog.getInventoryType("NW"), dialog.getInventoryType("NAW")));
    }

    /**
     * Reads the text of a TextView in the dialog by id; an id the dialog lacks ends in a
     * NullPointerException.
     */
    static String text(Dialog d, int id) { return String.valueOf(((TextView) d.findViewById(id)).getText()); }
}
