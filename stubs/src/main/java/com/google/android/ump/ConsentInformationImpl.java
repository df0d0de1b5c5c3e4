// Stand-in for Google User Messaging Platform (not served): the consent state, kept in the app's SharedPreferences "ump_stand_in".
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import standin.StandIn;

/**
 * Sends no request: any device counts as EEA unless the debug geography is NOT_EEA. Each launch
 * starts at UNKNOWN until an update, whereas UMP keeps the last status.
 */
class ConsentInformationImpl implements ConsentInformation {
    final Context app;
    private final SharedPreferences prefs;
    private boolean updated;
    private boolean eea = true;

    ConsentInformationImpl(Context app) {
        this.app = app;
        prefs = app.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    @Override
    public int getConsentStatus() {
        if (!updated) return ConsentStatus.UNKNOWN;
        if (!eea) return ConsentStatus.NOT_REQUIRED;
        return prefs.getBoolean("obtained", false) ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
    }

    @Override
    public boolean isConsentFormAvailable() { return updated && eea; }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        ConsentDebugSettings debug = params.getConsentDebugSettings();
        StandIn.post(() -> {
            eea = debug == null || debug.getDebugGeography() != ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA;
            updated = true;
            success.onConsentInfoUpdateSuccess();
        });
    }

    @Override
    public void reset() {
        prefs.edit().clear().apply();
        updated = false;
    }

    void obtained() { prefs.edit().putBoolean("obtained", true).apply(); }
}
