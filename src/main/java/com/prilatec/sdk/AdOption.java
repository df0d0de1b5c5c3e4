/*
 * Holds ad request options shared across the process through a lazily created instance: mute, a
 * child-directed flag, a user id, whether server-side callbacks are on, and a flag marking that
 * the user id changed.
 */
package com.prilatec.sdk;

public class AdOption {

    public static AdOption instance;
    public boolean useMute = false;
    public boolean isChildDirected = false;

    public String cuid = "";
    public boolean useServerSideCallback = false;
    public boolean isChangedUser = false;

    public static AdOption getInstance() {
        if(instance == null ) {
            instance = new AdOption();
        }

        return instance;
    }

    public boolean isUseMute() {
        return useMute;
    }

    public void setUseMute(boolean useMute) {
        this.useMute = useMute;
    }

    public boolean isChildDirected() {
        return isChildDirected;
    }

    public void setChildDirected(boolean childDirected) {
        isChildDirected = childDirected;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        // The flag is recomputed on every call: with server-side callbacks on, setting "a" then
        // "b" gives true and setting "b" again gives false; with them off it is always false.
        if (useServerSideCallback && !cuid.equals(this.cuid)) {
            this.isChangedUser = true;
        } else {
            this.isChangedUser = false;
        }
        this.cuid = cuid;
    }

    /**
     * Only the mute and child-directed flags return to defaults; the user id and callback settings
     * are kept.
     */
    public void reset() {
        this.useMute = false;
        this.isChildDirected = false;
    }

    public boolean getUseServerSideCallback() {
        return useServerSideCallback;
    }

    public void setUseServerSideCallback(boolean useServerSideCallback) {
        // Enabling this does not update isChangedUser until the next setCuid.
        this.useServerSideCallback = useServerSideCallback;
    }

    public boolean isChangedUser() {
        return isChangedUser;
    }

    @Override
    public String toString() {
        return "AdOption{" +
                "useMute=" + useMute +
                ", isChildDirected=" + isChildDirected +
                ", cuid='" + cuid + '\'' +
                ", useServerSideCallback=" + useServerSideCallback +
                ", isChangedUser=" + isChangedUser +
                '}';
    }
}
