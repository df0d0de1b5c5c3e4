/*
 * Gives Unity one interstitial per zone id, cached in the shared mInstanceMap. Each ad event is
 * forwarded to a Unity object by UnitySendMessage with the zone id as the payload. show() runs on
 * the UI thread and starts a load when no ad is ready yet.
 */
package ad.helper.openbidding.interstitial;

import ad.helper.openbidding.OBHLog;

import android.app.Activity;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.interstitial.InterstitialListener;
import com.unity3d.player.UnityPlayer;

public class UnityInterstitial extends BaseInterstitial {

    private static String LOG_TAG = "UnityInterstitial";

    public UnityInterstitial(String zone_id) {
        super(zone_id);
    }

    /**
     * Repeated calls with the same zone id return the same object; the cast relies on that key
     * having been stored as a UnityInterstitial.
     */
    public static UnityInterstitial getInstance(String zoneid) {
        OBHLog.write(LOG_TAG, "UnityAdView getInstance : " + zoneid);
        UnityInterstitial interstitial = null;
        if (mInstanceMap.containsKey(zoneid)) {
            return (UnityInterstitial) mInstanceMap.get(zoneid);
        } else {
            interstitial = new UnityInterstitial(zoneid);
            mInstanceMap.put(zoneid, interstitial);
            return interstitial;
        }
    }

    private void makeInterstitial() {
        OBHLog.write(LOG_TAG, "UnityInterstitial - makeInterstitial Start ");
        setObject();


        mListener = new InterstitialListener() {
            @Override
            public void onCloseAd() {
                UnityPlayer.UnitySendMessage("BidmadManager", "OnInterstitialClose", mZoneid);
            }

            @Override
            public void onLoadAd() {
                UnityPlayer.UnitySendMessage("BidmadManager", "OnInterstitialLoad", mZoneid);
            }

            @Override
            public void onLoadFailAd(BMAdError error) {
                // Example: error 111 is sent as the zone id, then "+", then "[code: 111][message:
                // …]" with the error's text.
                String errCode = "[code: " + error.getErrorcode() + "][message: " + error.getMsg() + "]";
                UnityPlayer.UnitySendMessage("BidmadManager", "OnInterstitialLoadFail", mZoneid + "+" + errCode);
            }

            @Override
            public void onShowAd() {
                UnityPlayer.UnitySendMessage("BidmadManager", "OnInterstitialShow", mZoneid);
                // When sAutoReload is set, a new load starts right after each show, so the next ad
                // is ready.
                if (sAutoReload) {
                    load();
                }
            }
        };

        mInterstitial.setInterstitialListener(mListener);
    }

    @Override
    public void show() {
        // Without a loaded ad this starts a load instead of showing, so the caller has to call
        // show() again after the load event.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OBHLog.write(LOG_TAG, "runOnUiThread");
                if (isLoaded()) {
                    mInterstitial.show();
                } else {
                    load();
                }
            }
        });
    }
}
