/*
 * Lists the int ids of drawable resources, one public static field each, so code can name an image
 * or shape without writing a raw number. Background shapes, selectors, icons and tutorial or guide
 * images all sit in this one flat namespace. Each field is a plain non-final int, read from this
 * class at the moment it is used.
 */
package com.syvinor.privacy;

public abstract class R$drawable {
    /**
     * The bg_ and ic_ prefixes are only a naming habit; the class itself keeps backgrounds and
     * icons in one undivided list.
     */
    public static int bg_border_grey_rectangle = 2131230837;
    public static int bg_bottom_navigation = 2131230838;
    public static int bg_button_rounded_grey_rectangle = 2131230839;
    public static int bg_circle_checked = 2131230840;
    public static int bg_clear_text = 2131230841;
    public static int bg_gradient_progress = 2131230842;
    public static int bg_gradient_tutorial = 2131230843;
    public static int bg_red_circle_stroke_white = 2131230844;
    public static int bg_ring_blue = 2131230845;
    public static int bg_ring_grey = 2131230846;
    public static int bg_ring_red = 2131230847;
    public static int bg_round_confirm = 2131230848;
    public static int bg_round_dialog_message_input = 2131230849;
    public static int bg_round_message_input = 2131230850;
    public static int bg_round_message_input_disabled = 2131230851;
    public static int bg_rounded_blue_bubble = 2131230852;
    public static int bg_rounded_blue_rectangle = 2131230853;
    public static int bg_rounded_dark_gray_rectangle = 2131230854;
    public static int bg_rounded_grey_rectangle = 2131230855;
    public static int bg_rounded_red_circle = 2131230856;
    public static int bg_rounded_red_rectangle = 2131230857;
    public static int bg_rounded_transparent_rectangle = 2131230858;
    public static int bg_rounded_white_rectangle_16 = 2131230859;
    /**
     * The four bg_selector_arrow_ ids differ only in direction, and no field groups them, so code
     * that needs the arrow for a given direction must map that direction to one of the four values
     * itself.
     */
    public static int bg_selector_arrow_down = 2131230860;
    public static int bg_selector_arrow_left = 2131230861;
    public static int bg_selector_arrow_right = 2131230862;
    public static int bg_selector_arrow_up = 2131230863;
    public static int bg_selector_blue = 2131230864;
    public static int bg_selector_gray_white = 2131230865;
    public static int bg_selector_ring_blue = 2131230866;
    public static int bg_selector_ring_red = 2131230867;
    public static int bg_selector_send_message = 2131230868;
    public static int bg_splash = 2131230869;
    public static int bg_switch_item_text = 2131230870;
    public static int bg_swtich = 2131230871;
    public static int circle = 2131230890;
    public static int ic_add_white_24dp = 2131230926;
    public static int ic_app_launch = 2131230927;
    public static int ic_arrow_blue_right = 2131230928;
    public static int ic_arrow_change_icon = 2131230929;
    /**
     * Dialog arrows come in a blue set and a gray set with one id per direction, eight ids from
     * 2131230930 to 2131230937; changing an arrow's colour means reading the other set's field for
     * the same direction.
     */
    public static int ic_arrow_dialog_blue_down = 2131230930;
    public static int ic_arrow_dialog_blue_left = 2131230931;
    public static int ic_arrow_dialog_blue_right = 2131230932;
    public static int ic_arrow_dialog_blue_up = 2131230933;
    public static int ic_arrow_dialog_gary_up = 2131230934;
    public static int ic_arrow_dialog_gray_down = 2131230935;
    public static int ic_arrow_dialog_gray_left = 2131230936;
    public static int ic_arrow_dialog_gray_right = 2131230937;
    public static int ic_arrow_down = 2131230938;
    public static int ic_arrow_gray_down = 2131230940;
    public static int ic_arrow_gray_up = 2131230941;
    /**
     * Left arrows exist in blue, grey and red, with consecutive ids 2131230942 to 2131230944.
     */
    public static int ic_arrow_left_blue = 2131230942;
    public static int ic_arrow_left_grey = 2131230943;
    public static int ic_arrow_left_red = 2131230944;
    public static int ic_arrow_right = 2131230945;
    public static int ic_arrow_small_grey = 2131230946;
    public static int ic_arrow_small_grey_disabled = 2131230947;
    public static int ic_arrow_white_right = 2131230948;
    public static int ic_back_arrow = 2131230949;
    public static int ic_back_arrow_white = 2131230950;
    public static int ic_big_person = 2131230954;
    public static int ic_chat = 2131230955;
    public static int ic_chat_switching = 2131230956;
    public static int ic_check_blue = 2131230957;
    public static int ic_check_grey = 2131230958;
    public static int ic_check_white = 2131230959;
    /**
     * Apart from ic_circle_trash, the ic_circle_ fields come in off/on or gray/green pairs for
     * check, hide, mute and star. A toggle shows its state by choosing one id of a pair, for
     * example ic_circle_star_off 2131230966 or ic_circle_star_on 2131230967.
     */
    public static int ic_circle_check_gray = 2131230960;
    public static int ic_circle_check_green = 2131230961;
    public static int ic_circle_hide_off = 2131230962;
    public static int ic_circle_hide_on = 2131230963;
    public static int ic_circle_mute_off = 2131230964;
    public static int ic_circle_mute_on = 2131230965;
    public static int ic_circle_star_off = 2131230966;
    public static int ic_circle_star_on = 2131230967;
    public static int ic_circle_trash = 2131230968;
    public static int ic_clock = 2131230970;
    public static int ic_do_not_disturb_alt_black_24dp = 2131230973;
    public static int ic_email_white_24dp = 2131230974;
    public static int ic_empty_message = 2131230975;
    public static int ic_empty_switching = 2131230976;
    public static int ic_error = 2131230977;
    public static int ic_floating_logo = 2131230978;
    public static int ic_gray_delete = 2131230979;
    public static int ic_hide_list = 2131230980;
    public static int ic_image_black_24dp = 2131230981;
    public static int ic_intro = 2131230982;
    /**
     * This id is different from R$color.ic_launcher_background, and the two share only a name;
     * reading this class yields a drawable id, reading the other yields a color id.
     */
    public static int ic_launcher_background = 2131230985;
    public static int ic_launcher_folder_foreground = 2131230986;
    public static int ic_launcher_foreground = 2131230987;
    public static int ic_message_black_24dp = 2131230991;
    public static int ic_message_send = 2131230992;
    public static int ic_more = 2131230993;
    /**
     * Mute and star icons also exist outside the ic_circle_ set as plain off/on pairs, so the same
     * state can be drawn in either style depending on which pair a caller reads.
     */
    public static int ic_mute_off = 2131230998;
    public static int ic_mute_on = 2131230999;
    public static int ic_notifications_black_24dp = 2131231000;
    public static int ic_pencel = 2131231002;
    public static int ic_person = 2131231003;
    public static int ic_person_black_24dp = 2131231004;
    public static int ic_play_arrow_black_24dp = 2131231007;
    public static int ic_plus = 2131231008;
    /**
     * Premium artwork is split into logo and text, each with an off id and an on id, which gives
     * four fields from 2131231009 to 2131231012.
     */
    public static int ic_premium_logo_off = 2131231009;
    public static int ic_premium_logo_on = 2131231010;
    public static int ic_premium_text_off = 2131231011;
    public static int ic_premium_text_on = 2131231012;
    public static int ic_profile_none = 2131231013;
    public static int ic_profile_off = 2131231014;
    public static int ic_question = 2131231015;
    public static int ic_red_circle_cancle = 2131231016;
    public static int ic_send_gray_plane = 2131231017;
    public static int ic_send_plane = 2131231018;
    public static int ic_setting = 2131231019;
    public static int ic_settings_black_24dp = 2131231020;
    public static int ic_small_cancel = 2131231021;
    public static int ic_small_logo = 2131231022;
    public static int ic_small_notification_mute = 2131231023;
    public static int ic_small_star = 2131231024;
    public static int ic_splash = 2131231026;
    public static int ic_star_off = 2131231027;
    public static int ic_star_on = 2131231028;
    public static int ic_swap_horiz_black_24dp = 2131231029;
    public static int ic_swap_horiz_white_24dp = 2131231030;
    public static int ic_switch_app_icon = 2131231031;
    public static int ic_switch_folder_icon = 2131231032;
    public static int ic_switch_timer = 2131231033;
    /**
     * ic_switching, ic_switching_off and ic_switching_on are three distinct ids, so a third icon
     * exists alongside the off/on pair.
     */
    public static int ic_switching = 2131231034;
    public static int ic_switching_off = 2131231035;
    public static int ic_switching_on = 2131231036;
    public static int ic_team_profile = 2131231037;
    public static int ic_trash = 2131231038;
    public static int ic_trial_time_extend = 2131231039;
    /**
     * The guide images are numbered 1 to 2 and the tutorial images 1 to 5, with consecutive ids
     * (2131231049 to 2131231053 for the tutorial). No array collects them, so code that turns a
     * page number into an image has to map it to these fields itself.
     */
    public static int img_switch_guide_1 = 2131231047;
    public static int img_switch_guide_2 = 2131231048;
    public static int img_tutorial_1 = 2131231049;
    public static int img_tutorial_2 = 2131231050;
    public static int img_tutorial_3 = 2131231051;
    public static int img_tutorial_4 = 2131231052;
    public static int img_tutorial_5 = 2131231053;
    public static int recycler_divider_empty = 2131231124;
}
