/*
 * Ids for the framework module's three drawables, resolved with ContextCompat.getDrawable.
 */
package com.ralvenix.framework;

public abstract class R$drawable {
    public static int ic_clear_text=0x7f0800f9;
    public static int shape_circle=0x7f080197;
    public static int shape_round_rect=0x7f080199;
}
