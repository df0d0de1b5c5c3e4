/*
 * Decides whether to show a revenue label over ads and attaches a clickable widget that opens
 * ARPMActivity with the ad's details. labelInfoParsing turns a server JSON response into an
 * ARPMEntry and keeps its label_service block in mlabelService; each labelIn method does nothing
 * while that field is null. AdidTask looks up the advertising id off the main thread and stores it
 * in the static mAdId, which isShowARPM copies into the entry. Banner and native labels are
 * attached straight to the given view. Interstitial and reward labels wait for a matching ad
 * activity to be created, through an application-wide lifecycle callback.
 */
package com.prilatec.sdk.arpm;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adview.AdViewModule;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.arpm.model.Item;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.interstitial.InterstitialModule;
import com.prilatec.sdk.nativead.CustomNativeImageView;
import com.prilatec.sdk.nativead.CustomNativeTemplate;
import com.prilatec.sdk.reward.RewardModule;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ARPMLabel {

    /**
     * Static, so shared by every ARPMLabel; null until an AdidTask finishes, and "" when the id
     * lookup threw.
     */
    public static String mAdId;

    /**
     * Set only by labelInfoParsing, and only from a non-empty label_service; a later response
     * without one leaves the old value in place.
     */
    public JSONObject mlabelService;

    /**
     * Keeps the interstitial callback currently registered so the next labelInInterstitial call
     * can remove it before adding a new one.
     */
    private Application.ActivityLifecycleCallbacks mInterstitialCallbacks;

    private Application.ActivityLifecycleCallbacks mRewardCallbacks;

    /**
     * Scales by screen density; at density 2.0, 10 dp gives 20 px.
     */
    public static float dp2pixel(Resources res, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    public static class AdidTask {

        public Disposable backgroundTask;
        /**
         * Cast to RelativeLayout inside the callable's try, so a different type is caught and
         * yields "" instead of failing the stream.
         */
        public final Object layout;

        public AdidTask(Object layout) {
            this.layout = layout;
        }

        public void execute() {
            // The lookup runs on the io scheduler, and the result is delivered on the main thread
            // to saveAdidAndDispose.
            backgroundTask = Observable
                    .fromCallable(() -> {
                        // A lookup that throws yields "" here, so onSubscribeError sees only other
                        // failures; in RxJava 2 a null from getADID reaches that error path
                        // instead.
                        String adid = "";
                        try {
                            adid = Common.getADID(((RelativeLayout)layout).getContext());
                        } catch (Exception e) {
                            LogUtil.write_Log("","ARPMLabel Adid Check Fail : " + e.getMessage());
                        }

                        return adid;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::saveAdidAndDispose, AdidTask::onSubscribeError);

        }

        public void saveAdidAndDispose(String adid) {
            // The id is stored before disposal, so it is kept even though the subscription ends at
            // once.
            setAdId(adid);
            backgroundTask.dispose();
        }

        public static void onSubscribeError(Throwable throwable) {
            LogUtil.write_Log("", "ARPMLabel subscribe onError : " + throwable.toString());
        }
    }

    public void labelInBanner(ARPMEntry arpmEntry, AdViewModule adViewModule, String serviceType) {
        try {
            if (mlabelService == null) return;

            // Captured now and used at click time, while the activity is read again when the
            // widget is clicked.
            Context appContext = adViewModule.getContext();
            // Records the serving network on the shared entry so ARPMActivity shows the network
            // behind this ad.
            arpmEntry.setCurrNetIdx(serviceType);
            arpmEntry.setCurrNetNm(ADS.getNetworkName(serviceType));
            String adId = getAdId();
            LogUtil.write_Log("", "Bidmad mlabelService " + mlabelService.toString());
            // Besides deciding, isShowARPM writes the admin flag and the ad id into arpmEntry.
            boolean isShowARPM = isShowARPM(mlabelService, adId, arpmEntry);
            LogUtil.write_Log("", "Bidmad Result " + isShowARPM);
            if (!isShowARPM) return;


            ARPMLabelWidget.add(adViewModule.getContext(), adViewModule, new ARPMLabelWidget.OnWidgetListener() {

                @Override
                public void OnClickWidget() {
                    ARPMActivity.open(appContext, adViewModule.getCurrentActivity(), arpmEntry);
                }
            });
        } catch (Exception e) {
            // Any exception, including JSONException or ClassCastException from isShowARPM, is
            // logged here and no label is added.
            LogUtil.write_Log("","Bidmad labelInBanner : " + e.getMessage());
        }
    }

    public void labelInInterstitial(ARPMEntry arpmEntry, InterstitialModule interstitialModule, String serviceType) {
        try {
            // Unlike the other label methods, the network fields are written and the current
            // activity is resolved before the mlabelService check, so a null activity throws here
            // even without label config.
            Context appContext = interstitialModule.getContext();
            arpmEntry.setCurrNetIdx(serviceType);
            arpmEntry.setCurrNetNm(ADS.getNetworkName(serviceType));
            String adId = getAdId();
            Application application = interstitialModule.getCurrentActivity().getApplication();
            if (mlabelService== null) return;
            if (isShowARPM(mlabelService, adId, arpmEntry)) {
                // Each call replaces the previously registered callback. It removes itself when any
                // activity in the app is destroyed, not only the ad's activity.
                if (mInterstitialCallbacks != null) application .unregisterActivityLifecycleCallbacks(mInterstitialCallbacks);
                // Only activities created after this call are seen; an ad activity already on
                // screen gets no label.
                application .registerActivityLifecycleCallbacks(mInterstitialCallbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        try {
                            ComponentName componentName = activity.getComponentName();
                            String currentActivityName = componentName.getClassName();
                            LogUtil.write_Log("", "[인터스티셜] 현재 보고있는 Activity 이름 : " + currentActivityName);

                            // The label is added only when the new activity's class name matches
                            // one of the three listed ad activity names; all other activities are
                            // ignored.
                            if (currentActivityName.equals(ADS.CLASS.GOOGLE.getName()) || currentActivityName.equals(ADS.CLASS.ADOP.getName()) || currentActivityName.equals(ADS.CLASS.ADPIE_I.getName())){
                                // The decor view is cast to ViewGroup so the widget overlays the
                                // whole ad window.
                                View currentView = activity.getWindow().getDecorView();
                                ARPMLabelWidget.add(interstitialModule.getContext(), (ViewGroup) currentView, new ARPMLabelWidget.OnWidgetListener() {
                                    @Override
                                    public void OnClickWidget() {
                                        ARPMActivity.open(appContext, interstitialModule.getCurrentActivity(), arpmEntry);
                                    }
                                });
                            }

                        } catch (Exception e) {
                            LogUtil.write_Log("","Bidmad labelInInterstitial onActivityStarted : " + e.getMessage());
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        application .unregisterActivityLifecycleCallbacks(this);
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.write_Log("", "Bidmad labelInInterstitial : " + e.getMessage());
        }
    }

    /**
     * Native image ads get the widget on the image view itself; the click opens ARPMActivity
     * without passing an activity.
     */
    public void labelInNative(ARPMEntry arpmEntry, CustomNativeImageView nativeAdImageView, String serviceType) {
        try {
            if (mlabelService== null) return;
            arpmEntry.setCurrNetIdx(serviceType);
            arpmEntry.setCurrNetNm(ADS.getNetworkName(serviceType));
            String adId = getAdId();
            Context appContext = nativeAdImageView.getContext();
            if (isShowARPM(mlabelService, adId, arpmEntry)) {
                ARPMLabelWidget.add(appContext, nativeAdImageView, new ARPMLabelWidget.OnWidgetListener() {
                    @Override
                    public void OnClickWidget() {
                        ARPMActivity.open(appContext, arpmEntry);
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.write_Log("","Bidmad labelInNative : " + e.getMessage());
        }

    }

    /**
     * Same flow as labelInNative, but the widget goes on the native template view.
     */
    public void labelInNativeTemp(ARPMEntry arpmEntry, CustomNativeTemplate nativeAdTempView, String serviceType) {
        try {
            if (mlabelService== null) return;
            arpmEntry.setCurrNetIdx(serviceType);
            arpmEntry.setCurrNetNm(ADS.getNetworkName(serviceType));
            String adId = getAdId();
            Context appContext = nativeAdTempView.getContext();
            if (isShowARPM(mlabelService, adId, arpmEntry)) {
                ARPMLabelWidget.add(appContext, nativeAdTempView, new ARPMLabelWidget.OnWidgetListener() {
                    @Override
                    public void OnClickWidget() {
                        ARPMActivity.open(appContext, arpmEntry);
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.write_Log("","Bidmad labelInNativeTemp : " + e.getMessage());
        }
    }

    public void labelInReward(ARPMEntry arpmEntry, RewardModule rewardModule, String serviceType) {
        try {
            // Returns before the entry is touched, so a missing config leaves arpmEntry unchanged.
            if (mlabelService== null) return;
            Context appContext = rewardModule.getContext();
            arpmEntry.setCurrNetIdx(serviceType);
            arpmEntry.setCurrNetNm(ADS.getNetworkName(serviceType));
            String adId = getAdId();
            Application application = rewardModule.getCurrentActivity().getApplication();
            if (isShowARPM(mlabelService, adId, arpmEntry)) {
                View view = rewardModule.getCurrentActivity().getWindow().getDecorView();

                // Kept apart from mInterstitialCallbacks, so an interstitial watcher and a reward
                // watcher can both be registered at once.
                if (mRewardCallbacks != null) application.unregisterActivityLifecycleCallbacks(mRewardCallbacks);
                application.registerActivityLifecycleCallbacks(mRewardCallbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        try {
                            ComponentName componentName = activity.getComponentName();
                            String currentActivityName = componentName.getClassName();
                            LogUtil.write_Log("", "[리워드] 현재 보고있는 Activity 이름 : " + currentActivityName);

                            // Reward ads match a wider list of six activity names than
                            // interstitials do.
                            if (currentActivityName.equals(ADS.CLASS.GOOGLE.getName()) || currentActivityName.equals(ADS.CLASS.ADOPREWARD.getName()) || currentActivityName.equals(ADS.CLASS.ADPIE_R.getName())
                            || currentActivityName.equals(ADS.CLASS.ADCOLONY.getName()) || currentActivityName.equals(ADS.CLASS.UNITY.getName()) || currentActivityName.equals(ADS.CLASS.APPLOVIN.getName())){
                                View currentView = activity.getWindow().getDecorView();
                                ARPMLabelWidget.add(rewardModule.getContext(), (ViewGroup) currentView, new ARPMLabelWidget.OnWidgetListener() {
                                    @Override
                                    public void OnClickWidget() {
                                        ARPMActivity.open(appContext, rewardModule.getCurrentActivity(), arpmEntry);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            LogUtil.write_Log("","Bidmad labelInReward onActivityStarted : " + e.getMessage());
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // Removes itself when any activity in the app is destroyed, so the label
                        // can be missed if another activity closes before the ad activity is
                        // created.
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.write_Log("","Bidmad labelInReward : " + e.getMessage());
        }

    }

    /**
     * Shows the label only when isL is the string "t". For example, {"isL":"t","isA":"f"} sets
     * admin to false, stores adId and returns true, while {"isL":"f"} returns false and leaves the
     * entry untouched. A non-string isL throws ClassCastException, and a missing isA throws
     * JSONException when isL is "t".
     */
    public static boolean isShowARPM(JSONObject label_service, String adId, ARPMEntry arpmEntry) throws JSONException {
        if (!label_service.isNull("isL")) {
            String showLabel = (String) label_service.get("isL");
            if (showLabel != null && showLabel.equals("t")) {
                String show_adminSite = (String) label_service.get("isA");
                arpmEntry.setAdmin(show_adminSite != null && show_adminSite.equals("t"));
                arpmEntry.setAdId(adId);
                return true;
            }
        }

        return false;
    }

    /**
     * Synchronized on this instance because it writes mlabelService. The entry is returned even
     * when parsing fails partway, holding whatever fields were set before the exception.
     */
    synchronized public ARPMEntry labelInfoParsing(JSONObject jsonObject) {
        ARPMEntry arpmEntry = new ARPMEntry();

        LogUtil.write_Log("", "Bidmad ADMIN : " + jsonObject.toString());
        try {

            HashMap<String, Item> itemHashMap = new HashMap<>();

            // Empty defaults let an absent section fail its length() > 0 check and be skipped.
            JSONObject ecpm_rev_info = new JSONObject(), change_info = new JSONObject(),
                    area_inf = new JSONObject(), label_service = new JSONObject(), ads = new JSONObject(),
                    date = new JSONObject();

            if(!jsonObject.isNull("ecpm_rev_info")) ecpm_rev_info = jsonObject.getJSONObject("ecpm_rev_info");
            if (!jsonObject.isNull("change_info")) change_info = jsonObject.getJSONObject("change_info");
            if (!jsonObject.isNull("area_info")) area_inf = jsonObject.getJSONObject("area_info");
            if (!jsonObject.isNull("label_service"))label_service = jsonObject.getJSONObject("label_service");
            // The ads field may be the string "noads"; then ads stays empty and no item map is
            // set.
            if (!jsonObject.isNull("ads") && !"noads".equals(jsonObject.get("ads"))) ads = jsonObject.getJSONObject("ads");

            if (!jsonObject.isNull("date")) {
                date = jsonObject.getJSONObject("date");

                if (!date.isNull("pd")) arpmEntry.setPd(date.getString("pd"));
                if (!date.isNull("nd")) arpmEntry.setNd(date.getString("nd"));
            }


            if (ecpm_rev_info.length() > 0) {
                if (!ecpm_rev_info.isNull("ecpm")) {
                    arpmEntry.setTotalEcpm(ecpm_rev_info.getString("ecpm"));
                    // Only the text is removed, not the spaces around it, so "7days eCPM 1.2"
                    // becomes " 1.2".
                    arpmEntry.setLabelEcpm(ecpm_rev_info.getString("ecpm").replace("7days eCPM",""));
                }
                if (!ecpm_rev_info.isNull("rev"))
                    arpmEntry.setTotalRev(ecpm_rev_info.getString("rev"));
            }

            if (change_info.length() > 0) {
                if (!change_info.isNull("imp"))
                    arpmEntry.setImp(change_info.getString("imp"));
                if (!change_info.isNull("impValue"))
                    arpmEntry.setImpValue(change_info.getString("impValue"));
                if (!change_info.isNull("ecpm"))
                    arpmEntry.setEcpm(change_info.getString("ecpm"));
                if (!change_info.isNull("ecpmValue"))
                    arpmEntry.setEcpmValue(change_info.getString("ecpmValue"));
                if (!change_info.isNull("rev"))
                    arpmEntry.setRev(change_info.getString("rev"));
                if (!change_info.isNull("revValue"))
                    arpmEntry.setRevValue(change_info.getString("revValue"));
                if (!change_info.isNull("region"))
                    arpmEntry.setRegion(change_info.getString("region"));
            }

            ArrayList<String> adOrder = new ArrayList<>();
            ArrayList<String> adEcpm = new ArrayList<>();
            ArrayList<String> adFill = new ArrayList<>();
            ArrayList<String> adOrderInAds = new ArrayList<>();
            HashMap<String, String> ecpmFillMap = new HashMap<>();
            if (area_inf.length() > 0) {
                // Once area_info is present, every key read here is required; a missing one
                // throws, skips ads and label_service, and leaves mlabelService unchanged.
                arpmEntry.setAreaIdx(area_inf.getString("area_idx"));
                arpmEntry.setAreaNm(area_inf.getString("area_nm"));
                arpmEntry.setType(area_inf.getString("type"));
                arpmEntry.setCiTier(area_inf.getString("ci_tier"));
                arpmEntry.setCiSiteNm(area_inf.getString("ci_site_nm"));
                arpmEntry.setSiteNm(area_inf.getString("site_nm"));
                arpmEntry.setOpType(area_inf.getString("op_type"));

                JSONArray adOrderArray = area_inf.getJSONArray("ad_order");
                for (int i = 0; i < adOrderArray.length(); i++) {
                    adOrder.add(adOrderArray.getString(i));
                }
                arpmEntry.setAdOrder(adOrder);

                JSONArray adEcpmArray = area_inf.getJSONArray("ad_ecpm");
                for (int i = 0; i < adEcpmArray.length(); i++) {
                    adEcpm.add(adEcpmArray.getString(i));
                }
                arpmEntry.setAdEcpm(adEcpm);

                JSONArray adFillArray = area_inf.getJSONArray("ad_fill");
                for (int i = 0; i < adFillArray.length(); i++) {
                    adFill.add(adFillArray.getString(i));
                }
                arpmEntry.setAdFill(adFill);

                // Pairs values by index, so ad_ecpm and ad_fill must be at least as long as
                // ad_order. With ad_order ["A"], ad_ecpm ["1.5"] and ad_fill ["90"], A maps to
                // "1.5/90".
                for (int i = 0; i < adOrder.size(); i++) {
                    ecpmFillMap.put(adOrder.get(i), adEcpm.get(i) + "/" + adFill.get(i));
                }
            }

            if (ads.length() > 0) {
                Iterator<String> keys = ads.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject value = ads.getJSONObject(key);
                    String adOrderNet = value.getString("adtype");
                    adOrderInAds.add(adOrderNet);
                }

                arpmEntry.setAdOrderInAds(adOrderInAds);

                // A second pass over the same keys, so item numbering follows the order of
                // ads.keys().
                Iterator<String> keys2 = ads.keys();
                int i = 1;
                while (keys2.hasNext()) {
                    String key = keys2.next();
                    JSONObject value = ads.getJSONObject(key);
                    String adOrderNet = value.getString("adtype");

                    Item item = new Item();
                    // areaNo is the 1-based position in that key order.
                    item.setAreaNo(String.valueOf(i));
                    item.setNetIdx(adOrderNet);
                    item.setNetNm(ADS.getNetworkName(adOrderNet));
                    item.setAdvIdx(value.getString("advidx"));
                    item.setWeight(value.getString("adweight"));
                    item.setAdState("1");
                    String ecpmFillData = ecpmFillMap.get(adOrderNet);
                    // Networks missing from ad_order get an item with no eCPM or fill.
                    if (ecpmFillData != null) {
                        String[] split = ecpmFillData.split("/");
                        item.setEcpm(split[0]);
                        item.setFill(split[1]);
                    }

                    // Keyed by adtype, so a later ad of the same type replaces the earlier item,
                    // while adOrderInAds keeps both and the numbering still advances.
                    itemHashMap.put(adOrderNet, item);
                    i++;
                }

                arpmEntry.setItemMap(itemHashMap);
            }

            // An empty label_service keeps the previous config, so labels stay enabled after a
            // response that omits it.
            if (label_service.length() > 0) {
                mlabelService = label_service;
            }
        } catch (Exception e) {
            LogUtil.write_Log("","Bidmad labelInfoParsing : " + e.getMessage());
        }

        return arpmEntry;
    }

    public static String getAdId() {
        return mAdId;
    }

    public static void setAdId(String adId) {
        mAdId = adId;
    }

    public JSONObject getLabelService() {
        return mlabelService;
    }
}
