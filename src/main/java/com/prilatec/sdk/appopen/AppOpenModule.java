/*
 * Runs an app-open ad request through a list of network entries, trying one adapter after another
 * until one loads or the list runs out. load() starts a request, callAdNetwork weighs the list on
 * the first try and builds the chosen adapter by reflection, and results come back through
 * processCallResult, loadAd and loadFailed. The string loadStatus moves from IDLE to LOADING to
 * LOADED, and back to IDLE after a show, an expiry or an exhausted list. nFailCount is the shared
 * index into mAdList. Listener callbacks report load, show, close, expiry and failure.
 */
package com.prilatec.sdk.appopen;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdWeight;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.CrossCallListener;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.Reflection;
import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.AdapterUtil;
import com.prilatec.sdk.arpm.ARPMLabel;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.userinfo.DeviceInfo;

import java.util.Date;
import java.util.List;

public class AppOpenModule {

    public AppOpenBidmad AdNetworkAdapter = null;
    public CrossCallListener CrossCallListener = null;
    public Activity mActivity;
    public Context mContext;
    public AppOpenListener mAppOpenListener = null;
    public AdEntry mAdinfo;          // weight 발생시 변경되는 adnetwork 정보
    public List<AdEntry> mAdList;    // 원본 목록

    public DeviceInfo info;
    public ARPMLabel mArpmLabel;
    public ARPMEntry labelInfo;

    /**
     * Index into mAdList of the entry being tried; it also counts the failures within one request.
     */
    public int nFailCount = 0;
    public String nSuccesCode = "-1";
    /**
     * Epoch milliseconds of the last successful load; it stays 0 until then, so isRefreshAD() is
     * true before any load.
     */
    public long loadTime = 0;
    public int adRefreshHour = 3;
    public String loadStatus = ADS.LOADSTATUS.IDLE.getName();
    public boolean isShowingAd = false;

    public AppOpenModule(Activity activity){
        setActivity(activity);
        init();
     }

    public void init() {
        try {
            info = new DeviceInfo(mContext);
            info.getDeviceInfo();
        }catch (Exception e){
            LogUtil.write_Log("","BaseAppOpen initUI error : "+e.toString());
        }

    }
    public void load(AdEntry adEntry, List<AdEntry> adlist) {
        // Only an idle module starts a request; while LOADING the call does nothing, and when
        // LOADED it re-sends onLoadAd through loadAd() without new logging.
        if (loadStatus.equals(ADS.LOADSTATUS.IDLE.getName())) {
            loadStatus = ADS.LOADSTATUS.LOADING.getName();
        }else {
            if(isLoaded()){
                loadAd();
            }
            return;
        }
        setAdInfo(adEntry.getZoneid());
        mAdinfo.setAdid(adEntry.getAdid());
        mAdinfo.setUuid(adEntry.getUuid());
        mAdinfo.setObhversion(adEntry.getObhversion());

        mAdList = adlist;
        // Each new request starts at index 0, so weighting runs again. An empty list throws here.
        nFailCount = 0;
        mAdinfo = mAdList.get(nFailCount);
        callAdNetwork(mAdinfo.getAdtype());
    }
    public boolean isLoaded(){
        if(loadStatus.equals(ADS.LOADSTATUS.LOADED.getName())) {
            return true;
        }
        return false;
    }

    public boolean isRefreshAD(){
       return wasLoadTimeLessThanNHoursAgo(adRefreshHour);
    }
    // true when more than timeoutValue hours have passed since the ad was loaded
    private boolean wasLoadTimeLessThanNHoursAgo(long timeoutValue) {
        Date dateNow = new Date();
        long diff = dateNow.getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        // With adRefreshHour 3 the limit is 10,800,000 ms, so a load 3 hours and 1 ms ago counts
        // as expired.
        return (diff > (numMilliSecondsPerHour * timeoutValue));
    }
    public void show() {
        if(isShowingAd){
            LogUtil.write_Log("","BaseAppOpen already AD Showing ");
            return;
        }

        // An expired ad is reported to the listener and not shown; the next load() fetches a new one.
        if(isRefreshAD()){
            LogUtil.write_Log("","BaseAppOpen AD Expired");
            loadStatus = ADS.LOADSTATUS.IDLE.getName();
            if (mAppOpenListener != null) {
                mAppOpenListener.onExpireAd();
            }
        }else {
            if (AdNetworkAdapter != null && isLoaded()) {
                AdNetworkAdapter.showAd();
            }
        }
    }
    public void loadClose(){
        if(mAppOpenListener!=null){
            mAppOpenListener.onCloseAd();
        }
    }
    /**
     * Logs the failure for the current entry and then moves to the next one in mAdList. Once the
     * index reaches the list size, the request ends: status goes to IDLE, a no-show is logged, the
     * message of error 111 goes to the listener, and the index resets to 0. For a 3-entry list,
     * failures at indices 0, 1 and 2 give counts 1, 2 and 3, and the third ends the request.
     */
    public void loadFailed(String logType) {


        nFailCount++;
        ConnectionUtil.send_Log( mContext, ADS.ADTYPE.TYPE_APPOPEN.getName(), logType, mAdinfo);
        if (nFailCount < mAdList.size()) {
            mAdinfo = mAdList.get(nFailCount);
            callAdNetwork(mAdinfo.getAdtype());
        } else {
            loadStatus = ADS.LOADSTATUS.IDLE.getName();
            //Event NO Show
            ConnectionUtil.send_Log(mContext, ADS.ADTYPE.TYPE_APPOPEN.getName(), ADS.LOGTYPE.TYPE_NOSHOW.getName(), mAdinfo);
            if(mAppOpenListener!=null){
                mAppOpenListener.onLoadFailAd(new BMAdError(111).printMsg());
            }
            nFailCount = 0;
        }
    }

    public void loadAd() {
        // Only the first transition to LOADED logs and stamps loadTime, so a repeated call leaves
        // the expiry clock running from the original load.
        if(!isLoaded()) {
            loadStatus = ADS.LOADSTATUS.LOADED.getName();
            //Event Load
            ConnectionUtil.send_Log(mContext, ADS.ADTYPE.TYPE_APPOPEN.getName(), ADS.LOGTYPE.TYPE_LOAD.getName(), mAdinfo);
            loadTime = (new Date()).getTime();
        }
        if (mAppOpenListener != null) {
            mAppOpenListener.onLoadAd();
        }
    }

    public void showAd() {

        // Returning to IDLE lets the next load() begin a fresh request.
        loadStatus = ADS.LOADSTATUS.IDLE.getName();

        //Event Show
        ConnectionUtil.send_Log(mContext, ADS.ADTYPE.TYPE_APPOPEN.getName(), ADS.LOGTYPE.TYPE_SHOW.getName(), mAdinfo);

        if (mAppOpenListener != null) {
            mAppOpenListener.onShowAd();
        }
    }

    private void callAdNetwork(String networkType) {
        String networkPath = null;
        try {
            // Weighting runs only on the first attempt of a request; retries go straight down the
            // list and log a request event instead.
            if (nFailCount < 1) {
                AdWeight weight = new AdWeight(mActivity, mAdList, ADS.ADTYPE.TYPE_APPOPEN.getName());
                AdEntry weightEntry = weight.applyWeight(mAdinfo, 0);
                LogUtil.write_Log("AdWeight", "getOrder : " + mAdinfo.getOrder());
                if (weightEntry == null) {
                    // With no weighted entry, the index jumps to the last entry so that the single
                    // loadFailed call below ends the request at once; with 4 entries it becomes 3,
                    // then 4, which equals the size.
                    nFailCount = mAdList.size() - 1;
                    mAdinfo = mAdList.get(nFailCount);
                    new BMAdError(114).printMsg();
                    loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                    return;
                }
                LogUtil.write_Log("AdWeight", "weightEntry getOrder : " + weightEntry.getOrder());
                // Later failures advance from this value, so list entries at lower indices are not
                // tried in this request.
                nFailCount = weightEntry.getWeightorder();
                mAdinfo = weightEntry;
                networkType = weightEntry.getAdtype();
            } else {
                //Event Req
                ConnectionUtil.send_Log(mContext, ADS.ADTYPE.TYPE_APPOPEN.getName(), ADS.LOGTYPE.TYPE_REQ.getName(), mAdinfo);
            }

            // cross-promotion network is handled by the listener
            if (networkType.equals("e2678be7-2fbf-11ec-8e02-021baddf8c08")) {
                CrossCallListener.onCalled(mAdinfo);
                return;
            }

            networkPath = AdapterUtil.getAdNetworkPath(ReflectionFactor.AdTypeName.APPOPEN.VALUE, networkType);
            // The adapter class is resolved from the network type and must have a constructor
            // taking (AppOpenModule, AdEntry, ARPMEntry), matching AppOpenBidmad.
            AdNetworkAdapter = new Reflection<AppOpenBidmad>().createInstance(Reflection.getConstructor(networkPath,AppOpenModule.class,AdEntry.class,ARPMEntry.class), this,mAdinfo,labelInfo);
            if(AdNetworkAdapter == null){
                throw new Exception(networkPath + " is not supported!!");
            }

            AdNetworkAdapter.loadAd();
        } catch (Exception e) {
            // Any exception, including an unsupported network, counts as a failure and moves on to
            // the next entry; since loadFailed may call callAdNetwork again, the recursion is
            // bounded by the list length.
            new BMAdError(115).printMsg(null,e.getMessage()) ;
            loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }
    /**
     * Routes a result code: the load log type marks the ad loaded, and any other code is treated
     * as a failure and passed on as that failure's log type.
     */
    public void processCallResult(String arrivedCode, AdEntry adinfo){
        if(ADS.LOGTYPE.TYPE_LOAD.getName().equals(arrivedCode)){
            loadAd();
        }else{
            new BMAdError(115).printMsg();
            loadFailed(arrivedCode);
        }
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }
    public void setAppOpenListener(AppOpenListener l) {
        mAppOpenListener = l;
    }

    public void setActivity(Activity activity) {
        // A null activity is logged here rather than thrown, leaving mContext unset for init().
        try {
            mActivity = activity;
            mContext = mActivity.getApplicationContext();
        } catch (Exception err) {
            LogUtil.write_Log("", "setActivity Exception : " + err.getMessage());
            err.printStackTrace();
        }
    }

    public void setAdInfo(String zoneId){
        mAdinfo = new AdEntry(zoneId);
    }

    public void setCrossCallListener(CrossCallListener l){
        CrossCallListener = l;
    }
}
