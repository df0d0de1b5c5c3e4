/*
 * Maps each color resource name to an int id, and callers pass that id to a resource lookup to get
 * the actual color. The fields are non-final statics, so every use reads the current value from
 * this class rather than a constant copied into the caller at compile time.
 */
package com.syvinor.privacy;

public abstract class R$color {
    public static int black = 2131099684;
    public static int blue = 2131099686;
    public static int blue1 = 2131099687;
    public static int colorAccent = 2131099705;
    public static int colorPrimary = 2131099706;
    public static int colorPrimaryDark = 2131099707;
    public static int dark_grey = 2131099721;
    public static int disabled_gray = 2131099764;
    public static int font_color_black = 2131099768;
    public static int font_color_blue = 2131099769;
    public static int font_color_blue1 = 2131099770;
    public static int font_color_grey = 2131099771;
    public static int font_color_red = 2131099772;
    public static int gray = 2131099776;
    /**
     * Shares its name with R$drawable.ic_launcher_background but holds a different id (2131099780
     * against 2131230985), so the class a caller reads from decides which resource it means.
     */
    public static int ic_launcher_background = 2131099780;
    public static int ic_launcher_folder_background = 2131099781;
    public static int image_preview_toolbar_background = 2131099782;
    public static int message_text_color_black = 2131100212;
    public static int message_title_color_black = 2131100213;
    public static int orange = 2131100275;
    public static int setting_category_grey_background = 2131100303;
    public static int transparent = 2131100315;
    public static int tutorial_dot_disabled = 2131100370;
    public static int tutorial_dot_enabeld = 2131100371;
    public static int unchked_grey = 2131100372;
    public static int white = 2131100373;
}
