/*
 * String ids of the framework module, sharing one ascending range with the common_resources string
 * class.
 */
package com.ralvenix.framework;

public abstract class R$string {
    public static int app_name=0x7f130034;
    public static int crash_toast_text=0x7f13005b;
    public static int empty=0x7f130065;
    public static int title_sample=0x7f130182;
}
