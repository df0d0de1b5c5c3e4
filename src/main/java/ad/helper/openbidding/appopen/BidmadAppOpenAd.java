/*
 * Public entry type that adds nothing to BaseAppOpen beyond a log tag field.
 */
package ad.helper.openbidding.appopen;

import android.app.Application;

public class BidmadAppOpenAd extends BaseAppOpen{

    private static String LOG_TAG = "BidmadAppOpenAd";

    public BidmadAppOpenAd(Application application,String zoneId) {
        super(application, zoneId);
    }


}
