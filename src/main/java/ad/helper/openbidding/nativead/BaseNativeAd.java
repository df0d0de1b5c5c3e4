/*
 * Wraps an SDK NativeAdModule view so callers can build it for a zone id, attach a listener, bind
 * layout view ids, load it and detach it from its parent. The constructors only record the
 * activity, context, zone id and attributes. setObject must run next, because setAdInfo,
 * setViewForInteraction, load and onPause all dereference mNativeAd. Until BaseAuthTask reports
 * initialization done, loading is refused and error 100 goes to the stored listener.
 */
package ad.helper.openbidding.nativead;

import ad.helper.openbidding.Constant;
import ad.helper.openbidding.initialize.BaseAuthTask;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.nativead.NativeAdModule;
import com.prilatec.sdk.nativead.NativeListener;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class BaseNativeAd {
    /**
     * Static map keyed by zone id and shared by all instances; nothing in this class reads or
     * writes it.
     */
    protected static Map<String, BaseNativeAd> mInstanceMap = new HashMap<String, BaseNativeAd>();
    protected Activity mActivity;
    protected Context mContext;
    protected String mZoneId;
    protected AttributeSet mAttrs;
    protected NativeAdModule mNativeAd;
    protected NativeListener mListener;

    /**
     * With an Activity, mContext becomes the application context, so setObject builds the module
     * from that context rather than from the activity.
     */
    public BaseNativeAd(Activity context) {
        mActivity = context;
        mContext = mActivity.getApplicationContext();
    }

    /**
     * A plain Context is kept as given; mActivity stays null unless the context is itself an
     * Activity.
     */
    public BaseNativeAd(Context context) {
        mContext = context;
        if (mContext instanceof Activity) {
            mActivity = (Activity) mContext;
        }
    }

    public BaseNativeAd(Activity context, String zoneId) {
        mActivity = context;
        mContext = mActivity.getApplicationContext();
        mZoneId = zoneId;
    }

    public BaseNativeAd(Context context, String zoneId) {
        mContext = context;
        if (mContext instanceof Activity) {
            mActivity = (Activity) mContext;
        }
        mZoneId = zoneId;
    }

    public BaseNativeAd(Activity context, String zoneId, AttributeSet attrs) {
        mActivity = context;
        mContext = mActivity.getApplicationContext();
        mZoneId = zoneId;
        mAttrs = attrs;
    }

    public BaseNativeAd(Context context, String zoneId, AttributeSet attrs) {
        mContext = context;
        if (mContext instanceof Activity) {
            mActivity = (Activity) mContext;
        }
        mZoneId = zoneId;
        mAttrs = attrs;
    }


    public void setObject() {
        // Each call replaces the module with a new one for the current mZoneId; a listener
        // installed on the earlier module is not carried over.
        mNativeAd = new NativeAdModule(mContext);
        mNativeAd.setAdInfo(mZoneId);
        mNativeAd.setObhVersion(Constant.getSDKVersion());
    }

    public void setAdInfo(String zoneId) {
        mNativeAd.setAdInfo(zoneId);
    }

    /**
     * The listener is always stored for load's failure path. The forwarding wrapper is installed
     * only if setObject has already run, so calling this first leaves the module without
     * callbacks.
     */
    public void setListener(final NativeListener listener) {
        mListener = listener;
        if (mNativeAd != null) {
            mNativeAd.setNativeListener(new NativeListener() {
                @Override
                public void onLoadAd() {
                    listener.onLoadAd();
                }

                @Override
                public void onLoadFailAd(BMAdError error) {
                    listener.onLoadFailAd(error);
                }

                @Override
                public void onClickAd() {
                    listener.onClickAd();
                }
            });
        }
    }

    public void setViewForInteraction(int DaId, int MainId, int IconId, int BodyId, int TitleId, int ButtonId) {// 해당 layout에 선언된 XML의 id값들
        mNativeAd.setViewForInteraction(DaId, MainId, IconId, BodyId, TitleId, ButtonId);
    }

    public void load() {
        // Before initialization completes, the failure is reported synchronously through mListener
        // and no request reaches the module.
        if (BaseAuthTask.getInitStatus() == false) {
            BMAdError error = new BMAdError(100).printMsg();
            if (mListener != null) {
                mListener.onLoadFailAd(error);
            }
            return;
        }
        mNativeAd.load();
    }

    public void onPause() {
        mNativeAd.onPause();
    }

    /**
     * Does nothing before setObject or while the view is unattached; otherwise it removes the
     * module view from its parent ViewGroup.
     */
    public void removeNativeAdView() {
        if (mNativeAd != null) {
            if (mNativeAd.getParent() != null) {
                ((ViewGroup) mNativeAd.getParent()).removeView(mNativeAd);
            }
        }
    }

    /**
     * The module is itself a FrameLayout, so callers can add the returned object straight into
     * their own view hierarchy.
     */
    public FrameLayout getNativeLayout() {
        return mNativeAd;
    }
}
