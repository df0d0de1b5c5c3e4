/*
 * Reports the ad-frequency status held by the AdFrequency singleton and forwards its change events
 * to one listener at a time. A lazily created singleton keeps the context from its first call.
 * setOnAdFreeListener stores the listener in mListener and registers a change listener that reads
 * mListener when each event arrives, so replacing the listener takes effect without registering
 * again. The two private setup methods send events either to the native onAdFreeCb callback or to
 * a Unity message.
 */
package ad.helper.openbidding;

import android.content.Context;

import com.prilatec.sdk.AdFrequency;
import com.prilatec.sdk.AdFrequencyEventListener;
import com.unity3d.player.UnityPlayer;

public class AdFreeInformation {

    // 0: 광고가 보이지 않는 상태. 1: 광고가 보이는 상태.
    public static final int STATUS_AD_BLOCK = 0;
    public static final int STATUS_AD_SHOWABLE = 1;

    private static int STATUS = STATUS_AD_SHOWABLE;
    private static AdFreeInformation adFreeInformation;

    private Context mContext;
    private AdFreeEventListener mListener = null;


    public interface AdFreeEventListener {

        void onAdStatus(boolean status);

    }


    private AdFreeInformation(Context context) {
        mContext = context;
    }


    /**
     * The context passed on the first call is kept; contexts passed on later calls are ignored.
     */
    public static AdFreeInformation getInstance(Context context) {

        if (adFreeInformation == null) {
            adFreeInformation = new AdFreeInformation(context);
        }

        return adFreeInformation;
    }


    private void setOnAdFreeCbListener() {

        setOnAdFreeListener(new AdFreeEventListener() {
            @Override
            public void onAdStatus(boolean status) {
                onAdFreeCb(String.valueOf(status));
            }
        });

    }

    private void setOnAdFreeWithUnityListener() {

        // An existing listener is kept and re-registered, so one already set through
        // setOnAdFreeListener wins over the Unity forwarder.
        if (mListener == null) {
            mListener = new AdFreeEventListener() {
                @Override
                public void onAdStatus(boolean status) {
                    UnityPlayer.UnitySendMessage("BidmadManager", "OnAdFree", String.valueOf(status));
                }
            };
        }

        setOnAdFreeListener(mListener);

    }

    // 0 -->  광고가 안나오는 상태. 1 --> 광고가 나오는 상태.
    public int getAdFreeStatus() {
        // Delegates on every call, so the value is read from AdFrequency rather than from the
        // STATUS field.
        return AdFrequency.getInstance(mContext).getFrequencyStatus();
    }

    public void setOnAdFreeListener(AdFreeEventListener listener) {
        mListener = listener;
        // A null listener clears mListener but leaves any earlier change listener registered; that
        // wrapper then finds null and drops the event.
        if (listener != null) {
            AdFrequency.getInstance(mContext).setChangeListener(new AdFrequencyEventListener() {
                @Override
                public void onChanged(final boolean status) {
                    // Copied to a local so that a concurrent setOnAdFreeListener(null) between the
                    // check and the call cannot cause a null dereference.
                    AdFreeEventListener current = mListener;
                    if (current != null) {
                        current.onAdStatus(status);
                    }
                }
            });
        }
    }


    private native void onAdFreeCb(String bReturn);

}
