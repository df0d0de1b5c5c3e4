// Stand-in for the Vungle SDK 6 (not served): an SDK error with its code (NO_SERVE = 1 is no-fill).
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;
    public static final int PLACEMENT_NOT_FOUND = 4;
    public static final int AD_UNABLE_TO_PLAY = 10;
    public static final int VUNGLE_NOT_INTIALIZED = 9;
    public static final int INCORRECT_APP_ID = 16;
    private final int code;

    public VungleException(int code) { super("Vungle error " + code); this.code = code; }

    public int getExceptionCode() { return code; }
}
