// Stand-in for Google User Messaging Platform (not served): the form: a dialog asking for consent to personalised ads; either answer closes it
// and makes the status OBTAINED.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

class ConsentFormImpl implements ConsentForm {
    private final ConsentInformationImpl info;

    ConsentFormImpl(ConsentInformationImpl info) { this.info = info; }

    @Override
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app and its ad partners would like to use your data to show personalised ads.")
                .setPositiveButton("Consent", null)
                .setNegativeButton("Do not consent", null)
                .setOnDismissListener(d -> { info.obtained(); listener.onConsentFormDismissed(null); })
                .show();
    }
}
