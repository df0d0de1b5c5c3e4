/*
 * Holds int ids of style and theme resources, used wherever a theme is applied or a view is styled
 * by id. Each id is a plain non-final int, read from this class when used.
 */
package com.syvinor.privacy;

public abstract class R$style {
    /**
     * AppTheme and AppTheme_EditText have adjacent ids, 2132017160 and 2132017161, but they are
     * separate styles; passing one where the other is expected still compiles, since both are
     * plain ints.
     */
    public static int AppTheme = 2132017160;
    public static int AppTheme_EditText = 2132017161;
    public static int BaseBottomSheetDialog = 2132017425;
    public static int BlueRadioButtonStyle = 2132017427;
    public static int BottomSheet = 2132017428;
    public static int BottomSheetDialogTheme = 2132017429;
    public static int ButtonNavigationTheme = 2132017430;
    public static int ImagePreviewToolbarSubTitle = 2132017452;
    public static int ImagePreviewToolbarTitle = 2132017453;
    public static int LockButtonTheme = 2132017454;
    public static int MaterialEditTextViewStyle = 2132017474;
    public static int SettingCategoryLabel = 2132017538;
    public static int SettingItemLabel = 2132017539;
    public static int SettingItemPadding = 2132017540;
    public static int SettingItemParent = 2132017541;
    public static int SplashTheme = 2132017587;
    public static int SwitchBottomDialogToolbarTitle = 2132017588;
    public static int SwitchStyle = 2132017589;
    public static int SwitcingItemParentStyle = 2132017590;
    public static int SwtichingAddItemAttributeLabel = 2132017591;
    public static int SwtichingAddItemLabel = 2132017592;
    public static int Theme_AppCompat_Translucent = 2132017738;
    public static int Toolbar_Theme = 2132017916;
    public static int Toolbar_TitleTheme = 2132017917;
    public static int Tutorial = 2132017919;
}
