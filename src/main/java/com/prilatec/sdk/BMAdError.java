/*
 * Turns a numeric error code into a message template. printMsg with arguments fills the
 * network-name and detail placeholders, logs the result and returns the same object, so creation
 * and logging chain in one expression, as in new BMAdError(301).printMsg(network, text). Codes not
 * listed get an empty message.
 */
package com.prilatec.sdk;

import com.prilatec.sdk.defined.ADS;

public class BMAdError {
    public int errorcode;
    public String msg;

    public BMAdError(int errorcode) {
        this.errorcode = errorcode;
        setMsgFormat(errorcode);
    }

    public BMAdError printMsg(String adnetworkName, String errorMsg) {
        // Replacement overwrites msg, so a second call finds no placeholders left and keeps the
        // first values.
        if (msg.contains("[Ad Network]")) {
            msg = msg.replace("[Ad Network]", ADS.getNetworkName(adnetworkName));
        }

        if (msg.contains("[detailed message]")) {
            msg = msg.replace("[detailed message]", errorMsg);
        }
        LogUtil.write_Log("ERRORINFO", "CODE = " + errorcode + ", MESSAGE = " + msg);
        return this;
    }

    /**
     * Logs the message as it stands; any unfilled placeholder stays as literal text.
     */
    public BMAdError printMsg() {
        LogUtil.write_Log("ERRORINFO", "ERRORCODE = " + errorcode + ", MESSAGE:" + msg);
        return this;
    }

    private void setMsgFormat(int errorcode) {
        // The local msg shadows the field and is copied into it after the switch.
        String msg = "";
        // Codes group as 100s for initialization, 110s and 120s for failed requests, 200 for
        // server communication and 300s for ad network initialization and load errors.
        switch (errorcode) {
            case 100:
                msg = "No SDK initialization was performed. Please Call SDK initialization when running the app.";
                break;
            case 101:
                msg = "Unregistered siteIdx. Please check siteidx again.";
                break;
            case 102:
                msg = "An error occurred during SDK initialization.";
                break;
            case 110:
                msg = "Ad request failed. Reason: There are no ads set in that zone.";
                break;
            case 111:
                msg = "Ad request failed. Reason: No ads.";
                break;
            case 112:
                msg = "Ad request failed. Reason: [Ad Network] SDK is not attached.";
                break;
            case 113:
                msg = "Ad request failed. Reason: Incorrect data [detailed message].";
                break;
            case 114:
                msg = "Ad request failed. Reason: All ads Weight no hit.";
                break;
            case 115:
                msg = "Ad request failed. Reason: wrong method invoke by Reflection. [detailed message].";
                break;
            case 120:
                msg = "Ad request failed. Reason: Ad Request Timeout.";
                break;
            case 121:
                msg = "Ad request failed. Reason: empty element.";
                break;
            case 200:
                msg = "An error occurred during server communication.";
                break;
            case 300:
                msg = "[Ad Network] initialization failure: [detailed message].";
                break;
            case 301:
                msg = "[Ad Network] Load Error: [detailed message].";
                break;
            // An unknown code leaves the empty string, so printMsg finds nothing to replace.
            default:
                break;
        }
        this.msg = msg;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }
}
