/*
 * Drives one app-open ad slot: it fetches serving data for the zone, then either loads directly
 * through AppOpenGoogleAdMob or hands the entries to mBidmadAppopen, which may pass one entry back
 * to load locally. loadStatus goes from IDLE to LOADING in load, to LOADED when an ad arrives, and
 * back to IDLE on show, expiry or failure. nSuccesCode records which path produced the ad, and
 * show uses it with loadTime and isShowingAd to pick the network, refuse a second show and expire
 * old ads. Results go to the AppOpenListener, or for cross-called entries of one type back to
 * mBidmadAppopen.
 */
package ad.helper.openbidding.appopen;

import ad.helper.openbidding.Constant;
import ad.helper.openbidding.OBHLog;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdWeight;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.CrossCallListener;
import com.prilatec.sdk.DataParsingTask;
import com.prilatec.sdk.appopen.AppOpenListener;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.userinfo.DeviceInfo;

import java.util.Date;
import java.util.List;

public class AppOpenModule {

    private Activity mActivity;
    private Context mContext;
    protected AdEntry mAdinfo;
    private DeviceInfo info;
    private com.prilatec.sdk.appopen.AppOpenModule mBidmadAppopen;
    private AppOpenGoogleAdMob AdNetworkGoogleAdMob = null;
    private AppOpenListener mAppOpenListener = null;
    /**
     * Reset to "-1" before each serving-data request and set by AppOpenGoogleAdMob on a successful
     * load; any value other than the two matched codes sends show to mBidmadAppopen.
     */
    protected String nSuccesCode = "-1";


    private long loadTime = 0;
    /**
     * Age in hours after which a loaded ad counts as expired in show.
     */
    private int adRefreshHour = 3;
    private String loadStatus = ADS.LOADSTATUS.IDLE.getName();
    protected boolean isShowingAd = false;

    public AppOpenModule(Activity activity) {
        setActivity(activity);
        init();
    }

    private void callAdNetwork(String val) {
        // Entries that are not cross-calls log a request and draw against their weight; a miss
        // blanks val so the switch falls to default and reports a failure. Cross-called entries
        // skip both steps.
        if (!mAdinfo.isCrossCall()) {
            ConnectionUtil.send_Log(mContext, ADS.ADTYPE.TYPE_APPOPEN.getName(), ADS.LOGTYPE.TYPE_REQ.getName(), mAdinfo);
            if (!AdWeight.isHit(mAdinfo.getWeight())) {
                val = "";
            }
        }
        switch (val) {
            case "e2678be7-2fbf-11ec-8e02-021baddf8c08":
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":
                AdNetworkGoogleAdMob = new AppOpenGoogleAdMob();
                AdNetworkGoogleAdMob.loadAppOpen(this, mAdinfo);
                break;
            default:
                BMAdError tmpError = new BMAdError(111);
                tmpError.printMsg();
                loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }

    /**
     * Hands all entries to mBidmadAppopen and mirrors its events into loadStatus and loadTime, so
     * isLoaded and isRefreshAD also reflect ads it loads. The listener is looked up on each event,
     * so one set later still receives them.
     */
    private void callBidmadAd(AppOpenModule baseOBAppOpen, List<AdEntry> obhEntries) {
        mBidmadAppopen = new com.prilatec.sdk.appopen.AppOpenModule(getCurrentActivity());
        mBidmadAppopen.setAppOpenListener(new AppOpenListener() {

            @Override
            public void onCloseAd() {
                AppOpenListener listener = baseOBAppOpen.getAppOpenListener();
                if (listener != null) {
                    listener.onCloseAd();
                }
            }

            @Override
            public void onExpireAd() {
                loadStatus = ADS.LOADSTATUS.IDLE.getName();
                AppOpenListener listener = baseOBAppOpen.getAppOpenListener();
                if (listener != null) {
                    listener.onExpireAd();
                }
            }

            @Override
            public void onLoadAd() {
                loadTime = new Date().getTime();
                loadStatus = ADS.LOADSTATUS.LOADED.getName();
                AppOpenListener listener = baseOBAppOpen.getAppOpenListener();
                if (listener != null) {
                    listener.onLoadAd();
                }
            }

            @Override
            public void onLoadFailAd(BMAdError bmAdError) {
                loadStatus = ADS.LOADSTATUS.IDLE.getName();
                AppOpenListener listener = baseOBAppOpen.getAppOpenListener();
                if (listener != null) {
                    listener.onLoadFailAd(bmAdError);
                }
            }

            @Override
            public void onShowAd() {
                loadStatus = ADS.LOADSTATUS.IDLE.getName();
                AppOpenListener listener = baseOBAppOpen.getAppOpenListener();
                if (listener != null) {
                    listener.onShowAd();
                }
            }

        });
        // Entries that mBidmadAppopen passes back through onCalled are loaded locally through
        // callOBHAd, replacing mAdinfo.
        mBidmadAppopen.setCrossCallListener(new CrossCallListener() {
            @Override
            public void onCalled(AdEntry adEntry) {
                callOBHAd(adEntry);
            }
        });
        // The version is stamped on the entry before load so mBidmadAppopen receives it with the
        // request.
        mAdinfo.setObhversion(Constant.getSDKVersion());
        mBidmadAppopen.load(mAdinfo,obhEntries);
    }

    private void reqServingData(Context context) {
        // Country comes from the DeviceInfo collected in init. nSuccesCode is cleared so show
        // cannot route to an earlier network's ad.
        mAdinfo.setCountry(info.getCountry().toUpperCase());
        nSuccesCode = "-1";
        DataParsingTask dptask = new DataParsingTask(ADS.ADTYPE.TYPE_APPOPEN.getName(), mAdinfo, context, new DataParsingTask.DataParsingTaskCallback() {
            @Override
            public void complete(List<AdEntry> entries) {

                boolean bHasObhAd = false;
                String tmpADMobcode = entries.get(0).getAdtype();

                if(tmpADMobcode.equals("ce56da00-1a18-11e9-9ed2-02c31b446301") || tmpADMobcode.equals("e2678be7-2fbf-11ec-8e02-021baddf8c08")){
                    bHasObhAd = true;
                }

                // Only a single entry with one of the two matched ad types loads directly, with
                // cross-call turned off. Anything else goes to mBidmadAppopen. For example, two
                // entries of any type take the first branch, and one entry of the second matched
                // type takes the else branch.
                if (entries.size() > 1 || (entries.size() == 1 && !bHasObhAd)) {
                    callBidmadAd(AppOpenModule.this, entries);
                } else {
                    AdEntry appopenAdentry = entries.get(0);
                    appopenAdentry.setCrossCall(false);
                    callOBHAd(appopenAdentry);
                }
            }

            @Override
            public void fail() {
                BMAdError tmpError = new BMAdError(113);
                tmpError.printMsg(null, "Appopen Ad Data Parsing Failed");
                loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
            }
        });
        dptask.start();
    }

    /**
     * Returns true when more than timeoutHour hours have passed since loadTime. For 3 hours the
     * limit is 3 * 60 * 60 * 1000 = 10,800,000 ms. While loadTime is still 0 the interval is the
     * whole current epoch time, so the result is true.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long timeoutHour) {
        Date dateNow = new Date();
        long intervalMs = dateNow.getTime() - loadTime;
        long timeoutMs = timeoutHour * 60 * 60 * 1000;
        return intervalMs > timeoutMs;
    }

    public void callOBHAd(AdEntry adEntry) {
        mAdinfo = adEntry;
        callAdNetwork(mAdinfo.getAdtype());
    }

    /**
     * Uses mContext, so it depends on setActivity having run first, as the constructor does.
     */
    public void init() {
        try {
            info = new DeviceInfo(mContext);
            info.getDeviceInfo();
        } catch (Exception e) {
            OBHLog.write("AdmobOpenBiddingHeler", "BaseAppOpen initUI error : " + e.toString());
        }
    }

    public boolean isLoaded() {
        if (loadStatus.equals(ADS.LOADSTATUS.LOADED.getName())) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isRefreshAD() {
        return wasLoadTimeLessThanNHoursAgo(adRefreshHour);
    }

    public void load() {
        try {
            // IDLE starts a fetch, LOADED reports the ready ad again through loadAd, and LOADING
            // does nothing, so a load in progress is not started twice.
            if (loadStatus.equals(ADS.LOADSTATUS.IDLE.getName())) {
                loadStatus = ADS.LOADSTATUS.LOADING.getName();
                reqServingData(mContext);
            } else {
                if (isLoaded()) {
                    loadAd();
                }
            }

        } catch (Exception e) {
            OBHLog.write("AdmobOpenBiddingHeler", "BaseAppOpen load error : " + e.toString());
            // Only a failure while starting the fetch is rolled back to IDLE, so a later load can
            // retry.
            if (loadStatus.equals(ADS.LOADSTATUS.LOADING.getName())) {
                loadStatus = ADS.LOADSTATUS.IDLE.getName();
                if (mAppOpenListener != null) {
                    mAppOpenListener.onLoadFailAd(new BMAdError(111).printMsg());
                }
            }
        }
    }

    public void loadAd() {
        // Cross-called entries of this one type report success back to mBidmadAppopen rather than
        // to the listener.
        if (mAdinfo != null && mAdinfo.isCrossCall() && "e2678be7-2fbf-11ec-8e02-021baddf8c08".equals(mAdinfo.getAdtype())) {
            loadStatus = ADS.LOADSTATUS.LOADED.getName();
            sendCallResult(ADS.LOGTYPE.TYPE_LOAD.getName(), mAdinfo);
        } else {
            // The log and loadTime are written only on the first report, so calling loadAd again
            // from load does not reset the expiry clock.
            if (!isLoaded()) {
                loadStatus = ADS.LOADSTATUS.LOADED.getName();
                ConnectionUtil.send_Log(mContext, ADS.ADTYPE.TYPE_APPOPEN.getName(), ADS.LOGTYPE.TYPE_LOAD.getName(), mAdinfo);
                loadTime = new Date().getTime();
            }
            if (mAppOpenListener != null) {
                mAppOpenListener.onLoadAd();
            }
        }
    }

    public void loadClose() {
        if (mAppOpenListener != null) {
            mAppOpenListener.onCloseAd();
        }
    }

    public void loadFailed(String actionmsg) {
        // Failures for the same cross-called type go back to mBidmadAppopen. Other failures log
        // the action and a no-show, then return to IDLE so load can retry.
        if (mAdinfo != null && mAdinfo.isCrossCall() && "e2678be7-2fbf-11ec-8e02-021baddf8c08".equals(mAdinfo.getAdtype())) {
            sendCallResult(actionmsg, mAdinfo);
        } else {
            ConnectionUtil.send_Log(mContext, ADS.ADTYPE.TYPE_APPOPEN.getName(), actionmsg, mAdinfo);
            ConnectionUtil.send_Log(mContext, ADS.ADTYPE.TYPE_APPOPEN.getName(), ADS.LOGTYPE.TYPE_NOSHOW.getName(), mAdinfo);
            loadStatus = ADS.LOADSTATUS.IDLE.getName();
            if (mAppOpenListener != null) {
                mAppOpenListener.onLoadFailAd(new BMAdError(111).printMsg());
            }
        }
    }

    public void sendCallResult(String action, AdEntry entry) {
        // Requires mBidmadAppopen, which exists only after callBidmadAd has run.
        mBidmadAppopen.processCallResult(action,entry);
    }

    public void setActivity(Activity activity) {
        try {
            this.mActivity = activity;
            // The application context is kept for logging and device info, while mActivity is used
            // for loading and showing.
            mContext = mActivity.getApplicationContext();

        } catch (Exception e) {
            OBHLog.write("AdmobOpenBiddingHeler", "setActivity Exception : " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void setAdInfo(String adzoneid) {
        mAdinfo = new AdEntry(adzoneid);
    }

    public void setObhVersion(String version) { mAdinfo.setObhversion(version); }

    public void show()
    {
        // isShowingAd is set and cleared by AppOpenGoogleAdMob's full-screen callbacks, so this
        // guard covers its ads.
        if(isShowingAd)
        {
            OBHLog.write("AdmobOpenBiddingHeler", "BaseAppOpen already AD Showing ");
            return;
        }
        // An ad older than adRefreshHour is dropped rather than shown; the status returns to IDLE
        // so the next load fetches again.
        if(isRefreshAD())
        {
            OBHLog.write("AdmobOpenBiddingHeler", "BaseAppOpen AD Expired");
            loadStatus = ADS.LOADSTATUS.IDLE.getName();
            if(mAppOpenListener != null)
            {
                mAppOpenListener.onExpireAd();
            }
            return;
        }

        // The success code picks the network that produced the ad, and mBidmadAppopen also checks
        // its own load state before showing.
        switch (nSuccesCode){
            case "e2678be7-2fbf-11ec-8e02-021baddf8c08":
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":
                if(isLoaded())
                {
                    AdNetworkGoogleAdMob.Show();
                }
                break;
            default:
                if(mBidmadAppopen != null && mBidmadAppopen.isLoaded())
                {
                    mBidmadAppopen.show();
                }
                break;
        }
    }

    public void showAd() {
        // Called by AppOpenGoogleAdMob after it asks the ad to show; going back to IDLE lets the
        // next load fetch a new ad.
        loadStatus = ADS.LOADSTATUS.IDLE.getName();
        ConnectionUtil.send_Log(mContext, ADS.ADTYPE.TYPE_APPOPEN.getName(), ADS.LOGTYPE.TYPE_SHOW.getName(), mAdinfo);
        if (mAppOpenListener != null) {
            mAppOpenListener.onShowAd();
        }
    }

    public AppOpenListener getAppOpenListener() {
        return mAppOpenListener;
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }

    public void setAppOpenListener(AppOpenListener listener) {
        mAppOpenListener = listener;
    }
}
