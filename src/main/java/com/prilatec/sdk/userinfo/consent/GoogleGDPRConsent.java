/*
 * Drives the Google User Messaging Platform consent flow for one Activity:
 * requestConsentInfoUpdate fetches the consent state, loadForm loads a form, and showForm shows
 * it, with each outcome passed to a single GoogleGDPRListener. That listener comes from a caller,
 * from setListenerForCpp, which forwards events to native callbacks, or from setListenerForUnity,
 * which sends them to Unity. A listener must be set first, because the async callbacks call
 * mListener without a null check. setDebug must come before requestConsentInfoUpdate, and loadForm
 * must succeed before showForm. After a form closes, a status of 3 with no saved local answer is
 * saved as NO in Consent.
 */
package com.prilatec.sdk.userinfo.consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.unity3d.player.UnityPlayer;

public class GoogleGDPRConsent {

    /**
     * These are the codes that getConsentStatus returns, and the dismissal handlers test for 3
     * (OBTAINED).
     */
    public interface ConsentStatus{
        int UNKNOWN = 0;
        int REQUIRED = 1;
        int NOT_REQUIRED = 2;
        int OBTAINED = 3;
    }

    public Context mContext;
    public Activity mActivity;
    public ConsentInformation mConsentInformation;
    public ConsentForm mConsentForm;
    /**
     * The builder is kept across calls, so debug settings, once applied, stay on it for later
     * requests.
     */
    public ConsentRequestParameters.Builder mParams;
    public GoogleGDPRListener mListener;
    /**
     * Set by setDebug and read only at the next requestConsentInfoUpdate.
     */
    public ConsentDebugSettings debugSettings;

    /**
     * getInstance keeps the most recent non-null Activity passed to it.
     */
    public static GoogleGDPRConsent sharedInstance;

    /**
     * The Activity must be non-null, since its application context is read at once; consent
     * information is fetched for that application context.
     */
    public GoogleGDPRConsent(Activity activity) {
        mActivity = activity;
        mContext = mActivity.getApplicationContext();

        mParams = new ConsentRequestParameters.Builder();
        mConsentInformation = UserMessagingPlatform.getConsentInformation(mContext);
    }

    /**
     * Lazily creates one shared instance. A null Activity on the first call throws inside the
     * constructor, while later null arguments keep the current Activity.
     */
    public static GoogleGDPRConsent getInstance(Activity activity) {
        if (sharedInstance == null) {
            sharedInstance = new GoogleGDPRConsent(activity);
        } else if (activity != null) {
            sharedInstance.mActivity = activity;
        }
        return sharedInstance;
    }

    /**
     * Routes every event to the native methods declared at the end of the class, passing each
     * error as one message-and-code string.
     */
    public void setListenerForCpp(){
        mListener = new GoogleGDPRListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                onConsentInfoUpdateSuccessCb();
            }

            @Override
            public void onConsentInfoUpdateFailure(FormError consentError) {
                onConsentInfoUpdateFailureCb("Error [Message : "+consentError.getMessage() +"][Code : "+consentError.getErrorCode()+"]");
            }

            @Override
            public void onConsentFormLoadSuccess() {
                onConsentFormLoadSuccessCb();
            }

            @Override
            public void onConsentFormLoadFailure(FormError consentError) {
                onConsentFormLoadFailureCb("Error [Message : "+consentError.getMessage() +"][Code : "+consentError.getErrorCode()+"]");
            }

            @Override
            public void onConsentFormDismissed(FormError formError) {
                // A null error sends a fixed text. Only the error branch runs the
                // OBTAINED-without-local-answer check; showForm covers error-free closes.
                if(formError == null){
                    onConsentFormDismissedCb("Form closed");
                }else {
                    onConsentFormDismissedCb("Error [Message : "+formError.getMessage() +"][Code : "+formError.getErrorCode()+"]");

                    int consentStatus  = getConsentStatus();
                    if(3 == consentStatus){
                        Consent consent = new Consent(mContext);
                        if(!consent.isConsentObtain()){//보지 못한 경우
                            consent.setGdprConsent(false);
                        }
                    }
                }
            }
        };
    }

    /**
     * Handles the same events as setListenerForCpp but delivers them through UnitySendMessage to a
     * fixed game object and method names, with empty strings where there is no payload.
     */
    private void setListenerForUnity(){
        mListener = new GoogleGDPRListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                UnityPlayer.UnitySendMessage("BidmadManager","onConsentInfoUpdateSuccess","");
            }

            @Override
            public void onConsentInfoUpdateFailure(FormError consentError) {
                UnityPlayer.UnitySendMessage("BidmadManager","onConsentInfoUpdateFailure","Error [Message : "+consentError.getMessage() +"][Code : "+consentError.getErrorCode()+"]");
            }

            @Override
            public void onConsentFormLoadSuccess() {
                UnityPlayer.UnitySendMessage("BidmadManager","onConsentFormLoadSuccess","");
            }

            @Override
            public void onConsentFormLoadFailure(FormError consentError) {
                UnityPlayer.UnitySendMessage("BidmadManager","onConsentFormLoadFailure","Error [Message : "+consentError.getMessage() +"][Code : "+consentError.getErrorCode()+"]");
            }

            @Override
            public void onConsentFormDismissed(FormError formError) {
                if(formError == null){
                    UnityPlayer.UnitySendMessage("BidmadManager","onConsentFormDismissed","FormError Instance is Null");
                }else {
                    UnityPlayer.UnitySendMessage("BidmadManager","onConsentFormDismissed","Error [Message : "+formError.getMessage() +"][Code : "+formError.getErrorCode()+"]");

                    int consentStatus  = getConsentStatus();
                    if(3 == consentStatus){
                        Consent consent = new Consent(mContext);
                        if(!consent.isConsentObtain()){//보지 못한 경우
                            consent.setGdprConsent(false);
                        }
                    }
                }
            }
        };
    }

    /**
     * Replaces any earlier listener; passing null makes the next async callback throw
     * NullPointerException.
     */
    public void setListener(GoogleGDPRListener listener){
        mListener = listener;
    }

    public void loadForm(){
        // Form loading is posted to the Activity's UI thread, and the loaded form is kept in
        // mConsentForm for showForm.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserMessagingPlatform.loadConsentForm(
                        mContext,
                        new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                            @Override
                            public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                                mConsentForm = consentForm;

                                mListener.onConsentFormLoadSuccess();
                            }
                        },
                        new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                            @Override
                            public void onConsentFormLoadFailure(FormError formError) {
                                mListener.onConsentFormLoadFailure(formError);
                            }
                        }
                );
            }
        });
    }

    public void requestConsentInfoUpdate(){
        // Debug settings take effect only if setDebug ran before this call.
        if(this.debugSettings!=null){
            mParams.setConsentDebugSettings(this.debugSettings);
        }
        ConsentRequestParameters params = mParams.build();

        // Uses mActivity, so an Activity later swapped in through getInstance applies to later
        // requests.
        mConsentInformation.requestConsentInfoUpdate(
                mActivity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        mListener.onConsentInfoUpdateSuccess();
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        mListener.onConsentInfoUpdateFailure(formError);
                    }
                });
    }

    public void showForm(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Throws NullPointerException if loadForm has not yet succeeded, since
                // mConsentForm is still null.
                mConsentForm.show(
                        mActivity,
                        new ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(FormError formError) {
                                if(formError != null) {
                                    mListener.onConsentFormDismissed(formError);
                                } else {
                                    // The listener gets null for a normal close, and then the
                                    // error handlers' fallback runs here too: status 3 with no
                                    // saved YES or NO stores NO.
                                    mListener.onConsentFormDismissed(null);
                                    int consentStatus  = getConsentStatus();
                                    if(3 == consentStatus){
                                        Consent consent = new Consent(mContext);
                                        if(!consent.isConsentObtain()){//보지 못한 경우
                                            consent.setGdprConsent(false);
                                        }
                                    }

                                }
                            }
                        }
                );
            }
        });
    }

    public void reset(){
        // Clears only the platform's consent state; the local Consent preference keys are left as
        // they are.
        if(mConsentInformation != null)
            mConsentInformation.reset();
    }

    public void setDebug(String testDeviceId, boolean isTestEurope){
        // The hashed id is registered as a test device, and the debug geography forces EEA or
        // non-EEA behavior.
        ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(mContext)
                .addTestDeviceHashedId(testDeviceId);

        if(isTestEurope){
            debugSettingsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
        }else{
            debugSettingsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA);
        }

        this.debugSettings = debugSettingsBuilder.build();
    }

    public int getConsentStatus(){
        // Stays 0 (UNKNOWN) when there is no consent information.
        int status = 0;

        if(mConsentInformation != null){
            status = mConsentInformation.getConsentStatus();
        }

        // REQUIRED and NOT_REQUIRED are reported swapped
        if(status == ConsentStatus.REQUIRED)
            status = ConsentStatus.NOT_REQUIRED;
        else if (status == ConsentStatus.NOT_REQUIRED)
            status = ConsentStatus.REQUIRED;

        // Example of the remap above: a raw 2 returns 1, a raw 1 returns 2, and 0 and 3 come back
        // unchanged.
        return status;
    }

    public boolean isConsentFormAvailable(){
        boolean isAvail = false;
        if(mConsentInformation != null){
            isAvail = mConsentInformation.isConsentFormAvailable();
        }
        return isAvail;
    }

    /**
     * These are declared native, so their bodies come from a loaded native library;
     * setListenerForCpp calls them, and a call made before that library is loaded throws
     * UnsatisfiedLinkError.
     */
    private native void onConsentInfoUpdateSuccessCb();
    private native void onConsentInfoUpdateFailureCb(String msg);
    private native void onConsentFormLoadSuccessCb();
    private native void onConsentFormLoadFailureCb(String msg);
    private native void onConsentFormDismissedCb(String msg);

}
