/*
 * Loads and shows one interstitial ad by first fetching serving data, then either passing the
 * whole ad list to the SDK interstitial module in mBidmadInterstitial or calling a single network
 * directly. load() moves loadStatus from IDLE to LOADING and starts a DataParsingTask, whose
 * callback picks the path. The SDK module can hand an entry back through its CrossCallListener
 * into callOBHAd, so both paths share mAdinfo. The public loadAd, loadFailed, showAd and loadClose
 * methods take results, update loadStatus, send logs and forward events to the registered
 * listener. setAdInfo must run before load(), because every path reads mAdinfo.
 */
package ad.helper.openbidding.interstitial;

import ad.helper.openbidding.Constant;
import ad.helper.openbidding.OBHLog;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdWeight;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.BaseAdLayout;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.CrossCallListener;
import com.prilatec.sdk.DataParsingTask;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.interstitial.InterstitialListener;
import com.prilatec.sdk.userinfo.DeviceInfo;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class InterstitialModule extends BaseAdLayout {

    private InterstitialGoogleAdMob AdNetworkGoogleAdMob = null;
    private com.prilatec.sdk.interstitial.InterstitialModule mBidmadInterstitial;
    private DataParsingTask task;

    private DeviceInfo info;
    private InterstitialListener InterstitialListener = null;

    protected AdEntry mAdinfo;
    protected String directNo;

    /**
     * Reset to "-1" on each serving request; show() routes on this value, and any value outside
     * its two cases goes to the SDK module branch.
     */
    protected String nSuccesCode = "-1";

    /**
     * Holds an ADS.LOADSTATUS name as a string, compared with equals; it cycles IDLE, LOADING,
     * LOADED and back to IDLE after a show or failure.
     */
    private String loadStatus = ADS.LOADSTATUS.IDLE.getName();
    private Activity mActivity;

    /**
     * The layout uses the application context, but the Activity is kept because the SDK module is
     * built from getCurrentActivity(); initUI runs here so that info exists before reqServingData
     * reads the country.
     */
    public InterstitialModule(Activity activity) {
        super(activity.getApplicationContext());
        mActivity = activity;
        initUI();
    }

    /**
     * For a non-cross-call entry this logs the request and rolls the entry's weight; a miss blanks
     * the code, so the switch falls to default and reports error 111 through loadFailed.
     * Cross-call entries skip both the log and the weight roll.
     */
    private void callAdNetwork(String mStrNetworkCode) {
        if (!mAdinfo.isCrossCall()) {
            ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_INTERSTITIAL.getName(), ADS.LOGTYPE.TYPE_REQ.getName(), mAdinfo);
            if (!AdWeight.isHit(mAdinfo.getWeight())) {
                mStrNetworkCode = "";
            }
        }
        switch (mStrNetworkCode) {
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":
            case "e2678be7-2fbf-11ec-8e02-021baddf8c08":
                AdNetworkGoogleAdMob = new InterstitialGoogleAdMob();
                AdNetworkGoogleAdMob.loadInterstitial(this, mAdinfo);
                break;
            default:
                new BMAdError(111).printMsg();
                loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }

    /**
     * Each wrapped callback reads the listener from baseOBInterstitial when the event fires, so a
     * listener set after load() still receives events.
     */
    private void callBidmadAd(InterstitialModule baseOBInterstitial, List<AdEntry> adList) {
        mBidmadInterstitial = new com.prilatec.sdk.interstitial.InterstitialModule(getCurrentActivity());
        mBidmadInterstitial.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onCloseAd() {
                InterstitialListener mListener = baseOBInterstitial.getInterstitialListener();
                if (mListener != null) {
                    mListener.onCloseAd();
                }
            }

            @Override
            public void onLoadAd() {
                loadStatus = ADS.LOADSTATUS.LOADED.getName();
                InterstitialListener mListener = baseOBInterstitial.getInterstitialListener();
                if (mListener != null) {
                    mListener.onLoadAd();
                }
            }

            @Override
            public void onLoadFailAd(BMAdError bmAdError) {
                loadStatus = ADS.LOADSTATUS.IDLE.getName();
                InterstitialListener mListener = baseOBInterstitial.getInterstitialListener();
                if (mListener != null) {
                    mListener.onLoadFailAd(bmAdError);
                }
            }

            @Override
            public void onShowAd() {
                // Dropping the module here means show() finds nothing to show until the next load
                // creates a new one.
                mBidmadInterstitial = null;
                loadStatus = ADS.LOADSTATUS.IDLE.getName();
                InterstitialListener mListener = baseOBInterstitial.getInterstitialListener();
                if (mListener != null) {
                    mListener.onShowAd();
                }
            }
        });
        mBidmadInterstitial.setCrossCallListener(new CrossCallListener() {
            @Override
            public void onCalled(AdEntry adInfo) {
                // The SDK module hands one entry back; callOBHAd makes it the current mAdinfo and
                // calls its network directly.
                callOBHAd(adInfo);
            }
        });
        mAdinfo.setObhversion(Constant.getSDKVersion());
        // Reads the JSON of the task started in reqServingData, so this method must run only from
        // that task's complete callback.
        mBidmadInterstitial.labelInfo = mBidmadInterstitial.mArpmLabel.labelInfoParsing(task.mJsonObj);
        mBidmadInterstitial.load(mAdinfo, adList);
    }

    /**
     * Needs info from initUI and mAdinfo from setAdInfo; if either is null this throws, and load()
     * catches it, resets to IDLE and reports error 111.
     */
    private void reqServingData(Context context) {
        mAdinfo.setCountry(info.getCountry().toUpperCase());
        nSuccesCode = "-1";

        task = new DataParsingTask(ADS.ADTYPE.TYPE_INTERSTITIAL.getName(), mAdinfo, context, new DataParsingTask.DataParsingTaskCallback() {
            @Override
            public void complete(List<AdEntry> adList) {

                // The list must hold at least one entry, because get(0) runs before any size
                // check.
                String adType = adList.get(0).getAdtype();
                boolean isAvailableRtbNetwork = adType.equals("ce56da00-1a18-11e9-9ed2-02c31b446301") || adType.equals("e2678be7-2fbf-11ec-8e02-021baddf8c08");

                // Example: two entries go to the SDK module; one entry with another code also goes
                // there; one entry with either listed code is called directly.
                if (adList.size() > 1 || (adList.size() == 1 && !isAvailableRtbNetwork)) {
                    callBidmadAd(InterstitialModule.this, adList);
                } else {
                    // Clearing the flag makes callAdNetwork log the request and roll the weight,
                    // and makes loadAd and loadFailed report to the listener instead of to the SDK
                    // module.
                    adList.get(0).setCrossCall(false);
                    callOBHAd(adList.get(0));
                }
            }

            @Override
            public void fail() {
                OBHLog.write("AdmobOpenBiddingHeler", "InterstitialTask Ad Data Parsing Failed");
                new BMAdError(113).printMsg(null, "InterstitialTask Ad Data Parsing Failed");
                // Logs the failure and returns the state to IDLE, so a later load() can retry.
                loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
            }
        });
        task.start();

    }

    public void callOBHAd(AdEntry mAdInfo) {
        mAdinfo = mAdInfo;
        OBHLog.write("AdmobOpenBiddingHeler", "callOBHAd : " + mAdinfo.toString());
        callAdNetwork(mAdinfo.getAdtype());
    }

    /**
     * Any exception is logged and swallowed, which can leave info null.
     */
    public void initUI() {
        try {
            info = new DeviceInfo(getContext());
            info.getDeviceInfo();
            MobileAds.initialize(getContext());

            OBHLog.write("AdmobOpenBiddingHeler", "BaseInterstitial Interstitial");
        } catch (Exception e) {
            OBHLog.write("AdmobOpenBiddingHeler", "BaseInterstitial initUI error : " + e.toString());
        }
    }


    public boolean isLoaded() {
        if (loadStatus.equals(ADS.LOADSTATUS.LOADED.getName())) {
            return true;
        } else {
            return false;
        }
    }

    public InterstitialListener getInterstitialListener() {
        return InterstitialListener;
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }

    /**
     * IDLE starts a request, and LOADED notifies the listener again through loadAd; a call while
     * LOADING does nothing. An exception raised while LOADING resets the state to IDLE and reports
     * error 111.
     */
    public void load() {
        try {
            if (loadStatus.equals(ADS.LOADSTATUS.IDLE.getName())) {
                loadStatus = ADS.LOADSTATUS.LOADING.getName();
                reqServingData(getContext());
            } else if (isLoaded() == true) {
                loadAd();
            }
        } catch (Exception e) {
            OBHLog.write("AdmobOpenBiddingHeler", "BaseInterstitial load error : " + e.toString());
            if (loadStatus.equals(ADS.LOADSTATUS.LOADING.getName())) {
                loadStatus = ADS.LOADSTATUS.IDLE.getName();
                if (InterstitialListener != null) {
                    InterstitialListener.onLoadFailAd(new BMAdError(111).printMsg());
                }
            }
        }
    }

    public void loadAd() {
        // A cross-call entry with this code reports its result only to the SDK module, and the
        // listener is not called here.
        if (mAdinfo.isCrossCall() && "e2678be7-2fbf-11ec-8e02-021baddf8c08".equals(mAdinfo.getAdtype())) {
            loadStatus = ADS.LOADSTATUS.LOADED.getName();
            sendCallResult(ADS.LOGTYPE.TYPE_LOAD.getName(), mAdinfo);
        } else {
            // TYPE_LOAD is logged only on the first move to LOADED, so a repeated load() notifies
            // the listener again without logging again.
            if (!isLoaded()) {
                loadStatus = ADS.LOADSTATUS.LOADED.getName();
                ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_INTERSTITIAL.getName(), ADS.LOGTYPE.TYPE_LOAD.getName(), mAdinfo);
            }

            if (InterstitialListener != null) {
                InterstitialListener.onLoadAd();
            }

        }
    }

    public void loadClose() {
        if (InterstitialListener != null) {
            OBHLog.write("AdmobOpenBiddingHeler", "InterstitialListener : close");
            InterstitialListener.onCloseAd();
        }
    }

    /**
     * For a cross-call entry with this code, only the SDK module is told, and loadStatus is left
     * unchanged. Otherwise the reason is logged and then a NOSHOW log is sent, the state returns
     * to IDLE and the listener gets error 111.
     */
    public void loadFailed(String failedmsg) {
        removeAllViews();
        if (mAdinfo.isCrossCall() && "e2678be7-2fbf-11ec-8e02-021baddf8c08".equals(mAdinfo.getAdtype())) {
            sendCallResult(failedmsg, mAdinfo);
        } else {
            ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_INTERSTITIAL.getName(), failedmsg, mAdinfo);
            ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_INTERSTITIAL.getName(), ADS.LOGTYPE.TYPE_NOSHOW.getName(), mAdinfo);
            loadStatus = ADS.LOADSTATUS.IDLE.getName();

            if (InterstitialListener != null) {
                InterstitialListener.onLoadFailAd(new BMAdError(111).printMsg());
            }
        }
    }

    /**
     * Needs mBidmadInterstitial to be set, which callBidmadAd does; cross-call entries reach this
     * class through that module.
     */
    public void sendCallResult(String reason, AdEntry mAdinfo) {
        mBidmadInterstitial.processCallResult(reason, mAdinfo);
    }

    public void setAdInfo(String adinfo) {
        mAdinfo = new AdEntry(adinfo);
    }

    public void setInterstitialListener(InterstitialListener Listener) {
        InterstitialListener = Listener;
    }


    /**
     * mAdinfo must already exist; callBidmadAd later overwrites this value with
     * Constant.getSDKVersion().
     */
    public void setObhVersion(String obhversion) {
        mAdinfo.setObhversion(obhversion);
    }

    /**
     * For values other than the two codes, the ad is shown only when the SDK module exists and
     * reports itself loaded.
     */
    public void show() {
        switch (nSuccesCode) {
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":
            case "e2678be7-2fbf-11ec-8e02-021baddf8c08":
                AdNetworkGoogleAdMob.Show();
                break;
            default:
                if (mBidmadInterstitial != null && mBidmadInterstitial.isLoaded()) {
                    mBidmadInterstitial.show();
                }
        }
    }

    public void showAd() {
        // Returning to IDLE makes the next load() fetch new serving data.
        loadStatus = ADS.LOADSTATUS.IDLE.getName();
        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_INTERSTITIAL.getName(), ADS.LOGTYPE.TYPE_SHOW.getName(), mAdinfo);
        if (InterstitialListener != null) {
            InterstitialListener.onShowAd();
        }
    }

}
