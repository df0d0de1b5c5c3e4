package com.prilatec.sdk.adapter.coupang;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099684;
        public static int colorAccent = 2131099705;
        public static int colorPrimary = 2131099706;
        public static int colorPrimaryDark = 2131099707;
        public static int white = 2131100373;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int adop_border = 2131230828;
        public static int adop_logo_65 = 2131230829;
        public static int adop_symbol = 2131230830;
        public static int button_green_radius_5 = 2131230882;
        public static int button_white_radius_100 = 2131230883;
        public static int check_box_fill0_wght400_grad0_opsz48 = 2131230887;
        public static int check_box_outline_blank_fill0_wght400_grad0_opsz48 = 2131230888;
        public static int checkbox_selector = 2131230889;
        public static int coupang_icon = 2131230912;

        public static int dialog_white_radius_10 = 2131230918;
        public static int ic_coupang_close_gray = 2131230972;
        public static int ic_launcher = 2131230984;
        public static int icon_arrow_down = 2131231040;
        public static int icon_arrow_up = 2131231041;
        public static int icon_close = 2131231042;
        public static int icon_copy = 2131231043;
        public static int icon_drag_list = 2131231044;

        public static int icon_information = 2131231045;
        public static int indi_close = 2131231054;
        public static int shape_round30_white_fill_color = 2131231128;
    }

    public static final class id {
        private id() {
        }

        public static int adopcoupang_ad_close = 2131296363;

        public static int adopcoupang_ad_container = 2131296364;
        public static int adopcoupang_ad_content_layout = 2131296365;
        public static int adopcoupang_ad_image_1 = 2131296366;
        public static int adopcoupang_ad_image_2 = 2131296367;
        public static int adopcoupang_ad_image_layout_1 = 2131296368;
        public static int adopcoupang_ad_image_layout_2 = 2131296369;
        public static int btn_click = 2131296419;
        public static int btn_report_dialog_close = 2131296424;
        public static int cb_report_dialog_one = 2131296438;
        public static int cb_report_dialog_two = 2131296439;
        public static int coupang_ad_close = 2131296475;
        public static int coupang_ad_container = 2131296476;
        public static int coupang_ad_content_layout = 2131296477;
        public static int coupang_ad_image_1 = 2131296478;
        public static int coupang_ad_image_2 = 2131296479;
        public static int coupang_ad_image_layout = 2131296480;
        public static int coupang_ad_image_layout_1 = 2131296481;
        public static int coupang_ad_image_layout_2 = 2131296482;

        public static int coupang_ad_text = 2131296483;
        public static int coupang_ad_text_1 = 2131296484;
        public static int coupang_ad_text_2 = 2131296485;
        public static int iv_main_image = 2131296662;
        public static int iv_report_dialog_one = 2131296664;
        public static int iv_report_dialog_two = 2131296665;
        public static int layout_coupang_adop_banner = 2131296674;
        public static int rl_dialog_coupang_report = 2131296874;
        public static int tv_price = 2131297356;
        public static int tv_report_dialog_guide = 2131297357;
        public static int tv_report_dialog_move_to_url = 2131297358;
        public static int tv_report_dialog_title = 2131297359;
        public static int tv_title = 2131297360;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_interstitial_adop_coupang = 2131492897;
        public static int activity_reward_adop_coupang = 2131492900;
        public static int coupang_dialog_report = 2131492921;
        public static int coupang_interstitial_ad_layout = 2131492922;
        public static int coupang_reward_ad_layout = 2131492923;
        public static int layout_coupang_adop_banner_300_250 = 2131493018;
        public static int layout_coupang_adop_banner_320_100 = 2131493019;
        public static int layout_coupang_adop_banner_320_50 = 2131493020;
    }

    public static final class string {
        private string() {
        }

        public static int ad_report_dialog_guide = 2131951649;
        public static int ad_report_dialog_landing_txt = 2131951650;
        public static int ad_report_dialog_title = 2131951651;
    }

    public static final class style {
        private style() {
        }

        public static int loading_dialog_style = 2132018276;
    }
}
