/*
 * Requests ad product data for an `AdEntry` from a fixed HTTP endpoint and exposes it as an RxJava
 * Observable, along with the JSON key names for product fields. `fetchAdData` builds the URL, and
 * `requestAd` runs it on an io thread and emits on the Android main thread.
 */
package com.prilatec.sdk.adapter.coupang.model;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class CoupangConfig {

    /**
     * The subid is the second '|' field of the adcode, so "x|123" gives subid=123. In debug builds
     * an empty adid is sent as "empty".
     */
    private static JSONObject fetchAdData(AdEntry entry) throws Exception {
        String[] adcode = entry.getAdcode().split("\\|");
        String adid = entry.getAdid();
        String mediaNo = adcode[1];

        if(Common.isDEBUG() && adid.isEmpty()) {
            adid = "empty";
        }

        String url = String.format("https://api.adsdk.example/ad?adid=%s&subid=%s", adid, mediaNo);
        LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "coupang url : " + url);
        JSONObject coupangAdData = ConnectionUtil.getJSONDataFromUrl(url);
        return coupangAdData;
    }

    public static final String LANDING_URL_NAME = "productUrl";
    public static final String IMAGE_NAME = "productImage";
    public static final String TITLE_NAME = "productName";
    public static final String PRICE_INFO = "productPrice";
    public static final String IMP_URL = "impressionUrl";

    /**
     * `fromCallable` defers the request until subscription and emits one object or one error.
     */
    public static Observable<JSONObject> requestAd(AdEntry entry) {
        return Observable.fromCallable(() -> fetchAdData(entry))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
