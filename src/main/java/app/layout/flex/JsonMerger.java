package app.layout.flex;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonMerger {
    /**
     * Deep-merges with source winning on conflicts. Nested objects merge recursively and arrays
     * merge by index, and keys only present in source are appended. A null or empty source returns
     * target itself, and a null target gives null. A JSONException leaves a partial result.
     */
    public static JSONObject mergeJsonObjects(JSONObject target, JSONObject source) {
        JSONObject result = new JSONObject();
        if (source == null || source.length() <= 0) {
            return target;
        }
        if (target == null) {
            return target;
        }
        try {
            for (Iterator<String> it = target.keys(); it.hasNext(); ) {
                String key = it.next();
                Object opt = target.opt(key);
                Object opt2 = source.opt(key);
                // opt returns JSONObject.NULL, not null, for an explicit null, so an explicit null
                // in source still overrides target.
                if (opt2 == null) {
                    result.put(key, opt);
                } else if (opt instanceof JSONObject && opt2 instanceof JSONObject) {
                    result.put(key, mergeJsonObjects((JSONObject) opt, (JSONObject) opt2));
                } else if (opt instanceof JSONArray && opt2 instanceof JSONArray) {
                    result.put(key, mergeJsonArrays((JSONArray) opt, (JSONArray) opt2));
                } else {
                    result.put(key, opt2);
                }
            }
            for (Iterator<String> it3 = source.keys(); it3.hasNext(); ) {
                String key = it3.next();
                if (!target.has(key)) {
                    result.put(key, source.opt(key));
                }
            }
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * arr2 must be non-null. An empty arr2 returns arr1 itself. The result always has arr1's
     * length, so any extra elements in arr2 are dropped.
     */
    public static JSONArray mergeJsonArrays(JSONArray arr1, JSONArray arr2) {
        if (arr2.length() <= 0) {
            return arr1;
        }
        if (arr1 != null && arr1.length() > 0) {
            JSONArray result = new JSONArray();
            try {
                for (int i = 0; i < arr1.length(); i++) {
                    Object opt = arr1.opt(i);
                    Object opt2 = arr2.opt(i);
                    // Past the end of arr2, opt returns null, so arr1's element is kept.
                    if (opt2 == null) {
                        result.put(i, opt);
                    } else if (opt instanceof JSONObject && opt2 instanceof JSONObject) {
                        result.put(i, mergeJsonObjects((JSONObject) opt, (JSONObject) opt2));
                    } else if (opt instanceof JSONArray && opt2 instanceof JSONArray) {
                        result.put(i, mergeJsonArrays((JSONArray) opt, (JSONArray) opt2));
                    } else {
                        result.put(i, opt2);
                    }
                }
            } catch (JSONException e) {
            }
            return result;
        }
        return arr1;
    }
}
