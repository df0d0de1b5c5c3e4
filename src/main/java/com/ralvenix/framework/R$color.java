/*
 * Named ids for the framework module's color resources. Each int is a resource id of type 0x06,
 * resolved to an ARGB value with Resources.getColor or ContextCompat.getColor.
 */
package com.ralvenix.framework;

public abstract class R$color {
    public static int amethyst=0x7f06001b;
    /**
     * black is an id, not a color. Passed straight to setBackgroundColor, 0x7f060024 would be read
     * as ARGB with alpha 0x7f, giving a half-transparent dark blue.
     */
    public static int black=0x7f060024;
    public static int blizzard_blue=0x7f060025;
    public static int carmine=0x7f060038;
    public static int cornflower_blue=0x7f060047;
    public static int dark_cerulean=0x7f060048;
    public static int gainsboro=0x7f06007f;
    public static int indigo=0x7f060087;
    public static int magic_mint=0x7f0601c9;
    public static int malibu=0x7f0601ca;
    public static int medium_aquamarine=0x7f060233;
    public static int midnight_blue=0x7f060236;
    public static int mustard=0x7f06026e;
    public static int nobel=0x7f06026f;
    public static int orient=0x7f060274;
    public static int peach=0x7f060275;
    public static int perano=0x7f060276;
    public static int picasso=0x7f060277;
    public static int radical_red=0x7f060286;
    public static int rajah=0x7f060287;
    public static int rich_gold=0x7f060288;
    public static int sundown=0x7f060290;
    public static int white=0x7f0602d5;
    public static int wisteria=0x7f0602d6;
    public static int yukon_gold=0x7f0602d7;
    public static int zambezi=0x7f0602d8;
}
