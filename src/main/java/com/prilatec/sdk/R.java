package com.prilatec.sdk;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int activity_arpm = 0x7f0c001d;
        public static int adop_card = 0x7f0c002b;
        public static int adop_reward_portrait = 0x7f0c002c;
        public static int adop_widget = 0x7f0c002d;
        public static int flutter_banner_widget = 0x7f0c005f;
        public static int layout_arpm_label_mask = 0x7f0c0099;
        public static int loading_alert = 0x7f0c00a0;
        public static int mediation_item = 0x7f0c00b3;

        private layout() {
        }
    }

    public static final class id {
        public static int adStateText = 0x7f09005d;
        public static int adminVertical = 0x7f090062;
        public static int adopARPMCloseBtn = 0x7f090063;
        public static int adopCardExitBtn = 0x7f090064;
        public static int adopCardLogoImage = 0x7f090065;
        public static int adopCardMainImage = 0x7f090066;
        public static int adopExitBtn = 0x7f090067;
        public static int adopIconView = 0x7f090068;
        public static int adopRewardView = 0x7f090069;
        public static int adopSecondsTxtView = 0x7f09006a;
        public static int advIdxText = 0x7f090072;
        public static int areaNoText = 0x7f090082;
        public static int btn_skip_cancle = 0x7f0900a9;
        public static int btn_skip_ok = 0x7f0900aa;
        public static int dialogContents = 0x7f0900fb;
        public static int dialogTitle = 0x7f0900fc;
        public static int ecpmLayout = 0x7f090112;
        public static int ecpmPercent = 0x7f090113;
        public static int ecpmRevInfo = 0x7f090114;
        public static int ecpmValue = 0x7f090115;
        public static int flutterBannerWidgetLayout = 0x7f09013b;
        public static int hamburgerImage = 0x7f09014a;
        public static int impEcpmRevLayout = 0x7f090174;
        public static int impLayout = 0x7f090175;
        public static int impPercent = 0x7f090176;
        public static int impValue = 0x7f090177;
        public static int inventoryNameDesc = 0x7f090183;
        public static int inventoryNameLayout = 0x7f090184;
        public static int inventoryNameText = 0x7f090185;
        public static int inventoryTypeDesc = 0x7f090186;
        public static int inventoryTypeLayout = 0x7f090187;
        public static int inventoryTypeText = 0x7f090188;
        public static int itemConstraint = 0x7f09018c;
        public static int itemLayout = 0x7f09018d;
        public static int iv_adop_handler = 0x7f09018f;
        public static int iv_arrow_1 = 0x7f090190;
        public static int iv_arrow_2 = 0x7f090191;
        public static int iv_arrow_3 = 0x7f090192;
        public static int layout_adop_handler = 0x7f0901a1;
        public static int layout_date = 0x7f0901a3;
        public static int mediationTypeDesc = 0x7f0901d7;
        public static int mediationTypeLayout = 0x7f0901d8;
        public static int mediationTypeText = 0x7f0901d9;
        public static int msgText = 0x7f0901ef;
        public static int netIdxText = 0x7f090214;
        public static int netNmText = 0x7f090215;
        public static int progressBar1 = 0x7f090252;
        public static int publisherTypeDesc = 0x7f090256;
        public static int publisherTypeLayout = 0x7f090257;
        public static int publisherTypeText = 0x7f090258;
        public static int revLayout = 0x7f09025f;
        public static int revPercent = 0x7f090260;
        public static int revValue = 0x7f090261;
        public static int skipDialog = 0x7f09029d;
        public static int textView = 0x7f0902e4;
        public static int title = 0x7f090309;
        public static int tv_date_value = 0x7f090446;
        public static int tv_desc_1_1 = 0x7f090447;
        public static int tv_desc_1_2 = 0x7f090448;
        public static int tv_desc_1_2_date = 0x7f090449;
        public static int videoLayout = 0x7f09045b;
        public static int webView = 0x7f090467;
        public static int weightText = 0x7f090469;
        public static int zoneIdDesc = 0x7f090474;
        public static int zoneIdLayout = 0x7f090475;
        public static int zoneIdText = 0x7f090476;

        private id() {
        }
    }

    public static final class color {
        public static int colorAccent = 0x7f060039;
        public static int colorPrimary = 0x7f06003a;
        public static int colorPrimaryDark = 0x7f06003b;

        private color() {
        }
    }

    public static final class drawable {
        public static int adop_border = 0x7f08006c;
        public static int adop_symbol = 0x7f08006e;
        public static int cancel = 0x7f0800a4;
        public static int cancel_white = 0x7f0800a5;
        public static int house_300x250 = 0x7f0800cc;
        public static int house_320x50 = 0x7f0800cd;
        public static int ic_launcher = 0x7f080108;
        public static int icon_arrow_down = 0x7f080140;
        public static int icon_arrow_up = 0x7f080141;
        public static int icon_close = 0x7f080142;
        public static int icon_copy = 0x7f080143;
        public static int icon_drag_list = 0x7f080144;
        public static int icon_information = 0x7f080145;
        public static int indi_close = 0x7f08014e;
        public static int info_outline_black_24dp = 0x7f08014f;
        public static int shape_round_white_fill_color = 0x7f08019a;
        public static int xml_circle = 0x7f08025c;

        private drawable() {
        }
    }

    public static final class string {
        public static int action_settings = 0x7f130020;
        public static int btn_cancel = 0x7f130038;
        public static int btn_edit = 0x7f130039;
        public static int btn_save = 0x7f13003a;
        public static int inventory_name = 0x7f1300a2;
        public static int inventory_type = 0x7f1300a3;
        public static int inventory_zone_id = 0x7f1300a4;
        public static int mediation_type = 0x7f1300c8;
        public static int ok = 0x7f130126;
        public static int publisher_type = 0x7f13013d;
        public static int reward_loading = 0x7f130147;
        public static int skip_dialog_cancle_btn = 0x7f13015c;
        public static int skip_dialog_contents = 0x7f13015d;
        public static int skip_dialog_ok_btn = 0x7f13015e;
        public static int skip_dialog_title = 0x7f13015f;
        public static int title_activity_arpm = 0x7f130176;
        public static int title_arpm_alert_title = 0x7f130178;
        public static int title_arpm_desc1 = 0x7f130179;
        public static int title_arpm_desc2 = 0x7f13017a;
        public static int title_arpm_sub = 0x7f13017b;

        private string() {
        }
    }

    public static final class style {
        public static int loading_dialog_style = 0x7f140464;

        private style() {
        }
    }

}
