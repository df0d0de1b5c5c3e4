package com.prilatec.sdk.userinfo.consent;

import com.google.android.ump.FormError;

/**
 * Callbacks of the consent flow: updating consent info, loading the consent form and its
 * dismissal; failures carry the FormError.
 */
public interface GoogleGDPRListener {
    void onConsentInfoUpdateSuccess();

    void onConsentInfoUpdateFailure(FormError formError);

    void onConsentFormLoadSuccess();

    void onConsentFormLoadFailure(FormError formError);

    void onConsentFormDismissed(FormError formError);
}
