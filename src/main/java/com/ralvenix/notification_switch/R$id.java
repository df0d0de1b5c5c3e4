/*
 * Holds integer identifiers for views, one static field per view name, so code can refer to views
 * by these constants.
 */
package com.ralvenix.notification_switch;

public abstract class R$id {
    public static int image_view = 0x7f09015f;
    public static int linear_layout = 0x7f0901ae;
    public static int text_view_confirm = 0x7f0902f6;
    public static int text_view_text = 0x7f0902fd;
    public static int text_view_time = 0x7f0902fe;
    public static int text_view_title = 0x7f0902ff;
}
