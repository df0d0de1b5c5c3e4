/*
 * Layout ids of the framework's sample activity and fragment, for setContentView or
 * LayoutInflater.inflate.
 */
package com.ralvenix.framework;

public abstract class R$layout {
    public static int activity_sample=0x7f0c0025;
    public static int fragment_sample=0x7f0c0078;
}
