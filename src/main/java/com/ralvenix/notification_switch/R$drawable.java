/*
 * Holds integer resource identifiers for drawables, one static field each.
 */
package com.ralvenix.notification_switch;

public abstract class R$drawable {
    public static int ic_person_red = 0x7f08011d;
    public static int ic_person_white_24dp = 0x7f08011e;
    public static int ic_sms = 0x7f080131;
}
