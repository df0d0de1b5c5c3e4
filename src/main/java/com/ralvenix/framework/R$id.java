/*
 * View and other ids of the framework module, all of type 0x09. Field names equal the resource
 * names, so roundRect keeps its exact case.
 */
package com.ralvenix.framework;

public abstract class R$id {
    public static int bottom_navigation_view=0x7f090099;
    public static int circle=0x7f0900c3;
    public static int lay_down=0x7f09019e;
    public static int navigation_host_fragment=0x7f090213;
    public static int none=0x7f09021b;
    public static int pull_out=0x7f090259;
    public static int roundRect=0x7f09026b;
    public static int sample=0x7f090272;
    public static int toolbar=0x7f09030d;
}
