/*
 * Holds one AdViewModule for a zone and forwards load, lifecycle, interval and listener calls to
 * it. setObject creates that module. Until then, every forwarding method does nothing, and load
 * reports an error only when SDK init has not finished.
 */
package ad.helper.openbidding.adview;

import ad.helper.openbidding.Constant;
import ad.helper.openbidding.initialize.BaseAuthTask;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.adview.AdViewListener;

import java.util.HashMap;
import java.util.Map;

public class BaseAdView {

    protected Activity mActivity;
    protected Context mContext;
    protected String mZoneid;
    protected AdViewModule mAdView;
    protected AdViewListener mListener;

    protected static Map<String, BaseAdView> mInstanceMap = new HashMap<>();

    public BaseAdView(Activity activity, String zoneid) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mZoneid = zoneid;
    }

    public BaseAdView(Activity activity) {
        mActivity = activity;
    }

    public BaseAdView(Context context, String zoneid) {
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        mZoneid = zoneid;
    }

    public BaseAdView(String zoneid) {
        mZoneid = zoneid;
    }

    public View getView() {
        return mAdView;
    }

    /**
     * When BaseAuthTask reports that init is not done, the listener gets error 100 instead of a
     * load.
     */
    public void load() {

        if (BaseAuthTask.getInitStatus()) {
            if (mAdView != null) {
                mAdView.load();
            }
        } else {
            BMAdError error = new BMAdError(100).printMsg();
            if (mListener != null) {
                mListener.onLoadFailAd(error);
            }
        }
    }

    public void onPause() {
        if (mAdView != null) {
            mAdView.onPause();
        }
    }

    public void onResume() {
        if (mAdView != null) {
            mAdView.onResume();
        }
    }

    public void onceload() {
        if (mAdView != null) {
            mAdView.onceLoad();
        }
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setInterval(int time) {
        if (mAdView != null) {
            mAdView.setInterval(time);
        }
    }

    /**
     * The wrapper is installed only if setObject has already created mAdView. Each callback reads
     * mListener when it fires, so a later setListener call changes the target without a new
     * wrapper.
     */
    public void setListener(AdViewListener listener) {
        mListener = listener;

        if (mAdView != null) {
            mAdView.setAdViewListener(new AdViewListener() {
                @Override
                public void onLoadAd() {
                    if (mListener != null) {
                        mListener.onLoadAd();
                    }
                }

                @Override
                public void onClickAd() {
                    if (mListener != null) {
                        mListener.onClickAd();
                    }
                }

                @Override
                public void onLoadFailAd(BMAdError error) {
                    if (mListener != null) {
                        mListener.onLoadFailAd(error);
                    }
                }
            });
        }
    }

    /**
     * The activity constructor is used when an activity is known; otherwise the context
     * constructor is. setAdInfo must come before setObhVersion, which writes into the entry that
     * setAdInfo creates.
     */
    public void setObject() {
        if (mActivity == null) {
            mAdView = new AdViewModule(mContext);
        } else {
            mAdView = new AdViewModule(mActivity);
        }

        mAdView.setAdInfo(mZoneid);
        mAdView.setObhVersion(Constant.getSDKVersion());
    }
}
