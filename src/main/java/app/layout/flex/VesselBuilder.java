package app.layout.flex;

import app.sdk.core.ui.render.layout.model.ItemEntry;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class VesselBuilder {
    /**
     * Uses the first entry whose id matches. A null or empty list, no match, or a missing
     * definition, defaults object or values object gives null. The result copies the definition
     * without the defaults key, forces type "vessel", and builds "values" from the defaults, then
     * the definition's values, then the layout values except "clickArea".
     */
    public JSONObject buildVesselValues(List<ItemEntry> entries, int vesselId, JSONObject layout) {
        ItemEntry vesselEntry;
        JSONObject definition;
        if (entries == null || entries.size() <= 0) {
            return null;
        }
        Iterator<ItemEntry> it = entries.iterator();
        do {
            if (!it.hasNext()) {
                vesselEntry = null;
                break;
            }
            vesselEntry = it.next();
        } while (vesselEntry == null || vesselEntry.id != vesselId);
        if (vesselEntry == null || (definition = vesselEntry.definition) == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        try {
            // Both objects must be present, or the result is null. The defaults are copied, so
            // the entry's own definition stays as it is.
            JSONObject defaults = definition.optJSONObject("customComponentDefaultValues");
            JSONObject entryValues = definition.optJSONObject("values");
            if (defaults == null || entryValues == null) {
                return null;
            }
            JSONObject def = new JSONObject(defaults.toString());
            Iterator<String> it2 = entryValues.keys();
            while (it2.hasNext()) {
                String key = it2.next();
                def.put(key, entryValues.opt(key));
            }

            Iterator<String> it3 = definition.keys();
            while (it3.hasNext()) {
                String key = it3.next();
                if (TextUtils.equals(key, "customComponentDefaultValues")) {
                    continue;
                }
                if (TextUtils.equals(key, "values")) {
                    // This is the copy of the defaults, so the layout overrides below land in it.
                    result.put(key, def);
                } else {
                    result.put(key, definition.opt(key));
                }
            }
            result.put("type", "vessel");
            JSONObject values = layout.optJSONObject("values");
            JSONObject defObj = result.optJSONObject("values");
            if (values != null && defObj != null) {
                Iterator<String> valuesKey = values.keys();
                while (valuesKey.hasNext()) {
                    String key = valuesKey.next();
                    if (!"clickArea".equals(key)) {
                        defObj.put(key, values.opt(key));
                    }
                }
            }
        } catch (JSONException ignored) {}
        return result;
    }
}
