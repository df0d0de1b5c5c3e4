/*
 * Exposes GoogleGDPRConsent to Flutter over one MethodChannel. Calls from Dart are dispatched by
 * method name to wrappers around a GoogleGDPRConsent that this class builds for its own Activity.
 * Consent events flow back to Dart through invokeMethod on the same channel. initChannel must run
 * before setListener, because the listener's callbacks use mChannel. Async steps such as
 * requestConsentInfoUpdate and loadForm answer Dart at once with null, and their outcome arrives
 * later as channel callbacks.
 */
package com.prilatec.sdk.userinfo.consent;

import android.app.Activity;

import com.prilatec.sdk.LogUtil;
import com.google.android.ump.FormError;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterGoogleGDPRConsent {
    public GoogleGDPRConsent googleGDPRConsent;
    public Activity activity;

    public FlutterGoogleGDPRConsent(Activity activity){
        this.activity = activity;
        // A separate instance rather than GoogleGDPRConsent.getInstance, so the listener and debug
        // settings set here live only on this object.
        this.googleGDPRConsent = new GoogleGDPRConsent(activity);
    }

    public MethodChannel mChannel;

    public final String channelNm = "com.bidmad.sdk.GoogleGDPR/Flutter";

    public void initChannel(BinaryMessenger messenger){
        // The guard makes repeated calls keep the first channel and messenger.
        if(this.mChannel==null){
            this.mChannel = new MethodChannel(messenger,channelNm);
            this.mChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                @Override
                public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                    LogUtil.write_Log("FlutterGDPR", "call.method = " + call.method);
                    switch (call.method){
                        case "getConsentStatus":
                            int status  = getConsentStatus();
                            // The int follows GoogleGDPRConsent.ConsentStatus after its remap,
                            // e.g. 3 for OBTAINED.
                            result.success(status);
                            break;
                        case "setListener":
                            setListener();
                            result.success(null);
                            break;
                        case "setDebug":
                            String testDeviceId = call.argument("testDeviceId");
                            // The argument is cast and then unboxed, so a missing isTestEurope
                            // throws NullPointerException before setDebug is reached.
                            boolean isTestEurope =(Boolean) call.argument("isTestEurope");
                            setDebug(testDeviceId,isTestEurope);
                            result.success(null);
                            break;
                        case "reset":
                            reset();
                            result.success(null);
                            break;
                        case "requestConsentInfoUpdate":
                            requestConsentInfoUpdate();
                            result.success(null);
                            break;
                        case "isConsentFormAvailable":
                            boolean isAvailable = isConsentFormAvailable();
                            result.success(isAvailable);
                            break;
                        case "loadForm":
                            loadForm();
                            result.success(null);
                            break;
                        case "showForm":
                            showForm();
                            result.success(null);
                            break;
                        default:
                            // Unknown method names get notImplemented, so the Dart call fails
                            // instead of waiting forever.
                            result.notImplemented();
                            break;
                    }
                }
            });
        }

    }

    /*
    * Method like GoogleGDPRConsent Interface
    * */
    public int getConsentStatus(){
        return this.googleGDPRConsent.getConsentStatus();
    }

    public void setDebug(String testDeviceId, boolean isTestEurope){
        if(this.googleGDPRConsent != null){
            this.googleGDPRConsent.setDebug(testDeviceId,isTestEurope);
        }
    }

    /**
     * Replaces any listener already on googleGDPRConsent. Each event is forwarded to Dart under
     * its own method name, with any error turned into a single message-and-code string.
     */
    public void setListener(){
        if(this.googleGDPRConsent!=null){
            this.googleGDPRConsent.setListener(new GoogleGDPRListener() {
                @Override
                public void onConsentInfoUpdateSuccess() {
                    mChannel.invokeMethod("onConsentInfoUpdateSuccess",null);
                }

                @Override
                public void onConsentInfoUpdateFailure(FormError consentError) {
                    mChannel.invokeMethod("onConsentInfoUpdateFailure","Error [Message : "+consentError.getMessage() +"][Code : "+consentError.getErrorCode()+"]");
                }

                @Override
                public void onConsentFormLoadSuccess() {
                    mChannel.invokeMethod("onConsentFormLoadSuccess",null);
                }

                @Override
                public void onConsentFormLoadFailure(FormError consentError) {
                    mChannel.invokeMethod("onConsentFormLoadFailure","Error [Message : "+consentError.getMessage() +"][Code : "+consentError.getErrorCode()+"]");
                }

                @Override
                public void onConsentFormDismissed(FormError formError) {
                    // A null error marks a normal close, and Dart gets a fixed text in place of an
                    // error.
                    if(formError == null){
                        mChannel.invokeMethod("onConsentFormDismissed","FormError Instance is Null");
                    }else {
                        mChannel.invokeMethod("onConsentFormDismissed","Error [Message : "+formError.getMessage() +"][Code : "+formError.getErrorCode()+"]");

                        // Runs only on an error close: if the platform status is 3 (OBTAINED) but
                        // the local Consent holds neither YES nor NO, NO is stored.
                        // GoogleGDPRConsent.showForm runs the same check for error-free closes.
                        int consentStatus  = getConsentStatus();
                        if(3 == consentStatus){
                            Consent consent = new Consent(activity.getApplicationContext());
                            if(!consent.isConsentObtain()){//보지 못한 경우
                                consent.setGdprConsent(false);
                            }
                        }
                    }
                }
            });
        }
    }

    public void requestConsentInfoUpdate(){
        if(this.googleGDPRConsent!=null){
            this.googleGDPRConsent.requestConsentInfoUpdate();
        }
    }

    /**
     * Returns false rather than throwing when no GoogleGDPRConsent is present.
     */
    public boolean isConsentFormAvailable(){
        boolean isAvailable = false;
        if(this.googleGDPRConsent != null){
            isAvailable = this.googleGDPRConsent.isConsentFormAvailable();
        }
        return isAvailable;
    }

    public void loadForm(){
        if(this.googleGDPRConsent != null){
            this.googleGDPRConsent.loadForm();
        }
    }

    public void showForm(){
        if(this.googleGDPRConsent != null){
            this.googleGDPRConsent.showForm();
        }
    }

    public void reset(){
        if(this.googleGDPRConsent != null){
            this.googleGDPRConsent.reset();
        }
    }
}
