/*
 * Holds int ids of the four navigation graph resources, each in a non-final static field.
 */
package com.syvinor.privacy;

public abstract class R$navigation {
    public static int navigation_guide = 2131755008;
    public static int navigation_main = 2131755009;
    public static int navigation_splash = 2131755011;
    public static int navigation_tutorial = 2131755012;
}
