/*
 * Drives a banner waterfall. load() takes a list of AdEntry candidates, callAdNetwork picks one
 * (through AdWeight on the first attempt) and builds the matching network adapter by reflection,
 * and the adapter reports back through processCallResult, loadSuccess, loadFailed or loadClicked.
 * nFailCount is the shared cursor into mAdList: each failure advances it and tries the next entry
 * until the list runs out, and then a house image is shown if one was set, or the listener gets a
 * failure. loadSuccess and loadFailed act only while statusAdCall marks the entry's ssid true, and
 * setPlaceCenter wraps a network's view in a centered layout.
 */
package com.prilatec.sdk.adview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AdViewModule extends BaseAdLayout {
    public AdEntry mAdinfo;
    public List<AdEntry> mAdList;

    public ARPMLabel mArpmLabel = new ARPMLabel();

    public ARPMEntry labelInfo;

    public Activity mActivity;

    public Context mContext;
    /**
     * The adapter built for the entry now being tried; each attempt replaces it, and onPause
     * pauses and destroys it.
     */
    public AdViewBidmad AdNetworkAdapter = null;
    public CrossCallListener CrossCallListener = null;
    public AdViewListener AdViewListener = null;
    public TimerTask mTimerTask;
    public Timer mTimer;

    /**
     * Index into mAdList of the entry being tried; the first attempt may move it to the weighted
     * entry's position, and loadFailed increments it before each retry.
     */
    public int nFailCount = 0;
    /**
     * Refresh interval in milliseconds, which setInterval keeps between 60000 and 120000.
     */
    public long nIntervalTime = 60000;

    public ImageView mHouseAd;
    /**
     * A drawable resource id for the house banner; 0 means none, and together with a null
     * uHouseImg it makes a used-up waterfall report failure instead.
     */
    public int bHouseImg;
    public boolean bPreloadHouseBanner;
    /**
     * loadHouseAd and loadHouseAdInUnity do nothing while this is false, and onPause sets it
     * false.
     */
    public boolean bHouseAd = true;
    public String originalZoneId;

    public RelativeLayout mLoadHouseLayout;
    public RelativeLayout mLoadLayout;
    public View mLoadView;

    public DeviceInfo info;

    /**
     * House banner image bytes, set through setHouseImg(byte[]), which also switches rendering to
     * the Unity path.
     */
    public byte[] uHouseImg;
    public boolean isUnity = false;

    public boolean isFirst = false;
    public boolean isFullBanner = true;

    public Map<String, Boolean> statusAdCall = new HashMap<String, Boolean>();

    public AdViewModule(Context context) {
        super(context);

        mContext = context;

        if (context instanceof Activity) mActivity = (Activity) context;
        else mActivity = null;

        initUI();
    }

    /**
     * Both the superclass and mContext get the application context; the Activity itself is kept
     * only in mActivity.
     */
    public AdViewModule(Activity context) {
        super(context.getApplicationContext());

        mActivity = context;
        mContext = context.getApplicationContext();
        initUI();
    }

    /**
     * Any failure here is logged and swallowed, so info or mHouseAd may stay unset.
     */
    public void initUI() {
        try {
            info = new DeviceInfo(getContext());
            info.getDeviceInfo();

            mHouseAd = new ImageView(getContext());
            removeAllViews();

        } catch (Exception e) {
            LogUtil.write_Log("", "Bidmad BaseAdView initUI error : " + e.toString());
        }
    }

    public void load(AdEntry adEntry, List<AdEntry> listEntry) {
        setAdInfo(adEntry.getZoneid());
        mAdinfo.setAdid(adEntry.getAdid());
        mAdinfo.setUuid(adEntry.getUuid());
        mAdinfo.setObhversion(adEntry.getObhversion());

        this.mAdList = listEntry;

        // Replaces mAdinfo with the list entry at the cursor; the cursor is 0 here after a
        // finished cycle, because loadSuccess, the end of loadFailed and onPause reset it.
        mAdinfo = mAdList.get(nFailCount);

        // Marks this ssid as an active call; without this mark, loadSuccess and loadFailed ignore
        // the entry's results.
        statusAdCall.put(mAdinfo.getSsid(), true);

        callAdNetwork(mAdinfo.getAdtype(), mAdinfo);

    }

    private void callAdNetwork(String adtypename, AdEntry ad) {

        AdEntry weightEntry = ad;
        try {

            // Weighting applies only to the first attempt. The chosen entry's weightorder becomes
            // the new cursor, so a later failure goes on from there: with weightorder 2, the next
            // failure tries index 3.
            if (nFailCount < 1) {
                AdWeight AW = new AdWeight(getCurrentContext(), mAdList, ADS.ADTYPE.TYPE_BANNER.getName());
                AdEntry appliedEntry = AW.applyWeight(ad, 0);

                LogUtil.write_Log("AdWeight", "getOrder : " + ad.getOrder());

                if (appliedEntry != null) {
                    LogUtil.write_Log("AdWeight", "weightEntry getOrder : " + appliedEntry.getOrder());
                    nFailCount = appliedEntry.getWeightorder();
                    weightEntry = appliedEntry;
                    adtypename = weightEntry.getAdtype();
                } else {
                    // With no weighted entry the cursor jumps to the last index, so loadFailed, if
                    // it acts, finds no further entry and ends the cycle.
                    nFailCount = mAdList.size() - 1;
                    weightEntry = mAdList.get(nFailCount);
                    new BMAdError(114).printMsg();
                    loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), weightEntry);
                    return;
                }

            } else {
                // Only retries log a request here; the first attempt goes through the weighting
                // branch instead.
                ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_BANNER.getName(), ADS.LOGTYPE.TYPE_REQ.getName(), weightEntry);
            }

            // This fixed adtype id is served by the cross-call listener rather than a reflected
            // adapter; if that listener is null, the exception is caught below and handled as a
            // load failure.
            if (adtypename.equals("e2678be7-2fbf-11ec-8e02-021baddf8c08")) {
                CrossCallListener.onCalled(weightEntry);
            } else {
                final String adNetworkAdapter = AdapterUtil.getAdNetworkPath(ReflectionFactor.AdTypeName.BANNER.VALUE, adtypename);

                // The adapter class needs a constructor taking (AdViewModule, AdEntry, ARPMEntry);
                // labelInfo is passed just as it stands.
                Constructor constructor = Reflection.getConstructor(adNetworkAdapter, new Class[]{AdViewModule.class, AdEntry.class, ARPMEntry.class});
                Reflection<AdViewBidmad> reflection = new Reflection<AdViewBidmad>();

                AdNetworkAdapter = reflection.createInstance(constructor, this, weightEntry, labelInfo);

                if (AdNetworkAdapter != null) AdNetworkAdapter.loadAd();
                else throw new Exception(adNetworkAdapter + " is not supported!!");
            }

        } catch (Exception e) {
            // Any exception moves the waterfall on through loadFailed with the entry that was
            // being tried.
            new BMAdError(115).printMsg(null, e.getMessage());
            loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), weightEntry);
        }
    }

    public void processCallResult(String status, AdEntry entry) {

        // Any status other than TYPE_LOAD counts as a failure and is passed on as the log status.
        if (ADS.LOGTYPE.TYPE_LOAD.getName().equals(status)) {
            loadSuccess(entry);
        } else {
            new BMAdError(115).printMsg();
            loadFailed(status, entry);
        }

    }

    public void loadFailed(String status, AdEntry entry) {

        // Results for an ssid without an active mark are ignored, which keeps late or repeated
        // callbacks from moving the cursor.
        if (statusAdCall.get(entry.getSsid()) != null && statusAdCall.get(entry.getSsid()) == true) {
            ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_BANNER.getName(), status, entry);

            // Pre-increment: with 3 entries and the cursor at 1 this tries index 2; at 2 it
            // becomes 3 and the cycle ends. Each retry calls callAdNetwork directly, so failures
            // that come back synchronously recurse once per entry.
            if ((++nFailCount) < mAdList.size()) {

                entry = mAdList.get(nFailCount);
                callAdNetwork(entry.getAdtype(), entry);

            } else {
                // Drops the mark for the last entry's ssid so later callbacks for it are ignored.
                statusAdCall.remove(entry.getSsid());
                ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_BANNER.getName(), ADS.LOGTYPE.TYPE_NOSHOW.getName(), entry);

                // With no house image of either kind the listener gets the failure; otherwise a
                // house ad is shown, logged as TYPE_HOUSE and reported as a load.
                if (uHouseImg == null && bHouseImg == 0) {


                    if (AdViewListener != null) {
                        AdViewListener.onLoadFailAd(new BMAdError(111).printMsg());
                    }
                } else {

                    // isUnity is set only by setHouseImg(byte[]), so this path decodes uHouseImg,
                    // while the other shows the bHouseImg resource.
                    if (isUnity) {
                        loadHouseAdInUnity();
                    } else {
                        loadHouseAd();
                    }

                    ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_BANNER.getName(), ADS.LOGTYPE.TYPE_HOUSE.getName(), entry);
                    if (AdViewListener != null) {
                        AdViewListener.onLoadAd();
                    }
                }

                // Resets the cursor so the next load() starts with weighting again.
                nFailCount = 0;

            }
        }
    }


    public void loadSuccess(AdEntry entry) {
        if (statusAdCall.get(entry.getSsid()) != null && statusAdCall.get(entry.getSsid()) == true) {
            // The mark is cleared before anything else, so a repeated success callback for the
            // same ssid does nothing.
            statusAdCall.remove(entry.getSsid());
            nFailCount = 0;

            // Removes a preloaded house banner under the same condition that makes
            // setHouseImgPreload show it.
            if (bHouseImg > 0 && bPreloadHouseBanner) {
                removeHouseView();
            }

            ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_BANNER.getName(), ADS.LOGTYPE.TYPE_LOAD.getName(), entry);
            // Adds the ARPM label for this network's ad type to the banner.
            mArpmLabel.labelInBanner(labelInfo, this, entry.getAdtype());

            if (AdViewListener != null) {
                AdViewListener.onLoadAd();
            }
        }
    }

    public void loadClicked(AdEntry entry) {

        // Clicks skip the ssid check, so they are logged even after the load cycle has ended.
        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_BANNER.getName(), ADS.LOGTYPE.TYPE_CLICK.getName(), entry);

        if (AdViewListener != null) {
            AdViewListener.onClickAd();
        }
    }

    public void loadClose() {

    }

    public void onPause() {
        LogUtil.write_Log("", "onPause : " + (getContext() != null));

        // Destroys the network adapter right after pausing it, cancels the timer, resets the
        // cursor and turns off house ads for this view.
        if (getContext() != null) {
            isFirst = true;
            if (AdNetworkAdapter != null) {
                AdNetworkAdapter.onPause();
                AdNetworkAdapter.onDestroy();
            }

            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }

            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }

            // Reset
            nFailCount = 0;
            bHouseAd = false;
            mHouseAd = null;
        }
    }

    public void setAdInfo(String zoneId) {
        // Replaces mAdinfo with a fresh entry for the zone, so targeting values set on the earlier
        // object don't carry over.
        mAdinfo = new AdEntry(zoneId);

        this.originalZoneId = zoneId;
    }

    public void setCrossCallListener(CrossCallListener crossCallListener) {
        this.CrossCallListener = crossCallListener;
    }

    public void setAdViewListener(AdViewListener AdViewListener) {
        this.AdViewListener = AdViewListener;
    }

    private void setAge(int arg0) {

        mAdinfo.setAge(arg0);
    }

    private void setGender(String arg0) {
        mAdinfo.setGender(arg0);
    }

    private void setKeyword(String arg0) {
        mAdinfo.setKeyword(arg0);
    }

    public void setInterval(int arg0) {

        // Takes seconds and clamps them to 60 to 120: 30 gives 60000 ms, 90 gives 90000, and 200
        // gives 120000.
        if (arg0 > 120) {
            nIntervalTime = 120 * 1000;
        } else if (arg0 < 60) {
            nIntervalTime = 60 * 1000;
        } else {
            nIntervalTime = arg0 * 1000;
        }
    }

    public void setFullBanner(boolean arg0) {

        isFullBanner = arg0;
    }

    public boolean isFullBanner() {

        return isFullBanner;
    }


    public void setHouseImg(int arg0) {
        bHouseImg = arg0;
    }

    public void setHouseImgPreload(boolean arg0) {
        // Shows the resource house image at once only if a resource id was already set with
        // setHouseImg(int).
        bPreloadHouseBanner = arg0;

        if (bPreloadHouseBanner && bHouseImg > 0) {
            loadHouseAd();
        }

    }

    private void setHouseAd(boolean arg0) {
        bHouseAd = arg0;
    }

    private void loadHouseAd() {
        if (bHouseAd) {

            // Clears existing children, which leaves the view empty for the child-count check
            // below.
            removeAllViews();

            RelativeLayout lp = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams lpv = null;
            lpv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setLayoutParams(lpv);
            lp.setGravity(Gravity.CENTER);

            if(mAdinfo != null) {
                if(!mAdinfo.getWidth().isEmpty()) {
                    // Converts the entry's dp size to pixels by display density: 320×50 at density
                    // 2.0 gives 640×100. The height is parsed only when the width is non-empty.
                    int width = (int) (Integer.parseInt(mAdinfo.getWidth()) * getContext().getResources().getDisplayMetrics().density);
                    int height = (int) (Integer.parseInt(mAdinfo.getHeight()) * getContext().getResources().getDisplayMetrics().density);
                    lpv = new RelativeLayout.LayoutParams(width, height);
                    mHouseAd.setLayoutParams(lpv);
                    mHouseAd.setAdjustViewBounds(true);
                    mHouseAd.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
            mHouseAd.setImageResource(bHouseImg);

            if (this.getChildCount() == 0) {
                // A view can have only one parent, so mHouseAd is detached from any earlier
                // wrapper before it joins the new one.
                removeHouseView();
                mLoadHouseLayout = lp;
                lp.addView(mHouseAd);

                this.addView(lp);
            }
        }
    }

    private void loadHouseAdInUnity() {
        // Scales the decoded bytes to a fixed 320×50 dp and adds mHouseAd directly, centered, with
        // no wrapper layout.
        if (!bHouseAd) return;

        if (getResources() == null) return;

        RelativeLayout.LayoutParams lpv = null;
        lpv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which turns the centering rule on.
        lpv.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        mHouseAd.setLayoutParams(lpv);
        mHouseAd.setAdjustViewBounds(true);

        int width = (int) ARPMLabel.dp2pixel(getResources(), 320);
        int height = (int) ARPMLabel.dp2pixel(getResources(), 50);

        final Bitmap d = BitmapFactory.decodeByteArray(uHouseImg, 0, uHouseImg.length);
        final Bitmap bmp = Bitmap.createScaledBitmap(d, width, height, true);

        mHouseAd.setImageBitmap(bmp);

        if (this.getChildCount() == 0) {
            removeHouseView();
            this.addView(mHouseAd);
        }
    }

    private void removeHouseView() {
        // Detaches the image and its wrapper from whatever parent holds them; each step is skipped
        // when its view is null or unattached.
        if (mHouseAd != null && mHouseAd.getParent() != null) {
            LogUtil.write_Log("", "mHouseAd remove : ");
            ((ViewGroup) mHouseAd.getParent()).removeView(mHouseAd);
        }

        if (mLoadHouseLayout != null && mLoadHouseLayout.getParent() != null) {
            LogUtil.write_Log("", "banner AD remove Layout : ");
            ((ViewGroup) mLoadHouseLayout.getParent()).removeView(mLoadHouseLayout);
        }
    }

    public void setHouseImg(byte[] uimg) {
        uHouseImg = uimg;

        // Picking the byte image switches loadFailed to the Unity rendering path for this view.
        isUnity = true;
    }

    public View setPlaceCenter(View view, AdEntry adInfo) {

        // Removes the previous house view, network view and wrapper so only the new banner stays
        // attached; the returned wrapper isn't added here, so the caller must add it.
        if (bHouseAd) {
            removeHouseView();
        }

        if(mLoadView != null){
            ViewGroup vg = (ViewGroup) mLoadView.getParent();
            if(vg != null){
                LogUtil.write_Log("", "banner AD removeView.");
                vg.removeView(mLoadView);
            }
        }
        if(mLoadLayout != null){
            ViewGroup vg = (ViewGroup) mLoadLayout.getParent();
            if(vg != null){
                LogUtil.write_Log("", "banner AD remove Layout.");
                vg.removeView(mLoadLayout);
            }
        }

        RelativeLayout lp = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams lpv = null;

        // Full banners stretch to the parent's width; otherwise the entry's dp size is scaled by
        // density, as in loadHouseAd.
        if(isFullBanner()) {
            lpv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        else {
            int width = (int) (Integer.parseInt(adInfo.getWidth()) * getContext().getResources().getDisplayMetrics().density);
            int height = (int) (Integer.parseInt(adInfo.getHeight()) * getContext().getResources().getDisplayMetrics().density);
            lpv = new RelativeLayout.LayoutParams(width, height);
        }
        lp.setGravity(Gravity.CENTER);
        lp.setLayoutParams(lpv);
        lp.addView(view);
        mLoadView = view;
        mLoadLayout = lp;
        return lp;
    }

    /**
     * Returns true when more than numHours hours have passed since loadTime in epoch milliseconds:
     * for numHours 4 and a load 5 hours ago, 18,000,000 ms exceeds 14,400,000, so it returns true.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours, long loadTime) {
        Date dateNow = new Date();
        long dateDifference = (dateNow.getTime() - loadTime);
        long numMilliSecondsPerHour = (60 * 60 * 1000);
        return (dateDifference > (numMilliSecondsPerHour * numHours));
    }


    /**
     * Null when the view was built from a Context that isn't an Activity.
     */
    public Activity getCurrentActivity() {

        return mActivity;
    }

    /**
     * The application context when built from an Activity, otherwise the context passed in.
     */
    public Context getCurrentContext() {

        return mContext;
    }


}
