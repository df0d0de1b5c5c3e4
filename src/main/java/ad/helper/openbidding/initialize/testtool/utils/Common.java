/*
 * Maps network identifier strings to readable network names. TargetName holds one display string
 * per network, and getNetworkName switches on an incoming key and returns the matching TargetName
 * value. Unknown keys are returned unchanged, and an empty key becomes "none", so callers always
 * get a printable label for any non-null key.
 */
package ad.helper.openbidding.initialize.testtool.utils;

public class Common {
    public enum TargetName {
        /**
         * Each constant body is an anonymous subclass and cannot use the private field through
         * this, so it reads it through the qualified constant name, which Java allows because the
         * body is nested inside TargetName.
         */
        ADMOB("GoogleAdMob"){
            @Override
            public String getValue(){return TargetName.ADMOB.value;}
        },
        ADMANAGER("GoogleAdManager"){
            @Override
            public String getValue(){return TargetName.ADMANAGER.value;}
        },
        ADCOLONY("AdColony"){
            @Override
            public String getValue(){return TargetName.ADCOLONY.value;}
        },
        APPLOVIN("Applovin"){
            @Override
            public String getValue(){return TargetName.APPLOVIN.value;}
        },
        IRONSOURCE("IronSource"){
            @Override
            public String getValue(){return TargetName.IRONSOURCE.value;}
        },
        UNITYADS("UnityAds"){
            @Override
            public String getValue(){return TargetName.UNITYADS.value;}
        },
        VUNGLE("Vungle"){
            @Override
            public String getValue(){return TargetName.VUNGLE.value;}
        },
        ADFIT("Adfit"){
            @Override
            public String getValue(){return TargetName.ADFIT.value;}
        },
        ADOPEX("AdopEx"){
            @Override
            public String getValue(){return TargetName.ADOPEX.value;}
        },
        ADOP("Adop"){
            @Override
            public String getValue(){return TargetName.ADOP.value;}
        },
        ATOM("Atom"){
            @Override
            public String getValue(){return TargetName.ATOM.value;}
        },
        ADPIE("Adpie"){
            @Override
            public String getValue(){return TargetName.ADPIE.value;}
        },
        FYBER("Fyber"){
            @Override
            public String getValue(){return TargetName.FYBER.value;}
        },
        PANGLE("Pangle"){
            @Override
            public String getValue(){return TargetName.PANGLE.value;}
        },
        PUBMATIC("PubMatic"){
            @Override
            public String getValue(){return TargetName.PUBMATIC.value;}
        },
        MOBON("Mobon"){
            @Override
            public String getValue(){return TargetName.MOBON.value;}
        },
        COUPANG("Coupang"){
            @Override
            public String getValue(){return TargetName.COUPANG.value;}
        };
        /**
         * Set once per constant by the constructor; getValue is the only way callers read it.
         */
        private final String value;
        TargetName(String value){
            this.value = value;
        }
        /**
         * Abstract, so every constant must supply its own body; adding a constant without one
         * fails to compile.
         */
        public abstract String getValue();
    }

    /**
     * ADOPEX has no case here, so no key is ever translated to its value.
     */
    public static String getNetworkName(String key){
        // String switch matches by exact, case-sensitive equality, and a null key throws
        // NullPointerException before any case is tested.
        switch(key){
            case "ce56da00-1a18-11e9-9ed2-02c31b446301": //AdMob
                key = TargetName.ADMOB.getValue();
                break;
            case "41350b05-4415-44b2-8e17-b5fe52d1bd6e": //AdManager
                key = TargetName.ADMANAGER.getValue();
                break;
            case "e0d7c94e-d391-11e9-9e1d-02c31b446301": //AdColony
                key = TargetName.ADCOLONY.getValue();
                break;
            case "b45c4d16-fa13-11e9-9e1d-02c31b446301": //AppLovin
                key = TargetName.APPLOVIN.getValue();
                break;
            case "defa83bc-d2e0-11ea-8e02-021baddf8c08": //IronSource
                key = TargetName.IRONSOURCE.getValue();
                break;
            case "2e88609b-d916-11e9-9e1d-02c31b446301": //Unity
                key = TargetName.UNITYADS.getValue();
                break;
            case "1e1947d2-eff2-11e9-9e1d-02c31b446301": //Vungle
                key = TargetName.VUNGLE.getValue();
                break;
            case "5e0ce4ec-57ec-4dbd-9703-dc330d027c40": //Adfit
                key = TargetName.ADFIT.getValue();
                break;
            case "2d4833cf-330b-11e8-bbc3-02c31b446301": //Adop
                key = TargetName.ADOP.getValue();
                break;
            case "ee5efa3b-6dd9-11ec-8e02-021baddf8c08": //Atom
                key = TargetName.ATOM.getValue();
                break;
            case "ec4a2c71-58c8-11ed-a117-026864a21938": //PubMatic
                key = TargetName.PUBMATIC.getValue();
                break;
            case "c7923801-a94e-11ea-8e02-021baddf8c08": //Adpie
                key = TargetName.ADPIE.getValue();
                break;
            case "b0745bea-6069-11eb-8e02-021baddf8c08": //Fyber
                key = TargetName.FYBER.getValue();
                break;
            case "259737b6-b23d-11e7-8214-02c31b446301": //Mobon
                key = TargetName.MOBON.getValue();
                break;
            case "640ab9f2-d8b8-11eb-8e02-021baddf8c08": //Pangle
                key = TargetName.PANGLE.getValue();
                break;
            case "d34710de-0e82-11ee-bb90-026864a21938": //COUPANG
                key = TargetName.COUPANG.getValue();
                break;
            default:
                // Unmatched keys pass through as given: "" becomes "none", while an unknown id
                // such as "abc" comes back as "abc".
                key = key.isEmpty() ? "none" : key;
                break;
        }
        return key;
    }

}
