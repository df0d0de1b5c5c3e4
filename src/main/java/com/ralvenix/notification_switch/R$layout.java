/*
 * Holds integer identifiers for layout resources, one static field per layout, so code can refer
 * to a layout by constant.
 */
package com.ralvenix.notification_switch;

public abstract class R$layout {
    public static int activity_error = 0x7f0c001f;
    public static int notification_dark_left_icon = 0x7f0c00da;
    public static int notification_dark_right_icon = 0x7f0c00db;
    public static int notification_white_left_icon = 0x7f0c00ea;
    public static int notification_white_right_icon = 0x7f0c00eb;
}
