/*
 * Gives each string of the shared resources module a named int id, which callers pass to
 * Context.getString or a view setter. Its ids and those of com.ralvenix.framework.R$string form
 * one sequence that rises with the names in character order. Uppercase sorts before lowercase,
 * which is why A0001 to A0005 get the lowest values. The fields are static but not final, so Java
 * reads them at run time and none can serve as a switch case label.
 */
package com.ralvenix.common_resources;

/**
 * Each field holds a string resource id, not the text. Read it with Context.getString or
 * Resources.getString, and never show the int itself. Lookup is by value, and field order does not
 * follow value order. The A0001 to A0005 fields hold the lowest values, 0x7f130000 to 0x7f130004,
 * yet sit mid-list. The ids share one range with com.ralvenix.framework.R$string, so values here must
 * never collide with that class. For example, 0x7f130034 (app_name there) is skipped between
 * all_apps at 0x7f130030 and cancel at 0x7f13003b here.
 */
public abstract class R$string {
    /**
     * An id splits into the 0x7f package, the 0x13 type and a 16-bit entry index. For example,
     * additional_activation_time is entry 0x0024 of the string type.
     */
    public static int additional_activation_time=0x7f130024;
    public static int additional_activation_time_3_hour=0x7f130025;
    /**
     * Entries 0x0026 to 0x0028 fall between this field and the one above, so an id cannot be found
     * by adding an offset to a neighbour.
     */
    public static int adop_app_key=0x7f130029;
    public static int adop_banner_100=0x7f13002a;
    /**
     * Each _test field sits one entry above its partner, for example adop_banner_100 at 0x7f13002a
     * and adop_banner_100_test at 0x7f13002b. The caller picks which one to use.
     */
    public static int adop_banner_100_test=0x7f13002b;
    public static int adop_banner_50=0x7f13002c;
    public static int adop_banner_50_test=0x7f13002d;
    public static int adop_reward=0x7f13002e;
    public static int adop_reward_test=0x7f13002f;
    public static int all_apps=0x7f130030;
    public static int app_has_stopped=0x7f130032;
    public static int app_icon_change=0x7f130033;
    public static int cancel=0x7f13003b;
    public static int change=0x7f13003d;
    public static int change_app_icon_text=0x7f13003e;
    public static int chat_screen=0x7f130042;
    /**
     * In character order the uppercase 'A' comes before every lowercase name, so A0001 takes entry
     * 0x0000 even though it is listed after chat_screen.
     */
    public static int A0001=0x7f130000;
    public static int A0002=0x7f130001;
    public static int A0003=0x7f130002;
    public static int A0004=0x7f130003;
    public static int A0005=0x7f130004;
    /**
     * complete resumes the name order after chat_screen, jumping from 0x7f130042 to 0x7f130057.
     */
    public static int complete=0x7f130057;
    public static int confirm=0x7f130058;
    /**
     * The framework's crash_toast_text takes 0x7f13005b, just below create_profile, because
     * "crash" sorts before "create".
     */
    public static int create_profile=0x7f13005c;
    public static int delete=0x7f130062;
    public static int disguise_screen=0x7f130063;
    public static int do_try=0x7f130064;
    /**
     * empty_message_sub_text (0x66) comes before empty_message_text (0x67) because 's' sorts
     * before 't'. The framework's empty takes 0x65, just before both.
     */
    public static int empty_message_sub_text=0x7f130066;
    public static int empty_message_text=0x7f130067;
    public static int empty_switch_sub_text=0x7f130068;
    public static int empty_switch_text=0x7f130069;
    public static int end_time=0x7f13006a;
    public static int error_screen=0x7f13006c;
    public static int exposed=0x7f13006e;
    public static int faq=0x7f13007a;
    public static int favourite_off=0x7f13007c;
    public static int favourite_on=0x7f13007d;
    public static int file=0x7f13007f;
    public static int floating_app_launch=0x7f130083;
    public static int floating_button=0x7f130084;
    public static int floating_permission_request_text=0x7f130085;
    public static int foreground_service_notification_text=0x7f130087;
    public static int free_trial=0x7f130088;
    public static int free_trial_description=0x7f130089;
    /**
     * gdpr_consent_button_agree through gdpr_consent_title run from 0x7f13008b to 0x7f130091 with
     * no gaps. Refer to each field by name rather than counting up from text_1.
     */
    public static int gdpr_consent_button_agree=0x7f13008b;
    public static int gdpr_consent_button_disagree=0x7f13008c;
    public static int gdpr_consent_text_1=0x7f13008d;
    public static int gdpr_consent_text_2=0x7f13008e;
    public static int gdpr_consent_text_3=0x7f13008f;
    public static int gdpr_consent_text_4=0x7f130090;
    public static int gdpr_consent_title=0x7f130091;
    public static int general=0x7f130092;
    public static int hidden=0x7f130098;
    public static int inactive=0x7f13009b;
    public static int incorrect_password=0x7f13009c;
    public static int infinity_activation=0x7f13009d;
    public static int information=0x7f13009e;
    public static int input_again_password=0x7f13009f;
    public static int input_new_password=0x7f1300a0;
    public static int input_password=0x7f1300a1;
    public static int landing_playstore=0x7f1300a7;
    public static int message=0x7f1300c9;
    public static int message_detail_another_app_start_title=0x7f1300ca;
    public static int message_group_delete_title=0x7f1300cb;
    public static int message_group_exposed_title=0x7f1300cc;
    public static int message_group_hidden_title=0x7f1300cd;
    public static int message_list=0x7f1300ce;
    public static int message_received=0x7f1300cf;
    public static int message_shuffle=0x7f1300d0;
    public static int message_switching_activation=0x7f1300d1;
    public static int move=0x7f1300da;
    public static int mute_off=0x7f130108;
    public static int mute_on=0x7f130109;
    public static int name=0x7f13010a;
    public static int new_message=0x7f130110;
    public static int new_password=0x7f130111;
    public static int next_billing_date=0x7f130112;
    public static int not_installed_app=0x7f130114;
    public static int notification_access_permission_request=0x7f130117;
    public static int notification_app_channel_description=0x7f130118;
    public static int notification_app_channel_name=0x7f130119;
    /**
     * This is still a resource id. The channel id text itself comes from calling getString on it.
     */
    public static int notification_channel_id=0x7f13011a;
    public static int notification_foreground_channel_description=0x7f13011b;
    public static int notification_foreground_channel_name=0x7f13011c;
    public static int notification_switch_channel_description=0x7f13011d;
    public static int notification_switch_channel_name=0x7f13011e;
    public static int ok=0x7f130126;
    public static int password_change=0x7f13012b;
    public static int password_confirm=0x7f13012c;
    public static int password_lock=0x7f13012d;
    public static int premium_description_off=0x7f130135;
    public static int premium_description_on=0x7f130136;
    public static int premium_expiry_date_renew_disabled=0x7f130137;
    public static int premium_expiry_date_renew_enabled=0x7f130138;
    public static int premium_label=0x7f130139;
    public static int privacy_policy=0x7f13013a;
    public static int purchase=0x7f130141;
    public static int remain_time=0x7f130146;
    public static int saved=0x7f13014f;
    public static int security=0x7f130152;
    public static int select_target=0x7f130153;
    public static int send_message=0x7f130154;
    public static int send_message_disabled=0x7f130155;
    public static int share=0x7f130157;
    public static int share_subject=0x7f130158;
    public static int start=0x7f130160;
    public static int start_time=0x7f130161;
    public static int storage_permission_request=0x7f130163;
    /**
     * subscription_description_12_months gets 0x7f130164, below _1_month at 0x7f130165, because
     * '2' sorts before '_'. The ids keep character order, not month order.
     */
    public static int subscription_description_12_months=0x7f130164;
    public static int subscription_description_1_month=0x7f130165;
    public static int subscription_description_3_months=0x7f130166;
    public static int subscription_label_1_month=0x7f130167;
    public static int subscription_label_1_year=0x7f130168;
    public static int subscription_label_3_months=0x7f130169;
    /**
     * swiching_error_screen_text and swiching_error_screen_title (0x7f13016b, 0x7f13016c) sort
     * before switching_edit_delete at 0x7f13016d.
     */
    public static int swiching_error_screen_text=0x7f13016b;
    public static int swiching_error_screen_title=0x7f13016c;
    public static int switching_edit_delete=0x7f13016d;
    public static int switching_profile=0x7f13016e;
    public static int switching_target_exist=0x7f13016f;
    public static int target_app=0x7f130170;
    public static int target_app_notification_show=0x7f130171;
    public static int terms=0x7f130172;
    public static int time_setting=0x7f130175;
    public static int title_add=0x7f130177;
    public static int title_lock=0x7f13017c;
    public static int title_message=0x7f13017d;
    public static int title_message_detail=0x7f13017e;
    public static int title_message_detail_preview_image=0x7f13017f;
    public static int title_message_hidden=0x7f130180;
    public static int title_premium_label=0x7f130181;
    /**
     * The framework's title_sample takes 0x7f130182, between title_premium_label and title_setting
     * here.
     */
    public static int title_setting=0x7f130183;
    public static int title_splash=0x7f130184;
    public static int title_swiching_error_screen_guide=0x7f130185;
    public static int title_switching=0x7f130186;
    public static int title_switching_add=0x7f130187;
    public static int title_switching_edit=0x7f130188;
    public static int trial_extend=0x7f13018a;
    /**
     * tutorial jumps from trial_extend at 0x7f13018a to 0x7f130220, a gap of 0x96 entries that
     * neither string class fills.
     */
    public static int tutorial=0x7f130220;
    public static int tutorial_change_icon_content=0x7f130221;
    public static int tutorial_change_icon_title=0x7f130222;
    public static int tutorial_lock_content=0x7f130223;
    public static int tutorial_lock_title=0x7f130224;
    public static int tutorial_snoop_content=0x7f130225;
    public static int tutorial_snoop_title=0x7f130226;
    public static int tutorial_storage_message_content=0x7f130227;
    public static int tutorial_storage_message_title=0x7f130228;
    public static int tutorial_switching_content=0x7f130229;
    public static int tutorial_switching_title=0x7f13022a;
    public static int ultra_privacy=0x7f13022b;
    public static int wallpaper=0x7f13022f;
    /**
     * write_review holds the highest value here, entry 0x0231, because it is the last name in
     * character order.
     */
    public static int write_review=0x7f130231;
}
