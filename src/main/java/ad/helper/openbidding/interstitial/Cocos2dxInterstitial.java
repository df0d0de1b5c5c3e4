/*
 * Connects a Cocos2d-x game to the interstitial module through native callbacks, keeping one
 * instance per zone id in the shared instance map. makeInterstitial gets the module through
 * setObject and installs a listener that passes each event to a native method along with the zone
 * id. load and show post their module calls to mActivity's UI thread. The zone-id constructor
 * leaves mActivity null, so setActivity must be called before load or show.
 */
package ad.helper.openbidding.interstitial;

import ad.helper.openbidding.OBHLog;
import ad.helper.openbidding.initialize.BaseAuthTask;

import android.util.Log;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.interstitial.InterstitialListener;

public class Cocos2dxInterstitial extends BaseInterstitial {

    private static String LOG_TAG = "Cocos2dxInterstitial";

    public Cocos2dxInterstitial(String zoneId){
        super(zoneId);
    }

    public static Cocos2dxInterstitial getInstance(String zoneId){
        OBHLog.write(LOG_TAG,"cocos2dx call getInstance");
        // The map is shared with the other BaseInterstitial subclasses, so this cast assumes the
        // zone id was registered through this method.
        if(mInstanceMap.containsKey(zoneId)){
            return (Cocos2dxInterstitial)mInstanceMap.get(zoneId);
        } else {
            Cocos2dxInterstitial interstitial = new Cocos2dxInterstitial(zoneId);
            mInstanceMap.put(zoneId,interstitial);
            return interstitial;
        }
    }

    private void makeInterstitial(){

        OBHLog.write(LOG_TAG,"cocos2dx call makeInterstitial");

        // This must run before the listener is set, because it is what assigns mInterstitial.
        setObject();

        OBHLog.write(LOG_TAG,"InterstitialListener");
        InterstitialListener listener = new InterstitialListener() {
            @Override
            public void onCloseAd() {
                Log.e("bidmad", "onCloseAd");
                onCloseAdCb(mZoneid);
            }

            @Override
            public void onShowAd() {
                Log.e("bidmad", "onShowAd");
                onShowAdCb(mZoneid);

                if(sAutoReload){
                    load();
                }
            }

            @Override
            public void onLoadFailAd(BMAdError adError) {
                Log.e("bidmad", "onFailedAd");
                // The error is flattened to one string, for example code 100 with message M
                // becomes "[100] M".
                onLoadFailAdCb(mZoneid, "[" + adError.getErrorcode() + "] " + adError.getMsg());
            }

            @Override
            public void onLoadAd() {
                Log.e("bidmad", "onLoadAd");
                onLoadAdCb(mZoneid);
            }
        };
        // Storing the listener in mListener lets load's init-failure path also reach
        // onLoadFailAdCb.
        mListener = listener;

        mInterstitial.setInterstitialListener(listener);
    }

    private native void onLoadAdCb(String zoneId);
    private native void onLoadFailAdCb(String zoneId, String code);
    private native void onShowAdCb(String zoneId);
    private native void onCloseAdCb(String zoneId);

    @Override
    public void load(){
        OBHLog.write(LOG_TAG,"cocos2dx call load");
        OBHLog.write(LOG_TAG,"mInterstitial null check : " + (mInterstitial == null));
        // The init check runs on the calling thread, before anything is posted to the UI thread.
        if (!BaseAuthTask.getInitStatus()) {
            BMAdError error = new BMAdError(100).printMsg();
            if(mListener != null)
                mListener.onLoadFailAd(error);
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitial.load();
            }
        });
    }

    @Override
    public void show(){
        OBHLog.write(LOG_TAG,"cocos2dx call show");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isLoaded is checked when the runnable executes on the UI thread, not when show
                // is called.
                if (isLoaded())
                    mInterstitial.show();
                else
                    load();
            }
        });
    }
}
