/*
 * Gives each layout resource an int id so that activities, fragments, dialogs, list items,
 * notifications and custom views can inflate it by field instead of by file name. The names group
 * by prefix (activity_, card_, dialog_, fragment_, item_, notification_, view_), but the prefix is
 * naming only, and every field is the same kind of plain int.
 */
package com.syvinor.privacy;

public abstract class R$layout {
    public static int activity_guide = 2131492896;
    public static int activity_main = 2131492898;
    public static int activity_reward = 2131492899;
    public static int activity_splash = 2131492902;
    public static int activity_tutorial = 2131492905;
    public static int card_empty_switch_message = 2131492917;
    public static int card_empty_switch_target = 2131492918;
    /**
     * Each bottom-sheet variant, covering confirm, options, colour, targets, profile, screen and
     * time, has its own layout id rather than one shared layout configured at runtime.
     */
    public static int dialog_bottom_confirm = 2131492941;
    public static int dialog_bottom_message_group_option = 2131492942;
    public static int dialog_bottom_select_color = 2131492943;
    public static int dialog_bottom_switch_activation_option = 2131492944;
    public static int dialog_bottom_switch_activation_status = 2131492945;
    public static int dialog_bottom_swtich_app_icon = 2131492946;
    public static int dialog_bottom_swtich_message_profile = 2131492947;
    public static int dialog_bottom_swtich_select_screen = 2131492948;
    public static int dialog_bottom_swtich_select_target = 2131492949;
    public static int dialog_bottom_target_app = 2131492950;
    public static int dialog_bottom_time = 2131492951;
    public static int dialog_gdpr = 2131492952;
    public static int dialog_lock = 2131492953;
    public static int dialog_read_only_chat_message = 2131492954;
    public static int dialog_reply_chat_message = 2131492955;
    public static int floating_chat_head = 2131492958;
    public static int fragment_guide = 2131492965;
    public static int fragment_lock = 2131492968;
    /**
     * fragment_main_message_detail and fragment_main_message_detail_preview_image are distinct ids
     * (2131492969 and 2131492970) despite the shared prefix, and the compiler cannot tell them
     * apart because both are plain ints.
     */
    public static int fragment_main_message_detail = 2131492969;
    public static int fragment_main_message_detail_preview_image = 2131492970;
    public static int fragment_main_message_group = 2131492971;
    public static int fragment_main_message_group_hidden = 2131492972;
    public static int fragment_main_setting = 2131492973;
    public static int fragment_main_setting_lock = 2131492974;
    public static int fragment_main_swtiching_add = 2131492975;
    public static int fragment_main_swtiching_group = 2131492976;
    public static int fragment_main_swtiching_guide = 2131492977;
    public static int fragment_main_swtiching_paid = 2131492978;
    public static int fragment_main_swtiching_purchase = 2131492979;
    public static int fragment_splash = 2131492985;
    public static int fragment_tutorial_main = 2131492986;
    public static int fragment_tutorial_page = 2131492987;
    public static int fragment_web = 2131492988;
    public static int item_advertisement_info = 2131492999;
    public static int item_circle_color = 2131493000;
    /**
     * Both the item_dialog_ and the item_message_detail_ sets have date, image, message and
     * send_message rows, so code inflating a row must pick the id that matches the row's kind; for
     * example, item_message_detail_date is 2131493008.
     */
    public static int item_dialog_message = 2131493001;
    public static int item_dialog_message_date = 2131493002;
    public static int item_dialog_message_image = 2131493003;
    public static int item_dialog_send_message = 2131493004;
    public static int item_dialog_target_message = 2131493005;
    public static int item_dialog_target_message_image = 2131493006;
    public static int item_edit_text = 2131493007;
    public static int item_message_detail_date = 2131493008;
    public static int item_message_detail_image = 2131493009;
    public static int item_message_detail_message = 2131493010;
    public static int item_message_detail_send_message = 2131493011;
    public static int item_message_group = 2131493012;
    public static int item_switch_target = 2131493013;
    public static int item_swtiching_group = 2131493014;
    public static int item_target_all_app = 2131493015;
    public static int item_target_app = 2131493016;
    public static int layout_main_test_setting = 2131493022;
    /**
     * There are two foreground-service notification layouts, a dark one at 2131493081 and a
     * default one at 2131493084, and the choice between them rests with the code that builds the
     * notification.
     */
    public static int notification_dark_foreground_service = 2131493081;
    public static int notification_foreground_service = 2131493084;
    public static int view_dialog_input_chat = 2131493222;
    /**
     * view_input_chat and view_input_chat_disabled are separate layouts, so showing the disabled
     * form by layout means inflating the other id rather than changing the first.
     */
    public static int view_input_chat = 2131493223;
    public static int view_input_chat_disabled = 2131493224;
    public static int view_lock = 2131493225;
    public static int view_password_indicator = 2131493226;
    public static int view_pin_code = 2131493227;
    public static int view_premium_banner = 2131493228;
    public static int view_premium_item = 2131493229;
    public static int view_reply_target = 2131493230;
    public static int view_setting_arrow_item = 2131493231;
    public static int view_setting_switch_item = 2131493232;
}
