/*
 * Drives an app-open ad through the app's lifecycle: start() registers for activity callbacks and
 * process foreground events, the first started activity creates the ad module, and each return to
 * the foreground requests a new ad. The request runs in AppOpenTask on an IO thread and picks the
 * entry whose type matches the target. On the main thread that entry goes to the module and to a
 * network adapter built by reflection, which loads the ad; show() then displays whatever that
 * adapter holds. Every activity callback is also forwarded to an optional lifecycle listener, and
 * end() undoes start().
 */
package ad.helper.openbidding.initialize.testtool.model.network;

import ad.helper.openbidding.OBHLog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.Reflection;
import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.AdapterUtil;
import com.prilatec.sdk.appopen.AppOpenBidmad;
import com.prilatec.sdk.appopen.AppOpenLifecycleListener;
import com.prilatec.sdk.appopen.AppOpenListener;
import com.prilatec.sdk.appopen.AppOpenModule;
import com.prilatec.sdk.arpm.ARPMLabel;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.userinfo.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;
    /**
     * Fixed at construction; start() and end() use it to register and unregister the activity
     * callbacks.
     */
    private final Application mApplication;
    /**
     * Null until the first onActivityStarted; adLoad and onStart do nothing while it is null, so
     * no ad is requested before an activity has started.
     */
    private AppOpenModule mAppOpen;
    private String mZoneId;

    private int mOrientation = 0;

    /**
     * The ad type looked for in the server reply; the comparison ignores case, so "AppOpen"
     * matches "appopen".
     */
    private String mTarget;

    private String mAdType;

    private ARPMEntry mArpmInfo = null;
    /**
     * Set on the main thread from the AppOpenTask result and passed to the adapter constructor in
     * callAdNetwork.
     */
    private AdEntry mAdinfo = null;

    private AppOpenLifecycleListener mAppOpenLifecycleListener = null;

    /**
     * Replaced by each successful adapter construction in callAdNetwork; show() does nothing while
     * it is null, for example before the first reply arrives.
     */
    private AppOpenBidmad AdNetworkAdapter = null;

    /**
     * Handed to the module only when the module is created, so a listener set after the first
     * activity start reaches the module only through this field; the load-failure path reads the
     * field directly.
     */
    private AppOpenListener mAppOpenListener;

    public AppOpenManager(Application application, String zoneid, final int orientation, final String target) {
        this.mApplication = application;
        this.mZoneId = zoneid;
        this.mOrientation = orientation;
        this.mTarget = target;
    }

    /**
     * Builds an entry for the zone with the device advertising id and turns it into a request URL
     * that includes the device country in upper case. It then starts a new task, overwriting the
     * previous task reference.
     */
    public void adLoad() {
        if (mAppOpen != null) {
            AdEntry ad = new AdEntry(mZoneId);
            ad.setAdid(Common.getADID(mApplication.getApplicationContext()));
            appOpenTask = new AppOpenTask(ConnectionUtil.makeUrl(ad, new DeviceInfo(mApplication.getApplicationContext()).getCountry().toUpperCase()), ad);
            appOpenTask.execute();
        }
    }

    public void adShow() {
        show();
    }

    /**
     * Runs each time the process comes to the foreground, so every return to the app starts a new
     * request once the module exists.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (mAppOpen != null) {
            adLoad();
        }
        if (mAppOpenLifecycleListener != null) {
            mAppOpenLifecycleListener.onActivityForGround();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (mAppOpenLifecycleListener != null) {
            mAppOpenLifecycleListener.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The module is bound to the first activity that starts; later starts and resumes only
        // point it at the current activity.
        if (mAppOpen == null) {
            mAppOpen = new AppOpenModule(activity);
            mAppOpen.setAdInfo(mZoneId);
            mAppOpen.setAppOpenListener(mAppOpenListener);

            // Writes a new ARPMLabel into the module's declared field mArpmLabel by name; if that
            // field is renamed, getDeclaredField throws and the failure is only logged.
            try {
                Class<?> appOpenModule = mAppOpen.getClass();
                Field arpmLabelField = appOpenModule.getDeclaredField("mArpmLabel");
                arpmLabelField.setAccessible(true);
                arpmLabelField.set(mAppOpen, new ARPMLabel());
                arpmLabelField.setAccessible(false);
            } catch (Exception e) {
                OBHLog.write("", "AppOpenManager mRewardInterstitial class : " + e.getMessage());
            }
        } else if (mAppOpen != null) {
            mAppOpen.setActivity(activity);
        }
        if (mAppOpenLifecycleListener != null) {
            mAppOpenLifecycleListener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (mAppOpen != null){
            mAppOpen.setActivity(activity);
        }
        if (mAppOpenLifecycleListener != null) {
            mAppOpenLifecycleListener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mAppOpenLifecycleListener != null) {
            mAppOpenLifecycleListener.onActivityStopped(activity);
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (mAppOpenLifecycleListener != null) {
            mAppOpenLifecycleListener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (mAppOpenLifecycleListener != null) {
            mAppOpenLifecycleListener.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mAppOpenLifecycleListener != null) {
            mAppOpenLifecycleListener.onActivityDestroyed(activity);
        }
    }

    /**
     * Removes both registrations made by start(), so no further callbacks arrive and no further
     * ads are loaded.
     */
    public void end() {
        mApplication.unregisterActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    public void setAppOpenLifecycleListener(AppOpenLifecycleListener listener) {
        mAppOpenLifecycleListener = listener;
    }

    public void setAppOpenListener(AppOpenListener listener) {
        mAppOpenListener = listener;
    }

    public void show() {

        if (AdNetworkAdapter != null) {
            AdNetworkAdapter.showAd();
        }
    }

    /**
     * Nothing happens until this is called: the module is created only in onActivityStarted and
     * ads are requested only from onStart, and both need these registrations.
     */
    public void start() {
        mApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Resolves the adapter class for the app-open type and the given network name, builds it
     * through the constructor taking (module, entry, ARPM entry), and starts loading; a fresh
     * ARPMEntry is made for each call. Any failure is reported as error 115 with the exception
     * message. An exception during construction leaves the previous adapter in place, while a null
     * instance clears it.
     */
    private void callAdNetwork(String network) {
        try {
            mArpmInfo = new ARPMEntry();

            String classPath = AdapterUtil.getAdNetworkPath(ReflectionFactor.AdTypeName.APPOPEN.VALUE, network);
            Reflection<?> reflection = new Reflection();

            AdNetworkAdapter = (AppOpenBidmad) reflection.createInstance(Reflection.getConstructor(classPath, AppOpenModule.class, AdEntry.class, ARPMEntry.class), mAppOpen, mAdinfo, mArpmInfo);
            if (AdNetworkAdapter != null) {
                AdNetworkAdapter.loadAd();
            } else {
                throw new Exception(classPath + " is not supported!!");
            }
        } catch (Exception e) {
            new BMAdError(115).printMsg(null, e.getMessage());
        }
    }



    AppOpenTask appOpenTask;

    /**
     * Copies the zone, advertising id and uuid from the request entry, so the background callable
     * builds its result entry without touching the caller's AdEntry.
     */
    public class AppOpenTask {

        private String _zoneid = "";
        private String _adid = "";
        private String _uuid = "";

        private String _url;
        private JSONObject _jsonObj;

        /**
         * Disposed by the success handler once the result has been handled.
         */
        Disposable backgroundTask;

        /**
         * Keys read from each ad object; a missing key yields an empty string.
         */
        static final String ADTYPE = "adtype";
        static final String WIDTH = "width";
        static final String HEIGHT = "height";
        static final String ADCODE = "adcode";
        static final String PUBID = "pubid";


        public AppOpenTask(String url, AdEntry ad) {
            this._url = url;
            this._zoneid = ad.getZoneid();
            this._adid = ad.getAdid();
            this._uuid = ad.getUuid();
        }

        public AppOpenTask(AdEntry ad, JSONObject obj){
            this._jsonObj = obj;
            this._zoneid = ad.getZoneid();
            this._adid = ad.getAdid();
            this._uuid = ad.getUuid();
        }

        /**
         * The callable runs on the IO scheduler and the result is observed on the main thread, so
         * mAdinfo, the module's ad list and the adapter change only on the main thread. A failed
         * fetch, a missing "ads" object or a JSON error all go to the error handler.
         */
        public void execute() {
            backgroundTask = Observable.fromCallable(() -> {
                        AdEntry adinfo = null;
                        try {
                            _jsonObj =  ConnectionUtil.getJSONFromUrl(_url);
                            LogUtil.write_Log("", "AD_URL : " + _url);
                            if (_jsonObj == null) {
                                throw new Exception("AppOpenTask jsonObj null");
                            }
                            String adCommand = _jsonObj.getString("command");

                            String adType = "";
                            String adWidth = "";
                            String adHeight = "";
                            String adCode = "";
                            String pubID = "";

                            if (adCommand.equals("ok")) {
                                adinfo = null;
                                JSONObject ads = _jsonObj.getJSONObject("ads");
                                // One random ssid per reply, given to whichever entry is chosen.
                                String ssid = UUID.randomUUID().toString();

                                // the last ad whose type matches the target wins
                                Iterator<String> iter = ads.keys();
                                while (iter.hasNext()) {
                                    JSONObject adobj = ads.getJSONObject(iter.next());

                                    adCode = adobj.has(ADCODE) ? adobj.getString(ADCODE) : "";
                                    pubID = adobj.has(PUBID) ? adobj.getString(PUBID) : "";
                                    adType = adobj.has(ADTYPE) ? adobj.getString(ADTYPE) : "";
                                    adWidth = adobj.has(WIDTH) ? adobj.getString(WIDTH) : "";
                                    adHeight = adobj.has(HEIGHT) ? adobj.getString(HEIGHT) : "";

                                    // Example: with target "appopen" and ads
                                    // {"1":{"adtype":"AppOpen","adcode":"x"},"2":{"adtype":"banner"}},
                                    // entry 1 matches regardless of case and becomes adinfo with
                                    // code "x", while entry 2 is skipped.
                                    if (adType.equalsIgnoreCase(mTarget)) {
                                        // Created with an empty zone id and then given the
                                        // request's zone id, advertising id and uuid, so the entry
                                        // carries the request identity plus the matched ad's
                                        // fields.
                                        adinfo = new AdEntry("");
                                        adinfo.setAdid(_adid);
                                        adinfo.setUuid(_uuid);
                                        adinfo.setZoneid(_zoneid);
                                        adinfo.setSsid(ssid);

                                        adinfo.setWidth(adWidth);
                                        adinfo.setHeight(adHeight);
                                        adinfo.setAdcode(adCode);
                                        adinfo.setPubid(pubID);
                                        adinfo.setAdtype(adType);
                                    }


                                }


                            } else {
                                throw new Exception("AppOpenTask Not the ok command");
                            }
                        } catch (Exception ex) {
                            throw ex;
                        }

                        // Any exception above goes to the error handler below; otherwise whatever
                        // adinfo holds is returned. A null here, meaning no matching ad, also goes
                        // to the error handler below, because RxJava 2 does not emit null values.
                        return adinfo;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(adinfo -> {
                        try {
                            mAdinfo = adinfo;

                            // The matched entry's own adtype string doubles as the network name
                            // for the adapter lookup in callAdNetwork.
                            mAdType = mAdinfo.getAdtype();
                           ArrayList<AdEntry> adentries = new ArrayList<>();
                           adentries.add(mAdinfo);

                            // Replaces the module's private mAdList with a one-entry list by
                            // reflection, so the module sees only the matched ad; if that field is
                            // renamed this throws, the error is logged, and callAdNetwork is
                            // skipped.
                            Class<?> appOpenModule = mAppOpen.getClass();
                            Field adListField = appOpenModule.getDeclaredField("mAdList");
                            adListField.setAccessible(true);
                            adListField.set(mAppOpen, adentries);
                            adListField.setAccessible(false);

                            callAdNetwork(mAdType);

                        } catch (Exception e) {
                            LogUtil.write_Log("", "BaseAppopen onPostExecute Error");
                            e.printStackTrace();
                        }

                        // Reached whether or not the handling above threw, so the subscription is
                        // always released after a result.
                        backgroundTask.dispose();
                    }, throwable -> {
                        // Error 111 is what the listener receives as its load-failure message.
                        LogUtil.write_Log("", "BaseAppopen subscribe onError : " + throwable.toString());
                        if (mAppOpenListener != null) {
                            mAppOpenListener.onLoadFailAd(new BMAdError(111).printMsg());
                        }
                    });
        }
    }


}
