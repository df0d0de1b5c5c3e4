package com.prilatec.sdk;

/**
 * Name parts of the adapter classes found by reflection:
 * NETWORK_ADAPTER + "." + network package + "." + ad type + network name + "Adapter". The package
 * of a network is its constant name in lower case.
 */
public class ReflectionFactor {

    public enum PackageName {
        NETWORK_ADAPTER("com.prilatec.sdk.adapter");

        public final String VALUE;

        PackageName(String value) {
            VALUE = value;
        }
    }

    public enum AdTypeName {
        BANNER("AdView"),
        INTERSTITIAL("Interstitial"),
        REWARD("Reward"),
        NATIVEAD("Native"),
        APPOPEN("AppOpen");

        public final String VALUE;

        AdTypeName(String value) {
            VALUE = value;
        }
    }

    public enum ClassNameNetwork {
        ADMOB("AdMob"),
        ADMANAGER("AdManager"),
        ADCOLONY("AdColony"),
        COUPANG("Coupang"),
        PUBMATIC("PubMatic"),
        UNITYADS("UnityAds"),
        VUNGLE("Vungle"),
        PANGLE("Pangle");

        public final String VALUE;

        ClassNameNetwork(String value) {
            VALUE = value;
        }
    }
}
