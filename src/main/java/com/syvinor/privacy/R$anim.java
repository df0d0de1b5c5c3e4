/*
 * Holds static int ids of animation resources; the fields are not final, so javac never inlines
 * their values into callers.
 */
package com.syvinor.privacy;

public abstract class R$anim {
    public static int nav_default_enter_anim = 2130772000;
    public static int nav_default_exit_anim = 2130772001;
    public static int nav_default_pop_enter_anim = 2130772002;
    public static int nav_default_pop_exit_anim = 2130772003;
    public static int shake_horizontal = 2130772004;
}
