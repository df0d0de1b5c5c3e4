/*
 * Gives Unreal one interstitial per Unreal id, cached in the shared mInstanceMap. Each ad event is
 * forwarded to a native callback that receives both the zone id and the Unreal id. show() runs on
 * the UI thread and starts a load when no ad is ready yet.
 */
package ad.helper.openbidding.interstitial;

import ad.helper.openbidding.OBHLog;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.interstitial.InterstitialListener;

public class UnrealInterstitial extends BaseInterstitial {

    private static String LOG_TAG = "UnrealInterstitial";
    private String mUnrealId;

    public UnrealInterstitial(String zone_id, String unrealId) {
        super(zone_id);
        mUnrealId = unrealId;
    }

    /**
     * The cache is keyed by unrealId, not by zone, so two Unreal ids with the same zone get
     * separate instances; zoneid is used only when an instance is created.
     */
    public static UnrealInterstitial getInstance(String zoneid, String unrealId) {
        OBHLog.write(LOG_TAG, "UnrealInterstitial getInstance : " + unrealId);
        UnrealInterstitial interstitial = null;
        if (mInstanceMap.containsKey(unrealId)) {
            return (UnrealInterstitial) mInstanceMap.get(unrealId);
        } else {
            interstitial = new UnrealInterstitial(zoneid, unrealId);
            mInstanceMap.put(unrealId, interstitial);
            return interstitial;
        }
    }

    private void makeInterstitial() {
        OBHLog.write(LOG_TAG, "UnrealInterstitial - makeInterstitial Start ");
        setObject();


        mListener = new InterstitialListener() {
            @Override
            public void onCloseAd() {
                onCloseAdCb(mZoneid, mUnrealId);
            }

            @Override
            public void onLoadAd() {
                onLoadAdCb(mZoneid, mUnrealId);
            }

            @Override
            public void onLoadFailAd(BMAdError error) {
                // Example: error 111 is passed as "[111 : …]" with the error's text.
                String errCode = "[" + error.getErrorcode() + " : " + error.getMsg() + "]";
                onLoadFailAdCb(mZoneid, mUnrealId, errCode);
            }

            @Override
            public void onShowAd() {
                onShowAdCb(mZoneid, mUnrealId);
            }
        };

        mInterstitial.setInterstitialListener(mListener);
    }

    @Override
    public void show() {
        // Without a loaded ad this starts a load instead of showing, so the caller has to call
        // show() again after onLoadAdCb.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoaded()) {
                    mInterstitial.show();
                } else {
                    load();
                }
            }
        });
    }

    /**
     * If no native implementation is bound for these methods, calling them throws
     * UnsatisfiedLinkError.
     */
    private native void onCloseAdCb(String zone_id, String unrealId);

    private native void onLoadAdCb(String zone_id, String unrealId);

    private native void onLoadFailAdCb(String zone_id, String unrealId, String msg);

    private native void onShowAdCb(String zone_id, String unrealId);
}
