/*
 * Fetches ARPM data from the ad server and turns it into models for the test tool screens.
 * arpmAreaTask loads the zones for a site id and groups them into one ArpmAreaItemData per ad
 * type, the shape ArpmAreaAdapter displays. arpmZoneTask loads the details of one zone into an
 * ArpmInventoryData. Both wrap a blocking parse method in an Observable that runs on the io
 * scheduler and delivers on the Android main thread. The parse methods catch their own exceptions,
 * log them through OBHLog and still return a result, so subscribers get an empty or partly filled
 * object when a request or parse fails.
 */
package ad.helper.openbidding.initialize.testtool.model.arpm;

import ad.helper.openbidding.OBHLog;
import ad.helper.openbidding.initialize.testtool.ConnectionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArpmManager {

    /**
     * The Observable is cold, so the request runs again on each subscription. The list arrives on
     * the main thread, so subscribers can pass it straight to the adapter.
     */
    public Observable<ArrayList> arpmAreaTask(String sid){
        return Observable.fromCallable(() -> {
            return parseAreaList(sid);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the ArpmInventoryData from parseZoneInfo. zoneName is only copied into the result,
     * while zoneId selects the zone on the server.
     */
    public Observable arpmZoneTask(String zoneName, String zoneId){
        return Observable.fromCallable(() -> {
            return parseZoneInfo(zoneName, zoneId);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the area list in two passes: zones are first grouped by adtype in a HashMap, then the
     * map's values are copied into the list. The list is filled only in the second pass, so any
     * exception while reading the zones is logged and an empty list is returned.
     */
    private static ArrayList parseAreaList(String sid) throws Exception {
        HashMap<String, ArpmAreaItemData> areaparse = new HashMap<>();
        ArrayList<ArpmAreaItemData> arpmAreaList = new ArrayList<>();
        JSONObject jsonObject = null;
        try {
            // The sid is handed to ConnectionManager together with the endpoint template to build
            // the request URL.
            String url = ConnectionManager.arpmRequestUrl("https://ads.example/api/bidmadArpmArea.php?sid=%s", sid);
            jsonObject = ConnectionManager.getJSONFromUrl(url);
            if (jsonObject != null) {
                //status 필드
                final String status = jsonObject.getString("status");
                if (status != null) {
                    JSONObject resultObj = jsonObject.getJSONObject("result");
                    ArpmAreaItemData areaItemData;
                    if (resultObj != null) {
                        // Each zone object must have area_idx, area_name, adtype, width and
                        // height. One missing key aborts the whole parse.
                        JSONArray zoneArray = resultObj.getJSONArray("zones");

                        // group zones by ad type
                        for (int i = 0; i < zoneArray.length(); i++) {
                            JSONObject zinfo = zoneArray.getJSONObject(i);
                            String areaIdx = zinfo.getString("area_idx");
                            String areaName = zinfo.getString("area_name");
                            String adtype = zinfo.getString("adtype");
                            String width = zinfo.getString("width");
                            String height = zinfo.getString("height");
                            ArpmData arpmData = new ArpmData();
                            arpmData.setSid(sid);
                            arpmData.setAreaidx(areaIdx);
                            arpmData.setAreaname(areaName);
                            arpmData.setAdtype(adtype);
                            arpmData.setWidth(width);
                            arpmData.setHeight(height);
                            // The zone row shows area_name and uses area_idx as its zone id, so
                            // the id shown in the list is the area index.
                            ArpmZoneItemData zoneItemData = new ArpmZoneItemData();
                            zoneItemData.setAreaname(areaName);
                            zoneItemData.setZoneid(areaIdx);

                            // Example: zones with types banner, interstitial, banner give two
                            // groups. The banner group holds the first and third zones in server
                            // order, and the interstitial group holds the second.
                            if (areaparse.get(adtype) != null) {
                                areaItemData = areaparse.get(adtype);
                                ((ArrayList<ArpmZoneItemData>) areaItemData.getZoneitemlist()).add(zoneItemData);
                            } else {
                                areaItemData = new ArpmAreaItemData();
                                areaItemData.setAdtype(adtype);
                                ArrayList<ArpmZoneItemData> arpmZonelist = new ArrayList<>();
                                arpmZonelist.add(zoneItemData);
                                areaItemData.setZoneitemlist(arpmZonelist);
                            }
                            // Putting an existing group back changes nothing; the put only matters
                            // when a new group was created.
                            areaparse.put(adtype, areaItemData);
                        }

                        // HashMap key order is unspecified, so the order of groups in the result
                        // need not match the order in which types first appear in the response.
                        Set<String> arpmAreaSet = areaparse.keySet();
                        Iterator<String> arpmAreaSetIterator = arpmAreaSet.iterator();

                        while (arpmAreaSetIterator.hasNext()) {
                            String key = arpmAreaSetIterator.next();
                            arpmAreaList.add(areaparse.get(key));
                        }
                    } else {
                        throw new Exception("result value none");
                    }
                } else {
                    throw new Exception("server status error : " + status);
                }
            } else {
                throw new Exception("ArpmAreaTask jsonObject null");
            }
        } catch (Exception e) {
            // Only the exception message is logged, and the exception is not rethrown.
            OBHLog.write("", "ARPM AreaList parsing Error : " + e.getMessage());
        }
        return arpmAreaList;
    }

    /**
     * Fills one ArpmInventoryData from the zone response. ecpm_rev_info and change_info are
     * optional and fall back to defaults. area_info and date are required: if getJSONObject throws
     * for either, the outer catch logs it and the object is returned with only the setters that
     * already ran.
     */
    private static ArpmInventoryData parseZoneInfo(String zoneName, String zoneId) throws Exception {
        JSONObject jsonObject = null;
        ArpmInventoryData datainfo = new ArpmInventoryData();

        try {
            String url = ConnectionManager.arpmZoneUrl("https://ads.example/api/bidmadArpmInfo.php?aidx=%s", zoneId);
            jsonObject = ConnectionManager.getJSONFromUrl(url);
            if (jsonObject != null) {
                //status 필드
                final String status = jsonObject.getString("status");
                if (status != null) {
                    // Placeholder texts kept when ecpm_rev_info is missing; otherwise the server
                    // strings replace them.
                    String total_ecpm = "7days eCPM ₩-";
                    String total_rev = "Feb. Rev. ₩-";
                    int imp = 0;
                    int impvalue = 0;
                    int ecpm = 0;
                    int ecpmvalue = 0;
                    int rev = 0;
                    int revvalue = 0;
                    String region = "";
                    String areaidx = "";
                    String areanm = "";
                    String cfssite = "";
                    String type = "";
                    String citier = "";
                    String cisitenm = "";
                    String sitenm = "";
                    String optype = "";
                    JSONArray adorder = null;
                    JSONArray adecpm = null;
                    JSONArray adfill = null;
                    String sd = "";
                    String ed = "";

                    JSONObject ecpmRevObj = null;

                    // A missing ecpm_rev_info is swallowed here, so the defaults above stay in
                    // place.
                    try {
                        ecpmRevObj = jsonObject.getJSONObject("ecpm_rev_info");
                    } catch (Exception e) {

                    }
                    if (ecpmRevObj != null) {
                        total_ecpm = ecpmRevObj.getString("ecpm");
                        total_rev = ecpmRevObj.getString("rev");
                    }

                    JSONObject changeObj = null;
                    try {
                        changeObj = jsonObject.getJSONObject("change_info");
                    } catch (Exception e) {

                    }
                    if (changeObj != null) {
                        // The keys are read in order inside one try, so a failure keeps the values
                        // already read. For example, if ecpm is missing, imp and impvalue hold
                        // server values, while ecpm, ecpmvalue, rev, revvalue and region keep
                        // their 0 and empty defaults.
                        try {
                            imp = changeObj.getInt("imp");
                            impvalue = changeObj.getInt("impValue");
                            ecpm = changeObj.getInt("ecpm");
                            ecpmvalue = changeObj.getInt("ecpmValue");
                            rev = changeObj.getInt("rev");
                            revvalue = changeObj.getInt("revValue");
                            region = changeObj.getString("region");

                        } catch (Exception e) {
                            OBHLog.write("", "ARPM Parsing JSONException : " + e.getMessage());
                        }
                    }
                    // There is no inner try here: a missing area_info throws to the outer catch
                    // before any setter runs, leaving datainfo with null strings and lists and
                    // zero ints.
                    JSONObject areaObj = jsonObject.getJSONObject("area_info");
                    if (areaObj != null) {
                        areaidx = areaObj.getString("area_idx");
                        areanm = areaObj.getString("area_nm");
                        cfssite = areaObj.getString("cfs_site");
                        type = areaObj.getString("type");
                        citier = areaObj.getString("ci_tier");
                        cisitenm = areaObj.getString("ci_site_nm");
                        sitenm = areaObj.getString("site_nm");
                        optype = areaObj.getString("op_type");
                        adorder = areaObj.getJSONArray("ad_order");
                        adecpm = areaObj.getJSONArray("ad_ecpm");
                        adfill = areaObj.getJSONArray("ad_fill");
                    }

                    // Values are copied onto datainfo only after area_info has been fully read. A
                    // partly read area_info therefore never reaches the result mixed with
                    // defaults.
                    datainfo.setName(zoneName);
                    datainfo.setZoneid(zoneId);
                    datainfo.setTotal_ecpm(total_ecpm);
                    datainfo.setTotal_rev(total_rev);
                    datainfo.setImp(imp);
                    datainfo.setImpvalue(impvalue);
                    datainfo.setEcpm(ecpm);
                    datainfo.setEcpmvalue(ecpmvalue);
                    datainfo.setRev(rev);
                    datainfo.setRevvalue(revvalue);
                    datainfo.setRegion(region);
                    datainfo.setAreaidx(areaidx);
                    datainfo.setAreanm(areanm);
                    datainfo.setCfssite(cfssite);
                    datainfo.setType(type);
                    datainfo.setCitier(citier);
                    datainfo.setCisitenm(cisitenm);
                    datainfo.setSitenm(sitenm);
                    datainfo.setOptype(optype);

                    // Each JSON array is copied element by element into a new list, so an empty
                    // array still gives an empty list rather than null.
                    ArrayList adorderlist = new ArrayList();
                    if (adorder != null && adorder.length() > 0) {
                        for (int i = 0; i < adorder.length(); i++) {
                            Object adorderdata = adorder.get(i);
                            adorderlist.add(adorderdata);
                        }
                    }
                    datainfo.setAdorder(adorderlist);

                    ArrayList adecpmlist = new ArrayList();
                    if (adecpm != null && adecpm.length() > 0) {
                        for (int i = 0; i < adecpm.length(); i++) {
                            Object adecpmdata = adecpm.get(i);
                            adecpmlist.add(adecpmdata);
                        }
                    }
                    datainfo.setAdecpm(adecpmlist);

                    ArrayList adfilllist = new ArrayList();
                    if (adfill != null && adfill.length() > 0) {
                        for (int i = 0; i < adfill.length(); i++) {
                            Object adfilldata = adfill.get(i);
                            adfilllist.add(adfilldata);
                        }
                    }
                    datainfo.setAdfill(adfilllist);

                    // date is read after the lists are set. If it is missing, the result keeps
                    // every other field and only sd and ed stay null.
                    JSONObject dateObj = jsonObject.getJSONObject("date");
                    if (dateObj != null) {
                        sd = dateObj.getString("sd");
                        ed = dateObj.getString("ed");
                    }

                    datainfo.setSd(sd);
                    datainfo.setEd(ed);
                } else {
                    throw new Exception("server status error : " + status);
                }
            } else {
                throw new Exception("ArpmZoneTask null");
            }
        } catch (Exception e) {
            OBHLog.write("", "ARPM DataInfo parsing Error : " + e.getMessage());
        }
        // Returned even after an error, so callers can tell a failure apart only by null or
        // default fields.
        return datainfo;
    }
}
