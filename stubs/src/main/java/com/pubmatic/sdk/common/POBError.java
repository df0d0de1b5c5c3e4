// Stand-in for PubMatic OpenWrap (not served): an error (1002 = no ads available).
package com.pubmatic.sdk.common;

public class POBError {
    public static final int NO_ADS_AVAILABLE = 1002;
    public static final int AD_NOT_READY = 2002;
    public static final int RENDER_ERROR = 4001;
    private final int code;
    private final String message;

    public POBError(int code, String message) { this.code = code; this.message = message; }

    /**
     * Lacks OpenWrap's getErrorMessage, so the message shows only through toString.
     */
    public int getErrorCode() { return code; }

    @Override
    public String toString() { return "POBError{errorCode=" + code + ", errorMessage='" + message + "'}"; }
}
