/*
 * Defines the int ids that name individual views, menu items and navigation actions or
 * destinations, and code finds a view or picks a navigation step by one of these values. All ids
 * live in one namespace, so a generic name such as text_view is a single value wherever it is
 * used.
 */
package com.syvinor.privacy;

public abstract class R$id {
    /**
     * Each action_ id and the destination id that shares its suffix are separate values, for
     * example action_setting_faq 2131296335 and setting_faq 2131296910.
     */
    public static int action_confirm = 2131296320;
    public static int action_hidden_message = 2131296324;
    public static int action_image_preview = 2131296326;
    public static int action_lock = 2131296327;
    public static int action_message_detail = 2131296330;
    public static int action_password_input = 2131296334;
    public static int action_setting_faq = 2131296335;
    public static int action_setting_policy_privacy = 2131296336;
    public static int action_setting_purchase = 2131296337;
    public static int action_setting_terms = 2131296338;
    public static int action_switching_add = 2131296339;
    public static int action_switching_add_guide = 2131296340;
    public static int action_switching_edit = 2131296341;
    public static int action_switching_guide = 2131296342;
    public static int action_switching_paid = 2131296343;
    public static int action_switching_purchase = 2131296344;
    public static int ad_view_area = 2131296350;
    public static int advertisement_layout = 2131296371;
    public static int appbar = 2131296382;
    public static int barrier = 2131296401;
    public static int bottom_navigation_view = 2131296409;
    public static int button = 2131296427;
    public static int card_view = 2131296436;
    public static int confrim = 2131296462;
    public static int edit_text = 2131296535;
    public static int floating_button = 2131296565;
    public static int floating_button_add = 2131296566;
    /**
     * The numbered dot ids have consecutive values: 2131296567 to 2131296570 for the four
     * floating-button dots and 2131296610 to 2131296614 for the five image-view dots. Code that
     * touches every dot must list each field, because no array holds them.
     */
    public static int floating_button_dot_1 = 2131296567;
    public static int floating_button_dot_2 = 2131296568;
    public static int floating_button_dot_3 = 2131296569;
    public static int floating_button_dot_4 = 2131296570;
    public static int image_view = 2131296607;
    public static int image_view_app_icon = 2131296608;
    public static int image_view_delete = 2131296609;
    public static int image_view_dot_1 = 2131296610;
    public static int image_view_dot_2 = 2131296611;
    public static int image_view_dot_3 = 2131296612;
    public static int image_view_dot_4 = 2131296613;
    public static int image_view_dot_5 = 2131296614;
    public static int image_view_down = 2131296615;
    public static int image_view_hide = 2131296616;
    public static int image_view_logo = 2131296617;
    public static int image_view_mute = 2131296618;
    public static int image_view_profile = 2131296619;
    public static int image_view_read_all = 2131296620;
    public static int image_view_star = 2131296621;
    public static int image_view_swtiching = 2131296622;
    public static int image_view_target = 2131296623;
    public static int image_view_text = 2131296624;
    public static int image_view_up = 2131296625;
    public static int line = 2131296682;
    public static int linear_layout = 2131296686;
    public static int linear_layout_bottom = 2131296687;
    public static int linear_layout_container = 2131296688;
    public static int lock = 2131296694;
    public static int lock_view = 2131296695;
    public static int main = 2131296699;
    public static int message = 2131296730;
    public static int message_detail = 2131296732;
    public static int message_detail_image_preview = 2131296733;
    /**
     * Favourite and mute ids come as off/on pairs, for example message_favourite_off 2131296734
     * and message_favourite_on 2131296735, so each state has its own id to match against.
     */
    public static int message_favourite_off = 2131296734;
    public static int message_favourite_on = 2131296735;
    public static int message_hidden = 2131296736;
    public static int message_mute_off = 2131296737;
    public static int message_mute_on = 2131296738;
    public static int navigation_host_fragment = 2131296787;
    public static int password_indicator = 2131296817;
    /**
     * The four premium_ ids (2131296844 to 2131296847) are separate values, and telling the
     * choices apart means comparing against each one.
     */
    public static int premium_3months = 2131296844;
    public static int premium_month = 2131296845;
    public static int premium_try = 2131296846;
    public static int premium_year = 2131296847;
    public static int progress_bar = 2131296851;
    public static int recycler_view = 2131296861;
    public static int remote_container = 2131296862;
    public static int setting = 2131296909;
    public static int setting_faq = 2131296910;
    public static int setting_paid = 2131296911;
    public static int setting_password_confirm = 2131296912;
    public static int setting_password_input = 2131296913;
    public static int setting_policy_privacy = 2131296914;
    public static int setting_purchase = 2131296915;
    public static int setting_terms = 2131296916;
    public static int splash = 2131296939;
    public static int switch_view = 2131296963;
    public static int switching = 2131296964;
    public static int switching_add = 2131296965;
    public static int switching_delete = 2131296966;
    public static int switching_edit = 2131296967;
    public static int switching_guide = 2131296968;
    public static int switching_paid = 2131296969;
    public static int switching_purchase = 2131296970;
    public static int switching_trial_time = 2131296971;
    public static int text_input_layout = 2131297000;
    public static int text_view = 2131297002;
    /**
     * text_view_0 to text_view_9 hold ten consecutive ids from 2131297003 to 2131297012. While the
     * values stay consecutive, subtracting text_view_0 gives the suffix digit; for example,
     * 2131297007 minus 2131297003 is 4, which is text_view_4.
     */
    public static int text_view_0 = 2131297003;
    public static int text_view_1 = 2131297004;
    public static int text_view_2 = 2131297005;
    public static int text_view_3 = 2131297006;
    public static int text_view_4 = 2131297007;
    public static int text_view_5 = 2131297008;
    public static int text_view_6 = 2131297009;
    public static int text_view_7 = 2131297010;
    public static int text_view_8 = 2131297011;
    public static int text_view_9 = 2131297012;
    public static int text_view_clear = 2131297013;
    public static int text_view_content = 2131297015;
    public static int text_view_description = 2131297016;
    public static int text_view_label = 2131297017;
    public static int text_view_left = 2131297018;
    public static int text_view_message = 2131297019;
    public static int text_view_right = 2131297020;
    public static int text_view_time = 2131297022;
    public static int text_view_title = 2131297023;
    public static int time_picker = 2131297032;
    public static int toolbar = 2131297037;
    public static int view_pager = 2131297373;
    public static int web_view = 2131297384;
}
