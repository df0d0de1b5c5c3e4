/*
 * Pairs arrays of attribute ids with index constants, where each Name_attr field is a position in
 * the array Name; for example, LockView_normal_text = 1 selects LockView[1] = 2130969447.
 */
package com.syvinor.privacy;

public abstract class R$styleable {
    public static int LockView_incorrect_text = 0;
    public static int LockView_normal_text = 1;
    public static int PremiumItemView_item_button_color = 0;
    public static int PremiumItemView_item_button_text = 1;
    public static int PremiumItemView_item_description = 2;
    public static int PremiumItemView_item_description_text = 3;
    public static int PremiumItemView_item_label = 4;
    public static int PremiumItemView_item_label_color = 5;
    public static int SettingArrowView_arrow_label = 0;
    public static int SettingSwitchView_switch_label = 0;
    /**
     * The index constants stay correct only while each array keeps its order and length;
     * PremiumItemView holds six entries, so indices 0 to 5 stay in range.
     */
    public static int[] LockView = {2130969141, 2130969447};
    public static int[] PremiumItemView = {2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193};
    public static int[] SettingArrowView = {2130968644};
    public static int[] SettingSwitchView = {2130969702};
}
