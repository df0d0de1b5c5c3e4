// Stand-in for Google User Messaging Platform (not served): entry points. The stand-in treats the device as in the EEA unless
// ConsentDebugSettings says DEBUG_GEOGRAPHY_NOT_EEA: consent is then REQUIRED and a form is available until the
// form has been shown and closed, after which it is OBTAINED (kept in SharedPreferences until reset()).
package com.google.android.ump;

import android.content.Context;
import standin.StandIn;

public class UserMessagingPlatform {
    private static ConsentInformationImpl info;

    public static ConsentInformation getConsentInformation(Context context) {
        if (info == null || info.app != context.getApplicationContext()) info = new ConsentInformationImpl(context.getApplicationContext());
        return info;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
        ConsentInformationImpl ci = (ConsentInformationImpl) getConsentInformation(context);
        StandIn.post(() -> {
            if (ci.isConsentFormAvailable()) success.onConsentFormLoadSuccess(new ConsentFormImpl(ci));
            else failure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
