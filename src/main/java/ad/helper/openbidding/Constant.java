package ad.helper.openbidding;

/**
 * Version of this helper layer, sent with each entry as its obhversion.
 */
public class Constant {
    private static final String OBH_VERSION = "3.10.1";

    public static String getSDKVersion() {
        return OBH_VERSION;
    }
}
