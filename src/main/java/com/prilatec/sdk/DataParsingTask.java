/*
 * Fetches one zone's ad list as JSON on an IO thread and turns each entry under "ads" into an
 * AdEntry carrying the caller's ids. It keeps only entries whose adtype has an adapter, plus one
 * fixed type, sorts them, and reworks them through AdEntry.processNewAdList. The result is
 * delivered to the callback on the main thread. Any exception in the parsing block sets mDataReset
 * and empties the list, so the subscriber reports fail through cancel. Errors thrown outside that
 * block reach the error handler, which also calls cancel.
 */
package com.prilatec.sdk;

import android.content.Context;

import com.prilatec.sdk.adapters.Adapter;
import com.prilatec.sdk.defined.ADS;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class DataParsingTask {
    /**
     * complete receives the processed list; fail is reached only through cancel, whether on an
     * empty or failed load or from a direct cancel call.
     */
    public interface DataParsingTaskCallback {
        void complete(List<AdEntry> result);
        void fail();
    }

    /**
     * Instance constants used as the JSON field names in start; the literals "areaidx" and "order"
     * used for the real-zone check have the same values as AREAIDX and ORDER.
     */
    public final String ADCODE = "adcode";
    public final String PUBID = "pubid";
    public final String PASSBACK = "passback";
    public final String ADTYPE = "adtype";
    public final String ADVIDX = "advidx";
    public final String AREAIDX = "areaidx";
    public final String ADWEIGHT = "adweight";
    public final String ORDER = "order";
    public final String WIDTH = "width";
    public final String HEIGHT = "height";
    public final String PRICE = "adv_price";

    /**
     * May be null: both the complete and fail calls check it first.
     */
    public DataParsingTaskCallback mCallback;
    public Disposable mBackgroundTask;
    public AdEntry mAdEntry;
    public JSONObject mJsonObj;
    public Context mContext;
    public String mAdType;
    /**
     * Set only in start's catch block. When true, the list is emptied and the subscriber calls
     * cancel instead of complete.
     */
    public boolean mDataReset = false;
    public String mZoneid = "";
    /**
     * Stays "" when no entry has order 1; if several do, the last one iterated wins.
     */
    public String mRealzoneid = "";
    public String mAdid = "";
    public String mCuid = "";
    public String _obhversion = "";

    /**
     * The template entry must be non-null, since its zone id and obhversion are read here.
     */
    public DataParsingTask(final String adType, final AdEntry AdEntry, Context context, DataParsingTaskCallback callback) {
        mAdType = adType;
        mContext = context;
        mCallback = callback;
        mAdEntry = AdEntry;
        mZoneid = AdEntry.getZoneid();
        _obhversion = AdEntry.getObhversion();
    }

    /**
     * Only reports fail; it does not dispose mBackgroundTask.
     */
    public void cancel() {
        if(mCallback != null) mCallback.fail();
    }

    public void start() {
        mBackgroundTask = Observable.fromCallable(()->{
            List<AdEntry> adList = new ArrayList<>();
            try {
                // While the ad-free time started by a Coupang click runs, no list is fetched and
                // the load ends as fail.
                if (AdFrequency.getInstance(mContext).isAdBlock()) throw new Exception("Ad blocked by AdFrequency");

                // Written onto the template before makeUrl reads it, and later copied onto every
                // built entry.
                mAdEntry.setAdid(Common.getADID(mContext));
                mAdEntry.setUuid(Common.getUUID(mContext));

                JSONObject jsonObj = ConnectionUtil.getJSONFromUrl(ConnectionUtil.makeUrl(mAdEntry, mAdEntry.getCountry()));

                // Keeps the raw response, including null when the fetch gives nothing.
                mJsonObj = jsonObj;
                if (jsonObj == null)  {
                    new BMAdError(200).printMsg();
                    throw new Exception("jsonObj null");
                }

                // A missing "ads" object throws here and the load ends as fail.
                JSONObject adcodeList = jsonObj.getJSONObject("ads");
                // One ssid is shared by every entry built from this response.
                String ssId = UUID.randomUUID().toString();
                Iterator<String> keys = adcodeList.keys();
                while(keys.hasNext()){
                    String key = keys.next();
                    JSONObject adcode = adcodeList.getJSONObject(key);

                    // mRealzoneid is taken from the order-1 entry and copied to every kept entry
                    // once all entries are built, so key order does not matter.
                    if (adcode.has("areaidx")) {
                        if (adcode.has("order") && adcode.getInt("order") == 1) {
                            mRealzoneid = adcode.getString("areaidx");
                        }
                    }

                    // Missing fields default to "" or 0. A value that getInt cannot read as a
                    // number throws, and the whole load fails rather than just that entry.
                    String adCode = adcode.has(ADCODE) ? adcode.getString(ADCODE) : "";
                    String pubId = adcode.has(PUBID) ? adcode.getString(PUBID) : "";
                    String passBack = adcode.has(PASSBACK) ? adcode.getString(PASSBACK) : "";
                    String adType = adcode.has(ADTYPE) ? adcode.getString(ADTYPE) : "";
                    String advIdx = adcode.has(ADVIDX) ? adcode.getString(ADVIDX) : "";
                    String areaIdx = adcode.has(AREAIDX) ? adcode.getString(AREAIDX) : "";
                    int weight = adcode.has(ADWEIGHT) ? adcode.getInt(ADWEIGHT) : 0;
                    int order = adcode.has(ORDER) ? adcode.getInt(ORDER) : 0;
                    String width = adcode.has(WIDTH) ? adcode.getString(WIDTH) : "";
                    String height = adcode.has(HEIGHT) ? adcode.getString(HEIGHT) : "";
                    String price = adcode.has(PRICE) ? adcode.getString(PRICE) : "";

                    AdEntry refreshData = new AdEntry("");
                    refreshData.setAdid(mAdEntry.getAdid());
                    refreshData.setUuid(mAdEntry.getUuid());
                    refreshData.setZoneid(mZoneid);
                    refreshData.setSsid(ssId);
                    refreshData.setWidth(width);
                    refreshData.setHeight(height);
                    // For example, width "320" and height "50" give "320x50"; if both are missing
                    // the result is "x".
                    refreshData.setbSize(width+"x"+height);
                    refreshData.setAdcode(adCode);
                    refreshData.setPubid(pubId);
                    refreshData.setAdtype(adType);
                    refreshData.setAdvidx(advIdx);
                    refreshData.setAreaidx(areaIdx);
                    refreshData.setPassback(passBack);
                    refreshData.setWeight(weight);
                    refreshData.setOrder(order);
                    refreshData.setPrice(price);
                    refreshData.setRealzoneid(mRealzoneid);
                    refreshData.setCrossCall(true);
                    refreshData.setObhversion(_obhversion);

                    // An entry is dropped when its adtype is neither a key of Adapter.adaptedMap
                    // nor this one fixed value.
                    if(Adapter.adaptedMap.containsKey(adType) || adType.equals("e2678be7-2fbf-11ec-8e02-021baddf8c08")) {
                        LogUtil.write_Log("", "adList add network name : " + ADS.getNetworkName(adType));
                        adList.add(refreshData);
                    }
                }
                for (AdEntry entry : adList) entry.setRealzoneid(mRealzoneid);

                // An empty list here includes the case where every entry was filtered out.
                if (adList.isEmpty()) {
                    LogUtil.write_Log("", "adList null");
                    new BMAdError(110).printMsg();
                    throw new Exception("Ad Data size 0");
                }

                // Sorted with CompareFPDesc before processNewAdList runs; an entry whose price
                // does not parse fails the zone here, like any other parsing error.
                Collections.sort(adList, new AdEntry.CompareFPDesc());
            } catch (Exception e) {
                mDataReset = true;
                e.printStackTrace();
            }

            // Drops any entries built before the failure, so nothing partial reaches
            // processNewAdList or the callback.
            if(mDataReset) adList.clear();

            List<AdEntry> refreshList;
            // processNewAdList runs only on a non-empty list. Otherwise the empty list itself is
            // returned, so the callable never returns null.
            if (!adList.isEmpty()) {
                refreshList = AdEntry.processNewAdList(adList);
                LogUtil.write_Log("", "processNewAdList : " + refreshList.size());
            }else{
                refreshList = adList;
            }

            return refreshList;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> {
            // Runs on the main thread because of observeOn.
            if(mDataReset) cancel();
            else if(mCallback != null) mCallback.complete(list);
            // Releases the subscription once the result has been delivered.
            mBackgroundTask.dispose();
        }, throwable -> {
            // Reached for errors outside the try block, such as one from processNewAdList.
            LogUtil.write_Log("", "Subscribe onError : " + throwable.toString());
            cancel();
        });
    }
}
