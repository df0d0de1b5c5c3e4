package ad.helper.openbidding.adview;

import android.app.Activity;
import android.content.Context;

/**
 * Public banner wrapper: builds its module for the zone at once.
 */
public class BidmadBannerAd extends BaseAdView {

    public BidmadBannerAd(Activity activity, String zoneId) {
        super(activity, zoneId);
        setObject();
    }

    public BidmadBannerAd(Context context, String zoneId) {
        super(context, zoneId);
        setObject();
    }
}
