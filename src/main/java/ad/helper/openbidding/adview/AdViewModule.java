/*
 * Hosts one banner zone: each request fetches serving data and either loads an entry in this view
 * or passes the entry list to a child com.prilatec.sdk AdViewModule. On a repeating Timer,
 * reqServingData gets the entry list, then callAdNetwork or callBidmadAd places the ad. Results
 * come back through loadSuccess, loadFailed and loadClicked. Those methods either log and notify
 * the AdViewListener, or return cross-call results to the child view. onPause stops the Timer and
 * resets the isFirst flag, which onResume checks before it restarts the cycle with load().
 */
package ad.helper.openbidding.adview;

import ad.helper.openbidding.Constant;
import ad.helper.openbidding.OBHLog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdWeight;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.BaseAdLayout;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.CrossCallListener;
import com.prilatec.sdk.DataParsingTask;
import com.prilatec.sdk.adview.AdViewListener;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.userinfo.DeviceInfo;
import com.google.android.gms.ads.MobileAds;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Banner container that asks the serving data for its zone and then either loads AdMob directly or
 * hands the entry list to a com.prilatec.sdk AdViewModule child. Timer-driven refresh is controlled
 * through load(), onPause() and onResume().
 */
public class AdViewModule extends BaseAdLayout {

    private AdViewGoogleAdMob            AdNetworkGoogleAdMob = null;
    private Activity mActivity;
    private Context mContext;
    private AdViewListener            AdViewListener       = null;
    private DeviceInfo                info;
    TimerTask mTimerTask;
    Timer     mTimer;
    /**
     * Refresh period in milliseconds; setInterval keeps it between 60000 and 120000.
     */
    private long    nIntervalTime = 60000;
    /**
     * Set by onPause and by loadFailed when a listener is present; onResume restarts only while it
     * is true.
     */
    private boolean isFirst       = false;
    private boolean isFullBanner  = true;
    protected AdEntry mAdinfo;

    private View           mLoadView;
    private RelativeLayout mLoadLayout;

    private int mLoadViewId;
    private int mLoadLayoutId;

    /**
     * While true, the next timer tick requests data without checking visibility; loadFailed sets
     * it back to true.
     */
    private boolean isFirstShown = true;

    private com.prilatec.sdk.adview.AdViewModule bidmadAdView = null;
    private DataParsingTask parsingTask;
    private int bidmadAdViewId;


    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;


    /**
     * An entry that is not a cross-call is logged as a request and must pass AdWeight.isHit on its
     * weight. If that check misses, type is cleared so the switch falls to the failure branch.
     * Cross-call entries skip both steps.
     */
    private void callAdNetwork(String type, AdEntry adinfo) {
        if (adinfo.isCrossCall() == false) {
            ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_BANNER.getName(), ADS.LOGTYPE.TYPE_REQ.getName(), adinfo);

            if (!AdWeight.isHit(adinfo.getWeight())) {
                type = "";
            }
        }

        switch (type) {
            case "e2678be7-2fbf-11ec-8e02-021baddf8c08":
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":
                // The network object is created once and reused for later loads.
                if (AdNetworkGoogleAdMob == null) {
                    AdNetworkGoogleAdMob = new AdViewGoogleAdMob();
                }
                AdNetworkGoogleAdMob.loadAdview(this, adinfo);
                break;
            default:
                BMAdError error = new BMAdError(111);
                error.printMsg();
                loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adinfo);
                break;
        }
    }

    /**
     * Replaces any shown ad with a new child view that does its own loading over the full entry
     * list. Its callbacks read baseOBHAdView's listener at event time, so a listener set later
     * still gets the events.
     */
    private void callBidmadAd(AdViewModule baseOBHAdView, List<AdEntry> list) {

        removeAdView();

        com.prilatec.sdk.adview.AdViewModule adView;

        if (getCurrentActivity() != null) {
            adView = new com.prilatec.sdk.adview.AdViewModule(getCurrentActivity());
        } else {
            adView = new com.prilatec.sdk.adview.AdViewModule(getCurrentContext());
        }

        adView.setFullBanner(isFullBanner());
        adView.setAdViewListener(new AdViewListener() {
            @Override
            public void onLoadAd() {
                AdViewListener listener = baseOBHAdView.getAdViewListener();
                if (listener != null) {
                    listener.onLoadAd();
                }
            }

            @Override
            public void onClickAd() {
                AdViewListener listener = baseOBHAdView.getAdViewListener();
                if (listener != null) {
                    listener.onClickAd();
                }
            }

            @Override
            public void onLoadFailAd(BMAdError errorCode) {
                AdViewListener listener = baseOBHAdView.getAdViewListener();
                if (listener != null) {
                    listener.onLoadFailAd(errorCode);
                }
            }
        });
        // When the child view picks an entry to run here, callOBHAd loads it in this view. Results
        // for the second listed ad type then go back to the child via sendCallResult.
        adView.setCrossCallListener(new CrossCallListener() {
            @Override
            public void onCalled(AdEntry adEntry) {
                callOBHAd(adEntry);
            }
        });

        mAdinfo.setObhversion(Constant.getSDKVersion());

        // Reads parsingTask, so this needs reqServingData to have run first; the child view gets
        // the label data from the same parsed JSON.
        adView.labelInfo = adView.mArpmLabel.labelInfoParsing(parsingTask.mJsonObj);
        adView.load(mAdinfo, list);

        addView(adView);

        bidmadAdView = adView;
        // The generated id lets isAdViewEmpty find this child later.
        bidmadAdViewId = View.generateViewId();
        bidmadAdView.setId(bidmadAdViewId);
    }

    /**
     * Visible only when attached to a parent, at least partly on screen (getLocalVisibleRect
     * returns true) and set to VISIBLE.
     */
    private boolean isAdVisibility() {
        boolean isVisible = false;
        ViewParent adViewParent = getParent();
        if (adViewParent != null) {
            Rect adRect = new Rect();
            boolean isLocalVisible = this.getLocalVisibleRect(adRect);
            if (isLocalVisible && this.getVisibility() == View.VISIBLE) {
                isVisible = true;
                OBHLog.write("AdmobOpenBiddingHeler", "AD VISIBLE");
            } else {
                OBHLog.write("AdmobOpenBiddingHeler", "AD INVISIBLE");
            }
        }

        return isVisible;
    }


    /**
     * Pauses and detaches the child view, then removes the wrapped view and its layout from
     * whatever parents they have. Each one is checked for null first, so calling this with nothing
     * shown does nothing.
     */
    private void removeAdView() {
        if (bidmadAdView != null) {
            bidmadAdView.onPause();
            removeView(bidmadAdView);
        }

        if (mLoadView != null) {
            ViewGroup viewGroup = (ViewGroup) mLoadView.getParent();
            if (viewGroup != null) {
                OBHLog.write("AdmobOpenBiddingHeler", "banner AD removeView.");
                viewGroup.removeView(mLoadView);
            }
        }
        if (mLoadLayout != null) {
            ViewGroup viewGroup = (ViewGroup) mLoadLayout.getParent();
            if (viewGroup != null) {
                OBHLog.write("AdmobOpenBiddingHeler", "banner AD remove Layout.");
                viewGroup.removeView(mLoadLayout);
            }
        }
    }

    private void removeVisibilityObserver() {
            this.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);

    }

    /**
     * The country from DeviceInfo is upper-cased into the request entry. The parsing task then
     * fetches the entry list for this zone and calls back complete or fail.
     */
    private void reqServingData(Context context) {
        mAdinfo.setCountry(info.getCountry().toUpperCase());

        parsingTask = new DataParsingTask(ADS.ADTYPE.TYPE_BANNER.getName(), mAdinfo, context, new DataParsingTask.DataParsingTaskCallback() {
            @Override
            public void complete(List<AdEntry> adEntryList) {
                boolean hasSDK = adEntryList.get(0).getAdtype().equals("ce56da00-1a18-11e9-9ed2-02c31b446301") || adEntryList.get(0).getAdtype().equals("e2678be7-2fbf-11ec-8e02-021baddf8c08");

                // Only a single entry of one of the two listed ad types is loaded directly, with
                // cross-call off. A single entry of any other type, or a list of two or more, goes
                // to the child view; for example, a list of 3 entries calls callBidmadAd.
                if (adEntryList.size() <= 1 && (adEntryList.size() != 1 || hasSDK)) {
                    adEntryList.get(0).setCrossCall(false);
                    callOBHAd(adEntryList.get(0));
                } else {
                    callBidmadAd(AdViewModule.this, adEntryList);
                }
            }

            @Override
            public void fail() {
                BMAdError error = new BMAdError(113);
                error.printMsg(null, "Banner Ad Data Parsing Failed");
                // Null entry: loadFailed skips logging and goes straight to cleanup and the
                // listener.
                loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(),  null);
            }
        });

        parsingTask.start();
    }

    public AdViewModule(Context context) {
        super(context);

        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else {
            mActivity = null;
        }

        initUI();
    }

    public AdViewModule(Activity activity) {
        // The base view gets the application context, so getContext() here returns that and not
        // the activity.
        super(activity.getApplicationContext());

        mActivity = activity;
        mContext = activity.getApplicationContext();
        initUI();
    }


    /**
     * Replaces mAdinfo with this entry, so later serving requests and setObhVersion act on it.
     */
    public void callOBHAd(AdEntry adinfo) {
        mAdinfo = adinfo;
        OBHLog.write("AdmobOpenBiddingHeler", "callOBHAd : " + adinfo.toString());
        callAdNetwork(adinfo.getAdtype(), adinfo);
    }

    public AdViewListener getAdViewListener() {
        return AdViewListener;
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }

    public Context getCurrentContext() {
        return mContext;
    }

    /**
     * Errors are logged, not thrown; if DeviceInfo fails, info stays null.
     */
    public void initUI() {
        try {
            info = new DeviceInfo(getContext());
            info.getDeviceInfo();

            MobileAds.initialize(getContext());
        } catch (Exception e) {
            OBHLog.write("AdmobOpenBiddingHeler","OBH BaseAdView initUI error : " + e.toString());
        }
    }


    /**
     * findViewById searches only this view's subtree. Ids never assigned stay 0.
     */
    public boolean isAdViewEmpty() {
        return findViewById(bidmadAdViewId) == null && findViewById(mLoadViewId) == null && findViewById(mLoadLayoutId) == null;
    }

    public boolean isFullBanner() {
        return isFullBanner;
    }

    /**
     * The task runs on the Timer's background thread, first with no delay and then every
     * nIntervalTime. A new schedule starts only when mTimer is null, so repeated calls don't stack
     * timers; onPause resets the timer.
     */
    public void load() {
        try {
            if (mTimerTask == null) {
                mTimerTask = new TimerTask() {
                    public void run() {
                        OBHLog.write("AdmobOpenBiddingHeler", "Ad Visible Status load() : " + isAdVisibility());
                        if (isFirstShown || isAdVisibility()) {
                            isFirstShown = false;
                            reqServingData(getContext());
                        }
                    }
                };
            }

            if (mTimer == null) {
                mTimer = new Timer();
                mTimer.scheduleAtFixedRate(mTimerTask, 0, nIntervalTime);
            }
        } catch (Exception e) {
            OBHLog.write("AdmobOpenBiddingHeler","BaseAdView load error : " + e.toString());
        }
    }

    public void loadClicked(AdEntry adinfo) {
        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_BANNER.getName(), ADS.LOGTYPE.TYPE_CLICK.getName(), adinfo);

        if (AdViewListener != null) {
            AdViewListener.onClickAd();
        }
    }

    public void loadClose() {
    }

    public void loadFailed(String type, AdEntry adinfo) {

        // A cross-call of the second listed type reports back to the child view instead of to this
        // view's listener.
        if (adinfo != null && adinfo.isCrossCall() && "e2678be7-2fbf-11ec-8e02-021baddf8c08".equals(adinfo.getAdtype())) {
            sendCallResult(type, adinfo);
        } else {
            if (adinfo != null) {
                ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_BANNER.getName(), type, adinfo);
                ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_BANNER.getName(), ADS.LOGTYPE.TYPE_NOSHOW.getName(), adinfo);
            }

            removeAdView();

            if (AdViewListener != null) {
                OBHLog.write("AdmobOpenBiddingHeler","AdViewListener.onFailedAd : ");
                isFirst = true;
                isFirstShown = true;
                // The two flags make the next onResume restart the timer, and the next tick
                // request data without checking visibility.
                AdViewListener.onLoadFailAd(new BMAdError(111).printMsg());
            }
        }
    }

    public void loadSuccess(AdEntry adinfo) {
        if (adinfo.isCrossCall() && "e2678be7-2fbf-11ec-8e02-021baddf8c08".equals(adinfo.getAdtype())) {
            sendCallResult(ADS.LOGTYPE.TYPE_LOAD.getName(), adinfo);
        } else {
            ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_BANNER.getName(), ADS.LOGTYPE.TYPE_LOAD.getName(), adinfo);
            if (AdViewListener != null) {
                AdViewListener.onLoadAd();
            }
        }
    }

    /**
     * Only the isFirst flag is set; all other actions here free or stop something. Both the timer
     * task and the Timer are cancelled and cleared so load() can schedule a new one.
     */
    public void onPause() {
        OBHLog.write("AdmobOpenBiddingHeler","onPause : " + (getContext() != null));
        if (getContext() != null) {
            isFirst = true;
            removeVisibilityObserver();
            if (AdNetworkGoogleAdMob != null) {
                AdNetworkGoogleAdMob.onPause();
            }
            if (AdNetworkGoogleAdMob != null) {
                AdNetworkGoogleAdMob.onDestroy();
            }
            if (bidmadAdView != null) {
                bidmadAdView.onPause();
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
        }
    }

    public void onResume() {
        // Runs a full stop and then a fresh load, so the first tick fires at once.
        if (getContext() != null && isFirst) {
            onPause();
            load();
        }
    }

    /**
     * One serving request with no timer, no visibility check and no later refresh.
     */
    public void onceLoad() {
        try {
            reqServingData(getContext());
        } catch (Exception e) {
            OBHLog.write("AdmobOpenBiddingHeler","BaseAdView onceLoad error : " + e.toString());
        }
    }

    public void sendCallResult(String type, AdEntry info) {
        bidmadAdView.processCallResult(type, info);
    }

    public void setAdInfo(String zoneId) {
        mAdinfo = new AdEntry(zoneId);
    }

    public void setAdViewListener(AdViewListener listener) {
        AdViewListener = listener;
    }

    public void setFullBanner(boolean isFullBanner) {
        this.isFullBanner = isFullBanner;
    }

    /**
     * Takes seconds and stores milliseconds: 30 becomes 60000, 90 becomes 90000, 200 becomes
     * 120000. The new value applies only when load() next creates a Timer.
     */
    public void setInterval(int time) {
        if (time > 120) {
            nIntervalTime = 1000 * 120;
        } else if (time < 60) {
            nIntervalTime = 1000 * 60;
        } else {
            nIntervalTime = 1000 * time;
        }
    }

    /**
     * Only the task is cancelled; mTimer stays set.
     */
    public void setIntervalCancel() {

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    public void setObhVersion(String OBHVersion) {
        mAdinfo.setObhversion(OBHVersion);
    }

    /**
     * A full banner gets a parent-wide layout with its height wrapped to content and the ad
     * centred. Otherwise the entry's width and height are parsed as integer dp and multiplied by
     * display density; for example, 320 by 50 at density 2.0 gives 640 by 100 pixels. The returned
     * layout is not added to this view here.
     */
    public View setPlaceCenter(View view, AdEntry adinfo) {
        removeAdView();

        RelativeLayout.LayoutParams params;
        RelativeLayout layout = new RelativeLayout(getContext());

        if (isFullBanner()) {
            params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setGravity(Gravity.CENTER);
        } else {
            int nWidth = (int)(Integer.parseInt(adinfo.getWidth()) * getContext().getResources().getDisplayMetrics().density);
            int nHeight = (int)(Integer.parseInt(adinfo.getHeight()) * getContext().getResources().getDisplayMetrics().density);

            params = new RelativeLayout.LayoutParams(nWidth, nHeight);
        }

        layout.setLayoutParams(params);
        layout.addView(view);

        mLoadView = view;
        // Ids for the view and its layout let isAdViewEmpty find them.
        mLoadViewId = View.generateViewId();
        mLoadView.setId(mLoadViewId);

        mLoadLayout = layout;
        mLoadLayoutId = View.generateViewId();
        mLoadLayout.setId(mLoadLayoutId);

        return layout;
    }


}
