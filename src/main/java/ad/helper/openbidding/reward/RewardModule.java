/*
 * Drives one rewarded-ad cycle for an activity. load fetches serving data and routes the entries
 * either to the delegate mBidmadReward or to a RewardGoogleAdMob instance. Both paths report back
 * through the public callbacks (loadAd, loadFailed, showAd, loadCompleted and the rest), which
 * send logs, update loadStatus and forward events to the app's RewardListener. nSuccesCode records
 * whether a network-direct ad is ready, and show switches on it. Cross-called entries of the
 * second adtype hand their load results back to mBidmadReward through sendCallResult instead.
 */
package ad.helper.openbidding.reward;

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
import com.prilatec.sdk.reward.RewardListener;
import com.prilatec.sdk.userinfo.DeviceInfo;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

/**
 * Reward entry point. It fetches serving data, then either hands the entries to the com.prilatec.sdk
 * reward module or loads Google directly. loadStatus goes IDLE, then LOADING, then LOADED, and
 * back to IDLE after a show or a failure.
 */
public class RewardModule extends BaseAdLayout {

    private Context mContext = null;
    private Activity mActivity = null;

    private DeviceInfo info;

    protected AdEntry mAdinfo = null;
    /**
     * "-1" means no network-direct ad is ready. RewardGoogleAdMob sets it to its TAG on load, and
     * reqServingData and showAd reset it.
     */
    protected String nSuccesCode = "-1";
    protected String loadStatus = ADS.LOADSTATUS.IDLE.getName();

    private com.prilatec.sdk.reward.RewardModule mBidmadReward = null;
    private DataParsingTask dataTask;

    private RewardGoogleAdMob AdnetworkGoogleAdMob = null;

    private RewardListener mRewardListener = null;


    public RewardModule(Activity activity) {
        super(activity);
        mContext = activity.getApplicationContext();
        mActivity = activity;

        // initUI runs in the constructor so that info is filled before reqServingData reads the
        // country from it.
        initUI();
    }

    private String getZoneId() {
        if (mAdinfo != null) {
            return mAdinfo.getZoneid();
        }
        return null;
    }

    public void setRewardListener(RewardListener listener) {
        mRewardListener = listener;
    }

    public RewardListener getRewardListener() {
        return mRewardListener;
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }

    private void reqServingData(Context context) {
        // setAdInfo must have been called first. If mAdinfo or info is null, this throws inside
        // load's try, and because the status is LOADING the catch reports a failure.
        mAdinfo.setCountry(info.getCountry().toUpperCase());
        nSuccesCode = "-1";
        dataTask = new DataParsingTask(ADS.ADTYPE.TYPE_REWARD.getName(), mAdinfo, context, new DataParsingTask.DataParsingTaskCallback() {

            @Override
            public void complete(List<AdEntry> arrayList) {
                String adType =  arrayList.get(0).getAdtype();
                boolean bCallOBH = adType.equals("ce56da00-1a18-11e9-9ed2-02c31b446301") || adType.equals("e2678be7-2fbf-11ec-8e02-021baddf8c08");
                // Two or more entries of any type go to callBidmadAd, and so does a single entry
                // of another type. A single entry of one of the two own adtypes goes straight to
                // callOBHAd with crossCall cleared, so it gets the request log and the weight
                // roll.
                if (arrayList.size() > 1 || (arrayList.size() == 1 && !bCallOBH)) {
                    callBidmadAd(RewardModule.this, arrayList);
                } else {
                    arrayList.get(0).setCrossCall(false);
                    callOBHAd(arrayList.get(0));
                }
            }

            @Override
            public void fail() {
                OBHLog.write("AdmobOpenBiddingHeler", "Banner Ad Data Parsing Failed");
                new BMAdError(113).printMsg(null, "Banner Ad Data Parsing Failed");
                // A null entry skips the request logs in loadFailed, but loadStatus still returns
                // to IDLE and the listener is still told.
                loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), null);
            }
        });
        dataTask.start();
    }

    private void callBidmadAd(RewardModule module, List<AdEntry> arrayList) {

        // baseOBReward is this same module. Each forwarder reads the listener at event time, so a
        // listener set after load still receives the events.
        final RewardModule baseOBReward = module;

        mBidmadReward = new com.prilatec.sdk.reward.RewardModule(getCurrentActivity());
        mBidmadReward.setRewardListener(new RewardListener() {
            @Override
            public void onClickAd() {
                RewardListener l = baseOBReward.getRewardListener();
                if (l != null) {
                    l.onClickAd();
                }
            }

            @Override
            public void onCloseAd() {
                RewardListener l = baseOBReward.getRewardListener();
                if (l != null) {
                    l.onCloseAd();
                }
            }

            @Override
            public void onCompleteAd() {
                RewardListener l = baseOBReward.getRewardListener();
                if (l != null) {
                    l.onCompleteAd();
                }
            }

            @Override
            public void onLoadAd() {
                // Mirrors the delegate's state, so isLoaded and load see LOADED while
                // mBidmadReward holds the ad.
                loadStatus = ADS.LOADSTATUS.LOADED.getName();
                RewardListener l = baseOBReward.getRewardListener();
                if (l != null) {
                    l.onLoadAd();
                }
            }

            @Override
            public void onLoadFailAd(BMAdError error) {
                loadStatus = ADS.LOADSTATUS.IDLE.getName();
                RewardListener l = baseOBReward.getRewardListener();
                if (l != null) {
                    l.onLoadFailAd(error);
                }
            }

            @Override
            public void onShowAd() {
                // With mBidmadReward cleared, show's default branch does nothing until the next
                // load creates a new delegate.
                mBidmadReward = null;
                loadStatus = ADS.LOADSTATUS.IDLE.getName();
                RewardListener l = baseOBReward.getRewardListener();
                if (l != null) {
                    l.onShowAd();
                }
            }

            @Override
            public void onSkipAd() {
                RewardListener l = baseOBReward.getRewardListener();
                if (l != null) {
                    l.onSkipAd();
                }
            }
        });

        mBidmadReward.setCrossCallListener(new CrossCallListener() {
            @Override
            public void onCalled(AdEntry adEntry) {
                // The delegate can hand an entry back, which is then loaded through callAdNetwork.
                // If that entry is marked as a cross call, it skips the request log and the weight
                // roll.
                callOBHAd(adEntry);
            }
        });

        mAdinfo.setObhversion(Constant.getSDKVersion());
        // This reads mJsonObj from the dataTask that produced arrayList, so it relies on being
        // called from that task's complete callback.
        mBidmadReward.labelInfo = mBidmadReward.mArpmLabel.labelInfoParsing(dataTask.mJsonObj);
        mBidmadReward.load(mAdinfo, arrayList);
    }

    public void callOBHAd(AdEntry adEntry) {
        mAdinfo = adEntry;

        OBHLog.write("AdmobOpenBiddingHeler", "callOBHAd : " + mAdinfo.toString());
        callAdNetwork(mAdinfo.getAdtype());
    }

    private void callAdNetwork(String obhAdType) {
        OBHLog.write("AdmobOpenBiddingHeler", "callAdNetwork");

        // Only direct entries send a request log and pass through AdWeight.isHit. A miss blanks
        // the type, so the default branch reports a failure.
        if (!mAdinfo.isCrossCall()) {
            ConnectionUtil.send_Log(mActivity, ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_REQ.getName(), mAdinfo);

            if(!AdWeight.isHit(mAdinfo.getWeight())) {
                obhAdType = "";
            }
        }

        switch (obhAdType) {
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":
            case "e2678be7-2fbf-11ec-8e02-021baddf8c08":
                // A new instance is made per call and replaces any previous one, which is the
                // instance show later calls.
                AdnetworkGoogleAdMob = new RewardGoogleAdMob();
                AdnetworkGoogleAdMob.loadReward(this, mAdinfo);
                break;

            default:
                new BMAdError(111).printMsg();
                loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), mAdinfo);
                break;
        }
    }

    public void initUI() {
        try {
            // 디바이스 정보 가져오기
            info = new DeviceInfo(getContext());
            info.getDeviceInfo();

            MobileAds.initialize(getContext());
            OBHLog.write("AdmobOpenBiddingHeler", "OpenBiddingHelper Reward");
        } catch (Exception e) {
            OBHLog.write("AdmobOpenBiddingHeler", "initUI error : " + e.getMessage());
        }
    }

    public void setObhVersion(String version) {
        mAdinfo.setObhversion(version);
    }

    public void setAdInfo(String adJsonString) {
        mAdinfo = new AdEntry(adJsonString);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public boolean isLoaded() {
        if (loadStatus.equals(ADS.LOADSTATUS.LOADED.getName())) {
            return true;
        }

        return false;
    }

    /**
     * load acts as a state gate. IDLE starts a fetch. LOADED calls loadAd(null), which skips the
     * log and only calls the app's onLoadAd again. LOADING does nothing.
     */
    public void load() {
        try {
            OBHLog.write("AdmobOpenBiddingHeler", "loadStatus : " + loadStatus);
            if (loadStatus.equals(ADS.LOADSTATUS.IDLE.getName())) {
                loadStatus = ADS.LOADSTATUS.LOADING.getName();
                reqServingData(getContext());
            } else {
                if (isLoaded()) {
                    loadAd(null);
                }
            }
        } catch (Exception e) {
            OBHLog.write("AdmobOpenBiddingHeler", "BaseReward load error : " + e.toString());
            // Only a LOADING status is rolled back, so an exception in the LOADED branch does not
            // discard a ready ad.
            if (loadStatus.equals(ADS.LOADSTATUS.LOADING.getName())) {
                loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), null);
            }
        }
    }

    public void show() {

        // Only RewardGoogleAdMob sets a matching nSuccesCode. Any other value, "-1" included,
        // falls to the delegate, which is shown only if it reports loaded.
        switch (nSuccesCode) {
            case "e2678be7-2fbf-11ec-8e02-021baddf8c08":
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":

                AdnetworkGoogleAdMob.Show();
                break;

            default:
                if (mBidmadReward != null && mBidmadReward.isLoaded()) {
                    mBidmadReward.show();
                }
                break;
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////
    ///   Delegate 호출 함수 모음.
    ///////////////////////////////////////////////////////////////////////////////////////////

    public void sendCallResult(String logStatus, AdEntry adInfo) {
        // loadAd and loadFailed call this for cross-called entries of the second adtype, so those
        // results reach the delegate instead of the app listener.
        mBidmadReward.processCallResult(logStatus, adInfo);
    }

    public void loadAd(AdEntry adInfo) {
        // A cross-called entry of the second adtype becomes LOADED and its result goes to the
        // delegate. The app's onLoadAd is not called on this path.
        if (adInfo != null && adInfo.isCrossCall() && "e2678be7-2fbf-11ec-8e02-021baddf8c08".equals(adInfo.getAdtype())) {
            loadStatus = ADS.LOADSTATUS.LOADED.getName();
            sendCallResult(ADS.LOGTYPE.TYPE_LOAD.getName(), adInfo);
            return;
        }

        // The load log is sent once per cycle. A repeat call while LOADED only notifies the
        // listener again.
        if (!isLoaded()){
            loadStatus = ADS.LOADSTATUS.LOADED.getName();
            ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_LOAD.getName(), adInfo);
        }

        if (mRewardListener != null) {
            mRewardListener.onLoadAd();
        }
    }

    public void loadFailed(String logType, AdEntry adInfo) {
        if (adInfo != null && adInfo.isCrossCall() && "e2678be7-2fbf-11ec-8e02-021baddf8c08".equals(adInfo.getAdtype())) {
            sendCallResult(logType, adInfo);
            return;
        }

        // Each failed entry sends two logs, the given type plus a no-show. A null entry sends
        // none.
        if (adInfo != null) {
            ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_REWARD.getName(), logType, adInfo);
            ConnectionUtil.send_Log(mActivity, ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_NOSHOW.getName(), adInfo);
        }
        loadStatus = ADS.LOADSTATUS.IDLE.getName();

        if (mRewardListener != null) {
            mRewardListener.onLoadFailAd(new BMAdError(111).printMsg());
        }
    }

    public void showAd(AdEntry adInfo) {
        // Resetting both fields lets the next load start a fresh fetch and stops show from routing
        // to the network that was just shown.
        loadStatus = ADS.LOADSTATUS.IDLE.getName();
        nSuccesCode = "-1";

        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_SHOW.getName(), adInfo);

        if (mRewardListener != null) {
            mRewardListener.onShowAd();
        }
    }

    public void loadClicked(AdEntry adInfo) {
        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_CLICK.getName(), adInfo);

        if (mRewardListener != null) {
            mRewardListener.onClickAd();
        }
    }

    /**
     * A close sends no log; it only notifies the listener.
     */
    public void loadClosed(AdEntry adInfo) {
        if (mRewardListener != null) {
            mRewardListener.onCloseAd();
        }
    }

    public void loadCompleted(AdEntry adInfo) {
        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_COMPLETE.getName(), adInfo);

        if (mRewardListener != null) {
            mRewardListener.onCompleteAd();
        }
    }

    public void loadSkipped(AdEntry adInfo) {
        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_SKIP.getName(), adInfo);

        if (mRewardListener != null) {
            mRewardListener.onSkipAd();
        }
    }
}
