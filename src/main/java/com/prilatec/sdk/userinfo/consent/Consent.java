/*
 * Keeps the app's own GDPR consent answer, plus a flag for whether consent applies in the user's
 * area, in the default SPUtil preference file, and maps the two to one of four statuses.
 * setGdprConsent and the two-argument constructor write the keys, while getGdprConsent, its int
 * twin and isConsentObtain read them.
 */
package com.prilatec.sdk.userinfo.consent;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.userinfo.SPUtil;

public class Consent {
    public Context mContext;
    public SPUtil spu;

    /**
     * typeNum is the value stored under the consent key; -1 is also the read default when nothing
     * has been saved.
     */
    public enum GDPRConsentStatus {
        YES(1),NO(0),UNKWON(-1),UNUSE(-2);
        public int typeNum;
        private GDPRConsentStatus(int typeNum)
        {
            this.typeNum=typeNum;
        }
        public int getTypeNum()
        {
            return typeNum;
        }

    }

    public Consent(Context pContext){
        mContext = pContext;
        spu = new SPUtil(mContext);
    }

    /**
     * Overwrites the area flag on every construction, so the latest caller's value wins.
     */
    public Consent(Context pContext,boolean useArea){
        mContext = pContext;
        spu = new SPUtil(mContext);
        spu.setData("gdprConsentUseArea",useArea);
    }

    /**
     * Passes the application context, so the Activity itself is not held by this object or its
     * SPUtil.
     */
    public static Consent getInstance(Activity activity, boolean useArea) {
        return new Consent(activity.getApplicationContext(),useArea);
    }

    public static Consent unityInstatnce(Context pContext) {
        return new Consent(pContext);
    }
    public static Consent unityInstatnce(Context pContext,boolean useArea) {
        return new Consent(pContext,useArea);
    }


    /**
     * A stored answer wins over the area flag. Example: with nothing stored and the flag false,
     * the read gives -1, which matches neither 1 nor 0, so the flag decides and UNUSE is returned;
     * with the flag true the result is UNKWON.
     */
    public GDPRConsentStatus getGdprConsent(){
        int savedGDPR = spu.getData("gdprConsent",GDPRConsentStatus.UNKWON.getTypeNum());
        boolean userArea = spu.getData("gdprConsentUseArea",false);
        if(savedGDPR == GDPRConsentStatus.YES.getTypeNum()){
            return GDPRConsentStatus.YES;
        }
        else if(savedGDPR == GDPRConsentStatus.NO.getTypeNum()){
            return GDPRConsentStatus.NO;
        }
        else if(userArea){//gdpr on
            return GDPRConsentStatus.UNKWON;
        }
        else{
            return GDPRConsentStatus.UNUSE;
        }

    }

    /**
     * Makes the same decision as getGdprConsent but returns the typeNum, e.g. -2 for UNUSE, for
     * callers that take a plain int.
     */
    public int getGdprConsentForOtherPlatform(){
        int savedGDPR = spu.getData("gdprConsent",GDPRConsentStatus.UNKWON.getTypeNum());
        boolean userArea = spu.getData("gdprConsentUseArea",false);
        int gdprConsent = -1;
        if(savedGDPR == GDPRConsentStatus.YES.getTypeNum()){
            gdprConsent = GDPRConsentStatus.YES.getTypeNum();
        }
        else if(savedGDPR == GDPRConsentStatus.NO.getTypeNum()){
            gdprConsent = GDPRConsentStatus.NO.getTypeNum();
        }
        else if(userArea){//gdpr on
            gdprConsent = GDPRConsentStatus.UNKWON.getTypeNum();
        }
        else{
            gdprConsent = GDPRConsentStatus.UNUSE.getTypeNum();
        }
        return gdprConsent;
    }

    public boolean isConsentObtain(){
        GDPRConsentStatus isConsent = getGdprConsent();

        if(isConsent == GDPRConsentStatus.YES || isConsent == GDPRConsentStatus.NO)
            return true;
        else
            return false;
    }

    /**
     * Stores 1 for true and 0 for false; no path here stores -1, so once set, the answer can only
     * flip between YES and NO.
     */
    public void setGdprConsent(boolean value){
        int savedGDPR = GDPRConsentStatus.UNKWON.getTypeNum();
        if(value){
            savedGDPR = GDPRConsentStatus.YES.getTypeNum();
        }else {
            savedGDPR = GDPRConsentStatus.NO.getTypeNum();
        }
        spu.setData("gdprConsent",savedGDPR);
    }

    public String getPRIVACYURL(){
        return "https://bidmad.net/privacy_policy.html";
    }
}
