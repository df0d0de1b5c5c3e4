/*
 * Initialises the SDK at most once per process. execute checks the key's shape, then an adapter
 * discovery stream initialises each non-null adapter on the main thread. On completion,
 * onAdaptersChecked counts success by whether any adapter registered itself, records adapter
 * versions and, off the main thread, fetches server flags that may open the test tool or start ad
 * preloading. The static isInit, isInitializing and waitingListeners are shared by all instances,
 * so a task started mid-initialisation is queued and hears the running one's result.
 */
package ad.helper.openbidding.initialize;

import ad.helper.openbidding.OBHLog;
import ad.helper.openbidding.initialize.preload.AdPrecedency;
import ad.helper.openbidding.initialize.testtool.BidmadManager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.adapters.Adapter;
import com.prilatec.sdk.adapters.AdapterUtil;
import com.prilatec.sdk.defined.ADS;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BaseAuthTask {
    private Context mContext = null;
    /**
     * Stays null when built from a plain application Context; the server flags are then fetched,
     * but neither the test tool nor preload starts.
     */
    private Activity mActivity = null;
    private String validationKey = null;
    private BidmadInitializeListener initializeListener = null;
    /**
     * Shared across instances: once true, every later execute reports true at once without
     * touching adapters again.
     */
    private static boolean isInit = false;
    private static boolean isInitializing = false;
    /**
     * Holds the listeners of execute calls made during a running initialisation; notifyInitialized
     * calls each once and then empties the list.
     */
    private static final List<BidmadInitializeListener> waitingListeners = new ArrayList<>();

    public BaseAuthTask(Activity mActivity) {
        this.mActivity = mActivity;
        this.mContext = mActivity.getApplicationContext();
    }

    public BaseAuthTask(Context mContext) {
        if (mContext != null) {
            this.mContext = mContext;
            if (this.mContext instanceof Activity) {
                this.mActivity = (Activity) this.mContext;
            }
        }
    }

    public static boolean getInitStatus() {
        return isInit;
    }

    /**
     * The listener must be set before this call to hear any result. The early returns for a
     * finished init or an invalid key report the current isInit value. A call while another init
     * runs hears that init's result.
     */
    public void execute(String sdkKey) {
        if (isInitializing) {
            if (initializeListener != null) {
                // A call without a listener during initialisation is simply dropped; it neither
                // starts a second run nor gets a result.
                waitingListeners.add(initializeListener);
            }
            return;
        }
        // 중복 콜 방어
        if (isInit) {
            if (initializeListener != null) {
                initializeListener.onInitialized(isInit);
            }
            return;
        }
        //  앱키의 체크
        this.validationKey = setValidKey(sdkKey);

        if (this.validationKey == null) {
            if (initializeListener != null) {
                initializeListener.onInitialized(isInit);
            }
            return;
        }

        // With a null context a valid key is accepted, but no discovery starts and no listener is
        // called.
        if (this.mContext != null) {
            // Set before subscribing so that calls arriving during discovery are queued. The
            // stream keeps non-null adapters, calls init on each on the main thread, then calls
            // onAdaptersChecked. An error, including an exception thrown by an adapter's init,
            // goes to the error handler instead, which leaves isInit unchanged and skips
            // onAdaptersChecked.
            isInitializing = true;
            ((Observable<Adapter>) AdapterUtil.checkAdapter(this.mContext))
                    .filter(BaseAuthTask::hasAdapter)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BaseAuthTask::initAdapter,
                            throwable -> {
                                onAdapterCheckError(throwable);
                                notifyInitialized();
                            },
                            this::onAdaptersChecked);
        }
    }

    /**
     * 어댑터 확인
     * */
    void onAdaptersChecked() {
        // Initialisation succeeds if at least one adapter is in adaptedMap. On the failure path
        // the warning is logged and the listener hears false.
        if (Adapter.adaptedMap.size() > 0) {
            // Success is decided here, before the server request, so a failed request does not
            // turn the listener's result false; the server only controls the test tool and
            // preload.
            isInit = true;
            setAdaptersVersion();
            //Api Call
            adApiCall();
        } else {
            isInit = false;
            OBHLog.exact("", "\n" +
                    "*************************************" + "  " + "WARING" + "  " + "**************************************\n" +
                    "* The initialization of the BidmadSDK has failed.                                   *\n" +
                    "* This is because BidmadSDK does not have any compatible ad adapters to rely on.    *\n" +
                    "* Please configure the ad adapter dependencies and try initializing again.          *\n" +
                    "*************************************************************************************", "e");
        }
        notifyInitialized();
    }

    private void notifyInitialized() {
        // Cleared first, so a listener that calls execute again takes the finished-init path
        // instead of being queued into the list being iterated.
        isInitializing = false;
        if (initializeListener != null) {
            initializeListener.onInitialized(isInit);
        }
        for (BidmadInitializeListener listener : waitingListeners) {
            listener.onInitialized(isInit);
        }
        waitingListeners.clear();
    }

    private static boolean hasAdapter(Adapter adapter) throws Exception{
        return adapter != null;
    }

    private static void initAdapter(Adapter adapter) throws Exception{
        adapter.init();
    }

    private static void onAdapterCheckError(Throwable throwable) throws Exception{
        new BMAdError(100).printMsg();
        OBHLog.exact("","Bidmad Adapter Check Error : " + throwable.getMessage(), "e");
    }

    /**
     * Api 호출
     */
    private void adApiCall() {
        // fetchAuthData runs on an io thread and its result is handled on the main thread. It
        // returns null on any failure, and RxJava's fromCallable turns a null result into an
        // error, so onAuthError logs it and onAuthDataReceived never receives null from this path.
        Observable.fromCallable(this::fetchAuthData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onAuthDataReceived, BaseAuthTask::onAuthError);
    }

    private AuthData fetchAuthData() throws Exception{
        AuthData authData = null;
        try{
            JSONObject jsonObject = ConnectionUtil.getJSONFromUrl(ConnectionUtil.makeUrl("https://sdk.example/api/authCheck.php?sid=%s&uid=%s", validationKey, Common.getADID(mContext)));
            if (jsonObject == null) {
                throw  new Exception("BaseAuthTask jsonObject null");
            }

            String statusCode = jsonObject.getString("status");
            // Android's getString turns a numeric 200 into "200", so the status passes whether the
            // server sends it as a number or a string.
            if (!statusCode.equals("200")) {
                throw new Exception("server status not 200");
            }

            JSONObject data = jsonObject.getJSONObject("result");

            if (data == null) {
                throw new Exception("result value none");
            }

            boolean preload = data.getBoolean("preload");//sid 프리로드 사용여부
            boolean arpm    = data.getBoolean("arpm");//sid arpm 사용여부
            boolean tools   = data.getBoolean("testtool");//testtool 사용여부

            authData = new AuthData();
            authData.setPreload(preload);
            authData.setArpm(arpm);
            authData.setTools(tools);
        }catch (Exception e){
            // Every failure above, including a missing key in the result object, ends here and
            // leaves authData null.
            OBHLog.write("", "BaseAuthTask parsing error : " + e.getMessage());
        }

        return authData;
    }

    /**
     * Needs both an Activity and non-null data; the test tool opens when either arpm or tools is
     * set, and preload does not depend on either.
     */
    private void onAuthDataReceived(AuthData authData) throws Exception{
        // Open BidmadTestTool , Arpm메뉴
        if (mActivity != null && authData != null) {
            // 1) 테스트 Tool
            if (authData.isArpm() || authData.isTools()) {
                // 테스트 Tool (디버깅), ARPM(유입)
                new BidmadManager(mActivity, validationKey, authData);
            }
            // 2) 초기화 프리로드
            if (authData.isPreload()) {
                new AdPreload(mActivity, validationKey).submit();
            }
        }
    }

    private static void onAuthError(Throwable throwable) throws Exception{
        OBHLog.write("", "BaseAuthTask error : ".concat(throwable.toString()));
    }

    /**
     * 어댑터 버전
     */
    private void setAdaptersVersion() {
        try {
            JSONObject jsonObject = new JSONObject();
            for (String network : Adapter.adaptedMap.keySet()) {
                String adapterVersion = Adapter.adaptedMap.get(network).getVersion();
                // If two network keys map to the same name, the later put overwrites the earlier
                // version in the JSON.
                String networkName = ADS.getNetworkName(network);
                // 어댑터버전(value) 셋업
                jsonObject.put(networkName, adapterVersion);
            }
            AdapterUtil.setVersions(jsonObject.toString());
            OBHLog.exact("","[Bidmad Adapter Version Info]\n" + jsonObject, "d");
        } catch (JSONException e) {
            OBHLog.exact("", "Bidmad Adapter Version Info Error : " + e.getMessage(), "d");
        }

    }

    /**
     * 사이트 ID  <-  Authorization KEY
     */
    private String setValidKey(String strKey) {
        String siteKey = null;
        try {
            // A null key throws NullPointerException here, which the catch turns into a null
            // result and an error log.
            siteKey = strKey.trim();
            String[] split = siteKey.split("-");

            // Only group lengths are checked, not characters. After trimming, the key must split
            // on dashes into exactly five groups of 8, 4, 4, 4 and 12 characters, 36 in total with
            // the dashes. An extra dash in the middle gives six groups and fails, and an empty key
            // splits into one group and fails.
            if (siteKey.isEmpty() || split.length != 5 || split[0].length() != 8 || split[1].length() != 4 || split[2].length() != 4 || split[3].length() != 4 || split[4].length() != 12)
                throw new Exception("Invalid Bidmad App Key!!");
        } catch (Exception e) {
            siteKey = null;
            new BMAdError(100).printMsg();
            OBHLog.exact("", "Bidmad AppKey Error : " + e.getMessage(), "e");
        }

        if (siteKey != null) {
            OBHLog.exact("", "Bidmad AppKey : " +siteKey, "d");
        }
        return siteKey;
    }

    /**
     * Reads the app-key string from the manifest metadata and returns an empty string when it is
     * absent or the package lookup fails; the value is not format-checked the way setValidKey
     * checks it.
     */
    public String getManifestSiteId() {
        String validKey = "";
        PackageManager pm = this.mContext.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(this.mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                Object siteKey = ai.metaData.getString("com.prilatec.sdk.APP_KEY");
                if (siteKey != null) {
                    validKey = (String) siteKey;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            OBHLog.exact("","Manifest empty AppKey Info", "e");
        }
        return validKey;
    }

    public class AdPreload extends AdPrecedency {
        public AdPreload(Activity activity, String key) {
            super(activity, key);
        }

    }


    /**
     * Must be called before execute, which reads this field at every early return and when
     * queuing.
     */
    public void setInitializeListener(BidmadInitializeListener listener) {
        this.initializeListener = listener;
    }

}
