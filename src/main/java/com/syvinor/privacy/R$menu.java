/*
 * Holds int ids of menu resources, each one passed where a menu is inflated; for example,
 * menu_main holds 2131623936.
 */
package com.syvinor.privacy;

public abstract class R$menu {
    public static int menu_main = 2131623936;
    public static int menu_message_detail = 2131623937;
    public static int menu_message_group = 2131623938;
    public static int menu_switch_add = 2131623940;
    public static int menu_switch_edit = 2131623941;
    public static int menu_switching = 2131623942;
    public static int menu_switching_profile = 2131623943;
}
