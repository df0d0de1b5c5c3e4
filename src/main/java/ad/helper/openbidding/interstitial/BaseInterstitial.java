/*
 * Keeps one interstitial module for a zone id and routes its events to a caller's listener.
 * setObject takes the module from the preloaded map in AdPrecedency when that zone has an entry;
 * otherwise it builds a new one. setListener wraps the caller's listener, and load and show act on
 * the module. All of these do nothing until setObject has assigned mInterstitial, so setObject has
 * to run first. load refuses with error 100 while the auth init status is false.
 */
package ad.helper.openbidding.interstitial;

import ad.helper.openbidding.Constant;
import ad.helper.openbidding.initialize.BaseAuthTask;
import ad.helper.openbidding.initialize.preload.AdPrecedency;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.interstitial.InterstitialListener;

import java.util.HashMap;
import java.util.Map;

public class BaseInterstitial {
    protected Activity mActivity;

    /**
     * Static, so one auto-reload setting is shared by every instance of this class and its
     * subclasses; it defaults to on.
     */
    protected static boolean sAutoReload = true;

    /**
     * Shared by all subclasses as a registry of instances keyed by zone id.
     */
    protected static Map<String, BaseInterstitial> mInstanceMap = new HashMap<>();
    protected InterstitialListener mListener;
    protected InterstitialModule mInterstitial;
    protected String mZoneid;

    protected Context mContext;

    public void setObject() {
        // A preloaded module is used only once: removing it means the next setObject for the same
        // zone builds a fresh module.
        if (AdPrecedency.preloadedInterstitial.containsKey(mZoneid)) {
            mInterstitial = AdPrecedency.preloadedInterstitial.get(mZoneid);
            AdPrecedency.preloadedInterstitial.remove(mZoneid);
        } else {
            mInterstitial = new InterstitialModule(mActivity);
            mInterstitial.setAdInfo(mZoneid);
            mInterstitial.setObhVersion(Constant.getSDKVersion());
        }
    }

    public BaseInterstitial(String zoneId) {
        this.mZoneid = zoneId;
    }

    public void setListener(InterstitialListener listener) {
        this.mListener = listener;
        // With no module yet, only the field is stored and no wrapper is installed, so events are
        // never forwarded if this runs before setObject.
        if (mInterstitial != null) {
            mInterstitial.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onCloseAd() {
                    if (mListener != null)
                        mListener.onCloseAd();
                }

                @Override
                public void onLoadAd() {
                    if (mListener != null)
                        mListener.onLoadAd();
                }

                @Override
                public void onLoadFailAd(BMAdError adError) {
                    if (mListener != null)
                        mListener.onLoadFailAd(adError);
                }

                @Override
                public void onShowAd() {
                    if (mListener != null)
                        mListener.onShowAd();

                    // Reloading right after a show lets the next show call find an ad ready.
                    if(sAutoReload){
                        load();
                    }
                }
            });
        }
    }

    public void setActivity(Activity activity){
        this.mActivity = activity;
        this.mContext = activity.getApplicationContext();
    }

    public BaseInterstitial(Activity activity) {
        this.mActivity = activity;
        this.mContext = activity.getApplicationContext();
    }

    /**
     * Unlike the Activity-only constructor, this one leaves mContext null until setActivity or
     * setContext is called.
     */
    public BaseInterstitial(Activity activity, String zoneId) {
        this.mActivity = activity;
        this.mZoneid = zoneId;
    }

    public static void setAutoReload(boolean autoReload) {
        sAutoReload = autoReload;
    }

    public void setContext(Context context){
        this.mContext = context;
    }

    public boolean isLoaded() {
        if (mInterstitial != null) {
            return mInterstitial.isLoaded();
        } else {
            return false;
        }
    }

    public void load() {
        // Before init completes, the listener gets error 100 and the module is never asked to
        // load.
        if (!BaseAuthTask.getInitStatus()) {
            if (mListener != null)
                mListener.onLoadFailAd(new BMAdError(100).printMsg());
            return;
        }

        if (mInterstitial != null) {
            mInterstitial.load();
        }
    }

    public void show() {
        if (mInterstitial != null) {
            // When nothing is loaded, show only starts a load, so the caller must call show again
            // after onLoadAd.
            if (isLoaded())
                mInterstitial.show();
            else
                load();
        }
    }
}
