/*
 * Holds the SDK's shared constants: one string key per ad network, a lookup from key back to a
 * readable label, and several enums that each pair a constant with a fixed string, and for ad
 * types a numeric code. The strings serve as log types, error labels, load-state values,
 * request-mode codes and activity class names. InterstitialModule, for example, compares its
 * loadStatus against LOADSTATUS names, sends LOGTYPE names with its logs and checks the
 * AD_GOOGLE_ADMOB_OB key before choosing an adapter.
 */
package com.prilatec.sdk.defined;

public class ADS
{
    // 애드온 어댑터 추가시 추가 필수
    // 네트워크별 KEY
    public final static String AD_HOUSE = "HOUSE";

    public final static String AD_ADOP = "2d4833cf-330b-11e8-bbc3-02c31b446301";       // ADOP
    public final static String AD_ADOP_REWARD_NEW = "ee5efa3b-6dd9-11ec-8e02-021baddf8c08";       // ADOP
    public final static String AD_GOOGLE_ADMOB = "ce56da00-1a18-11e9-9ed2-02c31b446301"; //애드몹
    public final static String AD_GOOGLE_ADMOB_OB = "e2678be7-2fbf-11ec-8e02-021baddf8c08"; //애드몹 OBH
    public final static String AD_APPLOVIN = "b45c4d16-fa13-11e9-9e1d-02c31b446301"; //앱러빈
    public final static String AD_UNITYADS = "2e88609b-d916-11e9-9e1d-02c31b446301"; //유니티애드
    public final static String AD_ADCOLONY = "e0d7c94e-d391-11e9-9e1d-02c31b446301"; //애드콜로니
    public final static String AD_VUNGLE = "1e1947d2-eff2-11e9-9e1d-02c31b446301"; //벙글
    public final static String AD_MOBON = "259737b6-b23d-11e7-8214-02c31b446301"; //모본
    public final static String AD_ADPIE = "c7923801-a94e-11ea-8e02-021baddf8c08"; //애드파이
    public final static String AD_IRONSOURCE = "defa83bc-d2e0-11ea-8e02-021baddf8c08"; //ironsoure
    public final static String AD_ADFIT = "5e0ce4ec-57ec-4dbd-9703-dc330d027c40"; //adfit
    public final static String AD_PANGLE = "640ab9f2-d8b8-11eb-8e02-021baddf8c08"; //pangle
    public final static String AD_FYBER = "b0745bea-6069-11eb-8e02-021baddf8c08"; //fyber
    public final static String AD_TEADS = "Teads"; //teads
    public final static String AD_PUBMATIC = "ec4a2c71-58c8-11ed-a117-026864a21938"; //pubmatic
    public final static String AD_GOOGLE_ADMANAGER = "41350b05-4415-44b2-8e17-b5fe52d1bd6e"; //Google AdMnager
    public final static String AD_COUPANG = "d34710de-0e82-11ee-bb90-026864a21938"; //Coupang

    /**
     * Matches the key against every network constant with a string switch and returns the fixed
     * label for that key. A null key throws NullPointerException, because switching on a null
     * String does. Keys not listed fall through to the default branch.
     */
    public static String getNetworkName(String adsYK)
    {
        String adsName = "";

        switch (adsYK)
        {
            case AD_ADOP:
                adsName = "ADOP";
                break;
            case AD_ADOP_REWARD_NEW:
                adsName = "ADOP REWARD NEW";
                break;
            case AD_GOOGLE_ADMOB:
                adsName = "Google AdMob";
                break;
            case AD_GOOGLE_ADMOB_OB:
                adsName = "Google AdMob OB";
                break;
            case AD_APPLOVIN:
                adsName = "AppLovin";
                break;
            case AD_UNITYADS:
                adsName = "UnityAds";
                break;
            case AD_ADCOLONY:
                adsName = "AdColony";
                break;
            case AD_VUNGLE:
                adsName = "Vungle";
                break;
            case AD_MOBON:
                adsName = "Mobon";
                break;
            case AD_ADPIE:
                adsName = "Adpie";
                break;
            case AD_IRONSOURCE:
                adsName = "Ironsource";
                break;
            case AD_ADFIT:
                adsName = "Adfit";
                break;
            case AD_PANGLE:
                adsName = "Pangle";
                break;
            case AD_FYBER:
                adsName = "Fyber";
                break;
            case AD_TEADS:
                adsName = "Teads";
                break;
            case AD_PUBMATIC:
                adsName = "PubMatic";
                break;
            case AD_GOOGLE_ADMANAGER:
                adsName = "Google Ad Manager";
                break;
            case AD_COUPANG:
                adsName = "Coupang";
                break;
            default:
                // An unknown key is returned as it was given, so a log still shows some value;
                // only the empty string becomes "none". For example, "" gives "none" and "abc"
                // gives "abc".
                adsName = (adsYK.isEmpty() == true) ? "none" : adsYK;
                break;
        }
        return adsName;
    }

    /**
     * Each constant carries the lowercase event string that InterstitialModule passes as the log
     * type to ConnectionUtil.send_Log. That module uses the req, load, show, fail and noshow
     * values.
     */
    public enum LOGTYPE { //log 종류
        TYPE_REQ("req"),
        TYPE_NOFILL("nofill"),
        TYPE_LOAD("load"),
        TYPE_SHOW("show"),
        TYPE_CLICK("click"),
        TYPE_COMPLETE("complete"),
        TYPE_SKIP("skip"),
        TYPE_FAIL("fail"),
        TYPE_HOUSE("house"),
        TYPE_NOSHOW("noshow"),;

        public String name;

        private LOGTYPE(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Each constant carries a label: four of them are exception class names, and the last is a
     * consent label.
     */
    public enum ADIDSTATUS { //error
        IO("IOException"),
        NOTAVAILABLE("GooglePlayServicesNotAvailableException"),
        REPAIRABLE("GooglePlayServicesRepairableException"),
        EXCEPTION("Exception"),
        GDPR("GDPRNOTCONSENT"),
        ;

        public String name;

        private ADIDSTATUS(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Each ad kind is paired with a lowercase name and a numeric code from 1 to 5.
     * InterstitialModule passes the name of TYPE_INTERSTITIAL, "interstitial", to send_Log and to
     * AdWeight.
     */
    public enum ADTYPE { //광고 종류
        TYPE_BANNER("banner", 1),
        TYPE_INTERSTITIAL("interstitial", 2),
        TYPE_REWARD("reward", 3),
        TYPE_NATIVE("native", 4),
        TYPE_APPOPEN("appopen", 5),

        ;

        public String name;
        public int code;

        private ADTYPE(String name, int code) {
            this.name = name;
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * InterstitialModule compares these strings with equals. load moves it from IDLE to LOADING,
     * loadAd moves it to LOADED, and showAd, or the end of a waterfall in which every entry
     * failed, moves it back to IDLE.
     */
    public enum LOADSTATUS { //광고 로드상태
        IDLE("idle"),
        LOADING("loading"),
        LOADED("loaded"),;

        public String name;

        private LOADSTATUS(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Single-letter codes for the two request modes named in the comment above.
     */
    public enum COMPASSADTYPE { //광고 요청 방식 (워터폴/비딩)
        WARTERFALL("v"),
        BIDDING("b"),
        ;

        public String name;

        private COMPASSADTYPE(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Fully qualified activity class names, kept only as string data; nothing in this file loads
     * or checks them.
     */
    public enum CLASS { //광고 Activity 클래스명
        GOOGLE("com.google.android.gms.ads.AdActivity"),
        ADOP("com.prilatec.sdk.interstitial.InterstitialAdopActivity"),
        ADOPREWARD("com.prilatec.sdk.reward.atom.RewardAdopActivity"),
        ADOPREWARDNEW("com.prilatec.sdk.reward.adop.RewardAtomActivity"),
        ADPIE_I("com.gomfactory.adpie.sdk.InterstitialActivity"),
        ADPIE_R("com.gomfactory.adpie.sdk.videoads.VideoFullScreenActivity"),
        ADCOLONY("com.adcolony.sdk.AdColonyInterstitialActivity"),
        UNITY("com.unity3d.services.ads.adunit.AdUnitActivity"),
        APPLOVIN("com.applovin.sdk.AppLovinWebViewActivity")

        ;

        public String name;

        private CLASS(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }
}
