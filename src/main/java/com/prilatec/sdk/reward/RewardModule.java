/*
 * Runs a rewarded-ad waterfall over a list of network entries. load picks a starting entry by
 * weight and builds the matching RewardBidmad adapter by reflection. Adapters report back through
 * loadAd, loadFailed and the other load* methods, which log each outcome through ConnectionUtil
 * and forward it to the RewardListener when one is set. loadStatus moves from IDLE to LOADING to
 * LOADED, and returns to IDLE on show or on final failure. nFailCount is the index into mAdList
 * that each failure advances to try the next entry. One ad type is handed to CrossCallListener
 * instead of an adapter.
 */
package com.prilatec.sdk.reward;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdWeight;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.BaseAdLayout;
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

import java.lang.reflect.Constructor;
import java.util.List;

public class RewardModule extends BaseAdLayout {
    /**
     * Ordered entries of the waterfall; nFailCount indexes into it.
     */
    public List<AdEntry> mAdList;
    public DeviceInfo info;
    /**
     * Adapter for the entry currently being tried or loaded; each attempt replaces it, and it
     * stays null until a reflection call succeeds.
     */
    public RewardBidmad AdNetworkAdapter = null;
    /**
     * An index, not a plain count: the weight step sets it to the chosen entry's weight order and
     * each failure adds one.
     */
    public int nFailCount = 0;
    public AdEntry mAdinfo;
    public String nSuccesCode = "-1";
    public Context mContext;
    public Activity mActivity;
    public RewardListener mRewardListener = null;
    public CrossCallListener CrossCallListener = null;
    /**
     * Holds the name of an ADS.LOADSTATUS value and is compared with equals, so every check must
     * use getName() strings.
     */
    public String loadStatus = ADS.LOADSTATUS.IDLE.getName();
    /**
     * Passed to each adapter constructor and to labelInReward when the ad is shown.
     */
    public ARPMEntry labelInfo;
    public ARPMLabel mArpmLabel = new ARPMLabel();

    /**
     * Leaves mActivity null until setActivity is called, and adapters read the activity in their
     * constructor.
     */
    @Deprecated
    public RewardModule(Context context) {
        super(context);
        mContext = context;
        initUI();
    }

    public RewardModule(Activity activity) {
        super(activity);
        mContext = activity.getApplicationContext();
        mActivity = activity;
        initUI();
    }

    /**
     * Leaves both mContext and mActivity null; setActivity is needed before adapters can be built.
     */
    @Deprecated
    public RewardModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    @Deprecated
    public RewardModule(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initUI();
    }

    /**
     * Runs from every constructor; exceptions are only logged, so construction still completes.
     */
    public void initUI() {
        try {
            info = new DeviceInfo(getContext());
            info.getDeviceInfo();
            new ARPMLabel.AdidTask(this).execute();
        } catch (Exception e) {
            LogUtil.write_Log("", "initUI error : " + e.getMessage());
        }
    }

    public void setCrossCallListener(CrossCallListener listener) {
        CrossCallListener = listener;
    }

    public CrossCallListener getCrossCallListener() {
        return CrossCallListener;
    }

    public void setRewardListener(RewardListener listener) {
        this.mRewardListener = listener;
    }

    public RewardListener getRewardListener() {
        return this.mRewardListener;
    }

    /**
     * Only an IDLE module starts a new waterfall. While LOADING the call does nothing, and when
     * LOADED it only re-fires onLoadAd through loadAd(null).
     */
    public void load(AdEntry adEntry, List<AdEntry> adList) {
        if (loadStatus.equals(ADS.LOADSTATUS.IDLE.getName())) {
            loadStatus = ADS.LOADSTATUS.LOADING.getName();
            setAdInfo(adEntry.getZoneid());
            mAdinfo.setAdid(adEntry.getAdid());
            mAdinfo.setUuid(adEntry.getUuid());
            mAdinfo.setObhversion(adEntry.getObhversion());
            try {
                String adType;
                mAdList = adList;
                // An empty or null list throws here, and the catch below turns that into
                // loadFailed with a null entry: status back to IDLE and one failure report.
                nFailCount = 0;
                mAdinfo = mAdList.get(nFailCount);
                adType = mAdinfo.getAdtype();

                LogUtil.write_Log(adType, "Adcode : " + (mAdinfo != null ? mAdinfo.getAdcode() : mAdinfo));
                callAdNetwork(adType);

            } catch (Exception e) {
                LogUtil.write_Log("", "RewardTask onPostExecute Error");
                e.printStackTrace();
                loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), null);
            }
        } else if (isLoaded()) {
            loadAd(null);
        }
    }

    /**
     * Tries the entry in mAdinfo. On the first attempt (index 0) AdWeight picks the starting entry
     * and its weight order becomes the index, so later failures continue from there. Later
     * attempts only log a request for the entry.
     */
    private void callAdNetwork(String adType) {
        try {
            LogUtil.write_Log("", "callAdNetwork");
            if (nFailCount < 1) {
                AdWeight aw = new AdWeight(mActivity, mAdList, ADS.ADTYPE.TYPE_REWARD.getName());
                AdEntry weightEntry = aw.applyWeight(mAdinfo, 0);
                LogUtil.write_Log("AdWeight", "getOrder : " + mAdinfo.getOrder());
                if (weightEntry != null) {
                    LogUtil.write_Log("AdWeight", "weightEntry getOrder : " + weightEntry.getOrder());
                    // Example: a pick with weight order 2 starts at mAdList[2], and a failure
                    // there moves on to index 3.
                    nFailCount = weightEntry.getWeightorder();
                    mAdinfo = weightEntry;
                    adType = mAdinfo.getAdtype();
                } else {
                    // With no weighted pick the index jumps to the last entry, so the loadFailed
                    // call below exhausts the list at once and reports final failure.
                    nFailCount = mAdList.size() - 1;
                    mAdinfo = mAdList.get(nFailCount);
                    new BMAdError(114).printMsg();
                    loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), mAdinfo);
                    return;
                }
            } else {
                //Weight가 없을경우 다음 adtype 호출시 로그 처리.
                ConnectionUtil.send_Log(mActivity, ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_REQ.getName(), mAdinfo);
            }

            Reflection reflection;

            // This ad type skips reflection and passes the entry to CrossCallListener. Without a
            // listener, the thrown exception is caught below and counts as a failure of this
            // entry.
            if (adType.equals("e2678be7-2fbf-11ec-8e02-021baddf8c08")) {
                if (CrossCallListener != null) {
                    CrossCallListener.onCalled(mAdinfo);
                } else {
                    throw new Exception("OBH cross call not ready!!");
                }

                return;
            }

            String path = AdapterUtil.getAdNetworkPath(ReflectionFactor.AdTypeName.REWARD.VALUE, adType);
            reflection = new Reflection<RewardBidmad>();
            // The adapter class must have a constructor taking (RewardModule, AdEntry, ARPMEntry),
            // in the same order as nObjParam.
            Class<?> classObj[] = {RewardModule.class, AdEntry.class, ARPMEntry.class};
            Constructor<?> constructor = Reflection.getConstructor(path, classObj);

            Object[] nObjParam = {this, mAdinfo, labelInfo};
            AdNetworkAdapter = (RewardBidmad) reflection.createInstance(constructor, nObjParam);

            if (AdNetworkAdapter != null) {
                AdNetworkAdapter.loadAd();
            } else {
                throw new Exception(path + " is not supported!!");
            }
        } catch (Exception e) {
            new BMAdError(115).printMsg(null, e.getMessage());
            loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), mAdinfo);
        }
    }

    public boolean isLoaded() {
        if (loadStatus.equals(ADS.LOADSTATUS.LOADED.getName())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resets to IDLE so the next load call starts a fresh waterfall instead of reusing the shown
     * ad.
     */
    public void showAd(AdEntry adEntry) {
        loadStatus = ADS.LOADSTATUS.IDLE.getName();
        nSuccesCode = "-1";
        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_SHOW.getName(), adEntry);
        if (mRewardListener != null) {
            mRewardListener.onShowAd();
        }
    }

    /**
     * The load log is sent only on the change to LOADED, so repeated calls, including load's own
     * loadAd(null), notify the listener again without a second log.
     */
    public void loadAd(AdEntry adEntry) {

        if (!isLoaded()) {
            loadStatus = ADS.LOADSTATUS.LOADED.getName();
            ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_LOAD.getName(), adEntry);
        }

        if (mRewardListener != null) {
            mRewardListener.onLoadAd();
        }
    }

    /**
     * A null entry means the waterfall never started, so it only resets and reports. Otherwise the
     * failure is logged and the next index is tried. In a three-entry list starting at 0, the
     * third failure makes the index 3, which logs NOSHOW, resets the index and status, and reports
     * failure.
     */
    public void loadFailed(String code, AdEntry adEntry) {
        if (adEntry == null) {

            loadStatus = ADS.LOADSTATUS.IDLE.getName();
            if (mRewardListener != null) {
                mRewardListener.onLoadFailAd(new BMAdError(111).printMsg());
            }
        } else {
            ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_REWARD.getName(), code, adEntry);
            LogUtil.write_Log("", "loadFailed adEntryInfo : " + adEntry.toString());
            nFailCount = nFailCount + 1;
            if (nFailCount < mAdList.size()) {
                mAdinfo = mAdList.get(nFailCount);
                // A synchronous failure inside callAdNetwork calls back into loadFailed, so a run
                // of failing entries recurses once per entry, bounded by the list size.
                callAdNetwork(mAdinfo.getAdtype());
            } else {
                nFailCount = 0;
                ConnectionUtil.send_Log(mActivity, ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_NOSHOW.getName(), mAdinfo);

                loadStatus = ADS.LOADSTATUS.IDLE.getName();
                if (mRewardListener != null) {
                    mRewardListener.onLoadFailAd(new BMAdError(111).printMsg());
                }
            }
        }
    }

    public void loadClosed(AdEntry adEntry) {

        if (mRewardListener != null) {
            mRewardListener.onCloseAd();
        }
    }

    public void loadCompleted(AdEntry adEntry) {
        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_COMPLETE.getName(), adEntry);
        if (mRewardListener != null) {
            mRewardListener.onCompleteAd();
        }
    }

    public void loadSkipped(AdEntry adEntry) {
        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_SKIP.getName(), adEntry);
        if (mRewardListener != null) {
            mRewardListener.onSkipAd();
        }
    }

    public void loadClicked(AdEntry adEntry) {
        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_REWARD.getName(), ADS.LOGTYPE.TYPE_CLICK.getName(), adEntry);
        if (mRewardListener != null) {
            mRewardListener.onClickAd();
        }
    }

    public void setAdInfo(String zoneId) {
        mAdinfo = new AdEntry(zoneId);
    }

    /**
     * The outcome arrives as a log-type string: TYPE_LOAD counts as success, and any other value
     * is a failure logged under that string.
     */
    public void processCallResult(String ssType, AdEntry adEntry) {

        if (ADS.LOGTYPE.TYPE_LOAD.getName().equals(ssType)) {
            loadAd(adEntry);
        } else {
            BMAdError error = new BMAdError(115);
            error.printMsg();
            loadFailed(ssType, adEntry);
        }
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }

    public void show() {
        // mAdinfo is dereferenced before the adapter check, so show needs a prior load that set
        // it. The label is applied before the adapter shows.
        mArpmLabel.labelInReward(labelInfo, this, mAdinfo.getAdtype());
        if (AdNetworkAdapter != null) {
            AdNetworkAdapter.showAd();
        }
    }

    public void onResume() {
        if (mActivity != null) {
            if (AdNetworkAdapter != null) {
                AdNetworkAdapter.onResume();
            }
        }
    }

    /**
     * Pausing forwards both onPause and onDestroy to the adapter, and does nothing while no
     * activity is set.
     */
    public void onPause() {
        if (mActivity != null) {
            if (AdNetworkAdapter != null) {
                AdNetworkAdapter.onPause();
                AdNetworkAdapter.onDestroy();
            }
        }
    }

    /**
     * Supplies the activity that adapters take their context from.
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Null until setAdInfo or load has set mAdinfo.
     */
    private String getZoneId() {
        if (mAdinfo != null) {
            return mAdinfo.getZoneid();
        }
        return null;
    }
}
