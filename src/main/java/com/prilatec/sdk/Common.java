/*
 * Holds SDK-wide static settings (debug mode, a test device id, an SDK key and the version string)
 * and produces a device identifier. getADID starts from a random UUID persisted in preferences and
 * swaps in the advertising id only when Play services returns one that passes the null, consent
 * and all-zero checks; isGetAdid records which of the two was returned.
 */
package com.prilatec.sdk;

import android.content.Context;

import com.prilatec.sdk.userinfo.SPUtil;
import com.prilatec.sdk.userinfo.consent.Consent;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class Common {

    public static final String LOG_NAME = "Bidmad";
    public static final String API_VERSION = "3.10.1-androidx";

    /**
     * "Y" or "N". getADID sets it to "N" whenever the advertising id is not used and to "Y" when it
     * is used.
     */
    public static String isGetAdid = "Y";
    public static String GG_TEST_DEVICEID = "";
    public static String APPLOVIN_SDK_KEY = "";

    public static boolean DEBUG;

    public Common() {
    }

    public static void setGgTestDeviceid(String devicdid) {
        GG_TEST_DEVICEID = devicdid;
    }

    public static void setApplovinSDKKey(String key) {
        APPLOVIN_SDK_KEY = key;
    }

    public static void setDebugging(boolean mode) {
        DEBUG = mode;
    }

    public static String getSDKVersion() {
        return API_VERSION;
    }

    public static boolean isDEBUG() {
        return DEBUG;
    }

    public static String getApplovinSDKKey() {
        return APPLOVIN_SDK_KEY;
    }

    public static String getGgTestDeviceid() {
        return GG_TEST_DEVICEID;
    }

    public static String isGetAdid() {
        return isGetAdid;
    }

    public static String getADID(Context context) {
        String adid = null;
        // The UUID is fetched first so every failure below still returns it. getAdvertisingIdInfo
        // blocks while it contacts Play services and throws when called on the main thread; that
        // exception lands in the final catch, so the result falls back to the UUID.
        try {
            // GDPR Option
            adid = getUUID(context);
            String resultAdid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            Consent consent = new Consent(context);

            if (resultAdid == null) isGetAdid = "N";
            else {
                // A consent answer of NO keeps the UUID even though an advertising id exists.
                if (Consent.GDPRConsentStatus.NO == consent.getGdprConsent()) isGetAdid = "N";
                else {
                    if("00000000-0000-0000-0000-000000000000".equals(resultAdid)) {
                        isGetAdid = "N";
                    }
                    else {
                        // GDPRConsentStatus YES, UNKNOWN 일 경우 ADID 를 처리한다.
                        adid = resultAdid;
                        isGetAdid = "Y";
                    }
                }
            }
        } catch (IOException e) {
            isGetAdid = "N";
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            isGetAdid = "N";
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            isGetAdid = "N";
            e.printStackTrace();
        } catch (Exception e) {
            isGetAdid = "N";
            e.printStackTrace();
        }
        return adid;
    }

    public static String getUUID(Context context) {
        SPUtil mPreference = new SPUtil(context);
        // "None" marks a missing value; the first call stores a new random UUID, and later calls
        // return that same one.
        String uuid = mPreference.getData("BidmadUUID", "None");
        if ("None".equals(uuid)) {
            uuid = UUID.randomUUID().toString();
            mPreference.setData("BidmadUUID", uuid);
        }
        return uuid;
    }

}
