/*
 * Public native-ad entry class. Its zone-id constructors also call setObject, so the ad module
 * exists as soon as the object does; the AttributeSet variants leave that step to the caller.
 */
package ad.helper.openbidding.nativead;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.prilatec.sdk.nativead.NativeListener;

public class BidmadNativeAd extends BaseNativeAd {
    private static String LOG_TAG = "BidmadNativeAd";

    public BidmadNativeAd(Activity activity, String zoneId) {
        super(activity, zoneId);
        setObject();
    }

    public BidmadNativeAd(Context context, String zoneId) {
        super(context, zoneId);
        setObject();
    }

    public BidmadNativeAd(Activity activity, String zoneId, AttributeSet attrs) {
        // No setObject here: setObject must be called before setAdInfo, load or
        // setViewForInteraction are used.
        super(activity, zoneId, attrs);
    }

    public BidmadNativeAd(Context context, String zoneId, AttributeSet attrs) {
        super(context, zoneId, attrs);
    }

    /**
     * Delegates to setListener; after a zone-id constructor the module already exists, so the
     * wrapper is installed at once.
     */
    public void setNativeListener(NativeListener listener) {
        super.setListener(listener);
    }
}
