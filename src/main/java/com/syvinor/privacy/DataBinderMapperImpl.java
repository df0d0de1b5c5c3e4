/*
 * Maps this module's layout resource ids and root-view tags to binding classes for the Android
 * data binding library. A static SparseIntArray turns each R.layout id into a dense local id from
 * 1 to 68. getDataBinder switches on that local id, checks that the root view carries the expected
 * "layout/<name>_0" tag string, and constructs the matching BindingImpl. getLayoutId goes the
 * other way, turning a tag string into an R.layout id through a HashMap that is built lazily, and
 * convertBrIdToString names variable ids. collectDependencies returns three further mapper
 * instances, one from the androidx base adapters package and two from other packages.
 */
package com.syvinor.privacy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.databinding.ActivityGuideBindingImpl;
import com.syvinor.privacy.databinding.ActivityMainBindingImpl;
import com.syvinor.privacy.databinding.ActivitySplashBindingImpl;
import com.syvinor.privacy.databinding.ActivityTutorialBindingImpl;
import com.syvinor.privacy.databinding.CardEmptySwitchMessageBindingImpl;
import com.syvinor.privacy.databinding.CardEmptySwitchTargetBindingImpl;
import com.syvinor.privacy.databinding.DialogBottomConfirmBindingImpl;
import com.syvinor.privacy.databinding.DialogBottomMessageGroupOptionBindingImpl;
import com.syvinor.privacy.databinding.DialogBottomSelectColorBindingImpl;
import com.syvinor.privacy.databinding.DialogBottomSwitchActivationOptionBindingImpl;
import com.syvinor.privacy.databinding.DialogBottomSwitchActivationStatusBindingImpl;
import com.syvinor.privacy.databinding.DialogBottomSwtichAppIconBindingImpl;
import com.syvinor.privacy.databinding.DialogBottomSwtichMessageProfileBindingImpl;
import com.syvinor.privacy.databinding.DialogBottomSwtichSelectScreenBindingImpl;
import com.syvinor.privacy.databinding.DialogBottomSwtichSelectTargetBindingImpl;
import com.syvinor.privacy.databinding.DialogBottomTargetAppBindingImpl;
import com.syvinor.privacy.databinding.DialogBottomTimeBindingImpl;
import com.syvinor.privacy.databinding.DialogGdprBindingImpl;
import com.syvinor.privacy.databinding.DialogLockBindingImpl;
import com.syvinor.privacy.databinding.DialogReadOnlyChatMessageBindingImpl;
import com.syvinor.privacy.databinding.DialogReplyChatMessageBindingImpl;
import com.syvinor.privacy.databinding.FragmentGuideBindingImpl;
import com.syvinor.privacy.databinding.FragmentLockBindingImpl;
import com.syvinor.privacy.databinding.FragmentMainMessageDetailBindingImpl;
import com.syvinor.privacy.databinding.FragmentMainMessageDetailPreviewImageBindingImpl;
import com.syvinor.privacy.databinding.FragmentMainMessageGroupBindingImpl;
import com.syvinor.privacy.databinding.FragmentMainMessageGroupHiddenBindingImpl;
import com.syvinor.privacy.databinding.FragmentMainSettingBindingImpl;
import com.syvinor.privacy.databinding.FragmentMainSettingLockBindingImpl;
import com.syvinor.privacy.databinding.FragmentMainSwtichingAddBindingImpl;
import com.syvinor.privacy.databinding.FragmentMainSwtichingGroupBindingImpl;
import com.syvinor.privacy.databinding.FragmentMainSwtichingGuideBindingImpl;
import com.syvinor.privacy.databinding.FragmentMainSwtichingPaidBindingImpl;
import com.syvinor.privacy.databinding.FragmentMainSwtichingPurchaseBindingImpl;
import com.syvinor.privacy.databinding.FragmentSplashBindingImpl;
import com.syvinor.privacy.databinding.FragmentTutorialMainBindingImpl;
import com.syvinor.privacy.databinding.FragmentTutorialPageBindingImpl;
import com.syvinor.privacy.databinding.FragmentWebBindingImpl;
import com.syvinor.privacy.databinding.ItemAdvertisementInfoBindingImpl;
import com.syvinor.privacy.databinding.ItemCircleColorBindingImpl;
import com.syvinor.privacy.databinding.ItemDialogMessageBindingImpl;
import com.syvinor.privacy.databinding.ItemDialogMessageDateBindingImpl;
import com.syvinor.privacy.databinding.ItemDialogMessageImageBindingImpl;
import com.syvinor.privacy.databinding.ItemDialogSendMessageBindingImpl;
import com.syvinor.privacy.databinding.ItemDialogTargetMessageBindingImpl;
import com.syvinor.privacy.databinding.ItemDialogTargetMessageImageBindingImpl;
import com.syvinor.privacy.databinding.ItemEditTextBindingImpl;
import com.syvinor.privacy.databinding.ItemMessageDetailDateBindingImpl;
import com.syvinor.privacy.databinding.ItemMessageDetailImageBindingImpl;
import com.syvinor.privacy.databinding.ItemMessageDetailMessageBindingImpl;
import com.syvinor.privacy.databinding.ItemMessageDetailSendMessageBindingImpl;
import com.syvinor.privacy.databinding.ItemMessageGroupBindingImpl;
import com.syvinor.privacy.databinding.ItemSwitchTargetBindingImpl;
import com.syvinor.privacy.databinding.ItemSwtichingGroupBindingImpl;
import com.syvinor.privacy.databinding.ItemTargetAllAppBindingImpl;
import com.syvinor.privacy.databinding.ItemTargetAppBindingImpl;
import com.syvinor.privacy.databinding.LayoutMainTestSettingBindingImpl;
import com.syvinor.privacy.databinding.ViewDialogInputChatBindingImpl;
import com.syvinor.privacy.databinding.ViewInputChatBindingImpl;
import com.syvinor.privacy.databinding.ViewInputChatDisabledBindingImpl;
import com.syvinor.privacy.databinding.ViewLockBindingImpl;
import com.syvinor.privacy.databinding.ViewPasswordIndicatorBindingImpl;
import com.syvinor.privacy.databinding.ViewPinCodeBindingImpl;
import com.syvinor.privacy.databinding.ViewPremiumBannerBindingImpl;
import com.syvinor.privacy.databinding.ViewPremiumItemBindingImpl;
import com.syvinor.privacy.databinding.ViewReplyTargetBindingImpl;
import com.syvinor.privacy.databinding.ViewSettingArrowItemBindingImpl;
import com.syvinor.privacy.databinding.ViewSettingSwitchItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup, plus the import of its binding class. If the put or the case is left out,
 * getDataBinder returns null for that layout. If the tag entry is left out, getLayoutId returns 0
 * for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
     * getDataBinder reads 0 as "not a layout of this mapper". A layout given 0 could not be told
     * apart from a missing key and would always get null.
     */
    private static final int LAYOUT_ACTIVITYGUIDE = 1;
    /**
     * The numbers follow the alphabetical order of the layout names. Only two things matter to the
     * code: each number is distinct and lies in 1 to 68, and each is a compile-time constant,
     * because switch case labels require constants and must not repeat.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYSPLASH = 3;
    private static final int LAYOUT_ACTIVITYTUTORIAL = 4;
    /**
     * 5 and 6 are the two card_ layouts, between the four activity_ layouts at 1 to 4 and the
     * dialog_ block that starts at 7.
     */
    private static final int LAYOUT_CARDEMPTYSWITCHMESSAGE = 5;
    private static final int LAYOUT_CARDEMPTYSWITCHTARGET = 6;
    /**
     * 7 to 21 are the fifteen dialog_ layouts, counted 21 - 7 + 1 = 15.
     */
    private static final int LAYOUT_DIALOGBOTTOMCONFIRM = 7;
    private static final int LAYOUT_DIALOGBOTTOMMESSAGEGROUPOPTION = 8;
    private static final int LAYOUT_DIALOGBOTTOMSELECTCOLOR = 9;
    private static final int LAYOUT_DIALOGBOTTOMSWITCHACTIVATIONOPTION = 10;
    private static final int LAYOUT_DIALOGBOTTOMSWITCHACTIVATIONSTATUS = 11;
    private static final int LAYOUT_DIALOGBOTTOMSWTICHAPPICON = 12;
    private static final int LAYOUT_DIALOGBOTTOMSWTICHMESSAGEPROFILE = 13;
    private static final int LAYOUT_DIALOGBOTTOMSWTICHSELECTSCREEN = 14;
    private static final int LAYOUT_DIALOGBOTTOMSWTICHSELECTTARGET = 15;
    private static final int LAYOUT_DIALOGBOTTOMTARGETAPP = 16;
    private static final int LAYOUT_DIALOGBOTTOMTIME = 17;
    private static final int LAYOUT_DIALOGGDPR = 18;
    private static final int LAYOUT_DIALOGLOCK = 19;
    private static final int LAYOUT_DIALOGREADONLYCHATMESSAGE = 20;
    private static final int LAYOUT_DIALOGREPLYCHATMESSAGE = 21;
    /**
     * 22 to 38 are the seventeen fragment_ layouts, counted 38 - 22 + 1 = 17.
     */
    private static final int LAYOUT_FRAGMENTGUIDE = 22;
    private static final int LAYOUT_FRAGMENTLOCK = 23;
    private static final int LAYOUT_FRAGMENTMAINMESSAGEDETAIL = 24;
    private static final int LAYOUT_FRAGMENTMAINMESSAGEDETAILPREVIEWIMAGE = 25;
    private static final int LAYOUT_FRAGMENTMAINMESSAGEGROUP = 26;
    private static final int LAYOUT_FRAGMENTMAINMESSAGEGROUPHIDDEN = 27;
    private static final int LAYOUT_FRAGMENTMAINSETTING = 28;
    private static final int LAYOUT_FRAGMENTMAINSETTINGLOCK = 29;
    private static final int LAYOUT_FRAGMENTMAINSWTICHINGADD = 30;
    private static final int LAYOUT_FRAGMENTMAINSWTICHINGGROUP = 31;
    private static final int LAYOUT_FRAGMENTMAINSWTICHINGGUIDE = 32;
    private static final int LAYOUT_FRAGMENTMAINSWTICHINGPAID = 33;
    private static final int LAYOUT_FRAGMENTMAINSWTICHINGPURCHASE = 34;
    private static final int LAYOUT_FRAGMENTSPLASH = 35;
    private static final int LAYOUT_FRAGMENTTUTORIALMAIN = 36;
    private static final int LAYOUT_FRAGMENTTUTORIALPAGE = 37;
    private static final int LAYOUT_FRAGMENTWEB = 38;
    /**
     * 39 to 56 are the eighteen item_ layouts, counted 56 - 39 + 1 = 18.
     */
    private static final int LAYOUT_ITEMADVERTISEMENTINFO = 39;
    private static final int LAYOUT_ITEMCIRCLECOLOR = 40;
    private static final int LAYOUT_ITEMDIALOGMESSAGE = 41;
    private static final int LAYOUT_ITEMDIALOGMESSAGEDATE = 42;
    private static final int LAYOUT_ITEMDIALOGMESSAGEIMAGE = 43;
    private static final int LAYOUT_ITEMDIALOGSENDMESSAGE = 44;
    private static final int LAYOUT_ITEMDIALOGTARGETMESSAGE = 45;
    private static final int LAYOUT_ITEMDIALOGTARGETMESSAGEIMAGE = 46;
    private static final int LAYOUT_ITEMEDITTEXT = 47;
    private static final int LAYOUT_ITEMMESSAGEDETAILDATE = 48;
    private static final int LAYOUT_ITEMMESSAGEDETAILIMAGE = 49;
    private static final int LAYOUT_ITEMMESSAGEDETAILMESSAGE = 50;
    private static final int LAYOUT_ITEMMESSAGEDETAILSENDMESSAGE = 51;
    private static final int LAYOUT_ITEMMESSAGEGROUP = 52;
    private static final int LAYOUT_ITEMSWITCHTARGET = 53;
    private static final int LAYOUT_ITEMSWTICHINGGROUP = 54;
    private static final int LAYOUT_ITEMTARGETALLAPP = 55;
    private static final int LAYOUT_ITEMTARGETAPP = 56;
    /**
     * 57 is the only layout whose own name begins with layout_, so its tag later reads
     * "layout/layout_main_test_setting_0", with the word doubled.
     */
    private static final int LAYOUT_LAYOUTMAINTESTSETTING = 57;
    /**
     * 58 to 68 are the eleven view_ layouts. 68 is the highest local id and also the number of
     * layouts, and that number sizes both lookup tables.
     */
    private static final int LAYOUT_VIEWDIALOGINPUTCHAT = 58;
    private static final int LAYOUT_VIEWINPUTCHAT = 59;
    private static final int LAYOUT_VIEWINPUTCHATDISABLED = 60;
    private static final int LAYOUT_VIEWLOCK = 61;
    private static final int LAYOUT_VIEWPASSWORDINDICATOR = 62;
    private static final int LAYOUT_VIEWPINCODE = 63;
    private static final int LAYOUT_VIEWPREMIUMBANNER = 64;
    private static final int LAYOUT_VIEWPREMIUMITEM = 65;
    private static final int LAYOUT_VIEWREPLYTARGET = 66;
    private static final int LAYOUT_VIEWSETTINGARROWITEM = 67;
    private static final int LAYOUT_VIEWSETTINGSWITCHITEM = 68;
    /**
     * Keys are R.layout resource ids and values are the local ids 1 to 68. The table is filled by
     * the static block below during class initialization, which Java completes before any thread
     * can use the class. The capacity 68 equals the number of puts, so the table does not need to
     * grow while it is filled.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);
    static {
        // Each put pairs one resource id with one local id. If two puts used the same resource id,
        // the later would overwrite the earlier, and the first layout would silently fall through
        // to null in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_empty_switch_message, LAYOUT_CARDEMPTYSWITCHMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_empty_switch_target, LAYOUT_CARDEMPTYSWITCHTARGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_confirm, LAYOUT_DIALOGBOTTOMCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_message_group_option, LAYOUT_DIALOGBOTTOMMESSAGEGROUPOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_select_color, LAYOUT_DIALOGBOTTOMSELECTCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_switch_activation_option, LAYOUT_DIALOGBOTTOMSWITCHACTIVATIONOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_switch_activation_status, LAYOUT_DIALOGBOTTOMSWITCHACTIVATIONSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_swtich_app_icon, LAYOUT_DIALOGBOTTOMSWTICHAPPICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_swtich_message_profile, LAYOUT_DIALOGBOTTOMSWTICHMESSAGEPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_swtich_select_screen, LAYOUT_DIALOGBOTTOMSWTICHSELECTSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_swtich_select_target, LAYOUT_DIALOGBOTTOMSWTICHSELECTTARGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_target_app, LAYOUT_DIALOGBOTTOMTARGETAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_time, LAYOUT_DIALOGBOTTOMTIME);
        // Worked example: R.layout.dialog_gdpr is stored with value 18, so getDataBinder called
        // with that resource id enters case LAYOUT_DIALOGGDPR.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gdpr, LAYOUT_DIALOGGDPR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lock, LAYOUT_DIALOGLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_read_only_chat_message, LAYOUT_DIALOGREADONLYCHATMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reply_chat_message, LAYOUT_DIALOGREPLYCHATMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lock, LAYOUT_FRAGMENTLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_message_detail, LAYOUT_FRAGMENTMAINMESSAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_message_detail_preview_image, LAYOUT_FRAGMENTMAINMESSAGEDETAILPREVIEWIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_message_group, LAYOUT_FRAGMENTMAINMESSAGEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_message_group_hidden, LAYOUT_FRAGMENTMAINMESSAGEGROUPHIDDEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_setting, LAYOUT_FRAGMENTMAINSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_setting_lock, LAYOUT_FRAGMENTMAINSETTINGLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_swtiching_add, LAYOUT_FRAGMENTMAINSWTICHINGADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_swtiching_group, LAYOUT_FRAGMENTMAINSWTICHINGGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_swtiching_guide, LAYOUT_FRAGMENTMAINSWTICHINGGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_swtiching_paid, LAYOUT_FRAGMENTMAINSWTICHINGPAID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_swtiching_purchase, LAYOUT_FRAGMENTMAINSWTICHINGPURCHASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_main, LAYOUT_FRAGMENTTUTORIALMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_page, LAYOUT_FRAGMENTTUTORIALPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advertisement_info, LAYOUT_ITEMADVERTISEMENTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_color, LAYOUT_ITEMCIRCLECOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_message, LAYOUT_ITEMDIALOGMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_message_date, LAYOUT_ITEMDIALOGMESSAGEDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_message_image, LAYOUT_ITEMDIALOGMESSAGEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_send_message, LAYOUT_ITEMDIALOGSENDMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_target_message, LAYOUT_ITEMDIALOGTARGETMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_target_message_image, LAYOUT_ITEMDIALOGTARGETMESSAGEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_text, LAYOUT_ITEMEDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_detail_date, LAYOUT_ITEMMESSAGEDETAILDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_detail_image, LAYOUT_ITEMMESSAGEDETAILIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_detail_message, LAYOUT_ITEMMESSAGEDETAILMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_detail_send_message, LAYOUT_ITEMMESSAGEDETAILSENDMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_group, LAYOUT_ITEMMESSAGEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_target, LAYOUT_ITEMSWITCHTARGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swtiching_group, LAYOUT_ITEMSWTICHINGGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_target_all_app, LAYOUT_ITEMTARGETALLAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_target_app, LAYOUT_ITEMTARGETAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_test_setting, LAYOUT_LAYOUTMAINTESTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_input_chat, LAYOUT_VIEWDIALOGINPUTCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_input_chat, LAYOUT_VIEWINPUTCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_input_chat_disabled, LAYOUT_VIEWINPUTCHATDISABLED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lock, LAYOUT_VIEWLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_password_indicator, LAYOUT_VIEWPASSWORDINDICATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pin_code, LAYOUT_VIEWPINCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_premium_banner, LAYOUT_VIEWPREMIUMBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_premium_item, LAYOUT_VIEWPREMIUMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reply_target, LAYOUT_VIEWREPLYTARGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_arrow_item, LAYOUT_VIEWSETTINGARROWITEM);
        // This is the 68th put, matching the capacity given above. It covers the last constant, so
        // every local id from 1 to 68 is reachable from some resource id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_switch_item, LAYOUT_VIEWSETTINGSWITCHITEM);
    }

    /**
     * The three mappers are added in a fixed order, base adapters first. The list holds only these
     * other mappers, not this instance.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list holding new mapper instances is built on every call, so callers may modify it
        // freely. 3 is the exact number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The names are fully qualified because all three classes share the simple name
        // DataBinderMapperImpl with this class, so an import would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralvenix.common_resources.DataBinderMapperImpl());
        result.add(new com.ralvenix.framework.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view. A layoutId missing from
     * INTERNAL_LAYOUT_ID_LOOKUP returns null without touching view. A known layoutId with a
     * missing or mismatched tag throws instead of returning null. Worked case: R.layout.view_lock
     * maps to 61, the view's tag must be the String "layout/view_lock_0", and a new
     * ViewLockBindingImpl wrapping component and view is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
        int layoutId) {
        // A layout of any other module resolves to 0 here, because the lookup holds only this
        // module's resource ids and a missing key reads as 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every stored value is between 1 and 68, so a known layout always passes this test.
        // Anything else skips straight to the final return null.
        if(localizedLayoutId > 0) {
            // The view is dereferenced only after the id is known. With a null view, an unknown
            // layoutId returns null, while a known layoutId throws NullPointerException at getTag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is reported before the switch, so no case ever sees a null tag.
                // This throws a plain RuntimeException, not the IllegalArgumentException the cases
                // use, so a catch for IllegalArgumentException alone does not catch it.
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. Local ids come only from the lookup, whose values are
            // exactly the 68 case labels, so every non-zero value matches a case. Each case either
            // returns or throws, so no case falls through into the next.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYGUIDE: {
                    // With the literal on the left, this is a plain String equals. A tag that is
                    // not a String, or a String that differs in any character or in case, fails
                    // and reaches the throw below.
                    if ("layout/activity_guide_0".equals(tag)) {
                        // The binding is built from component and view alone. This class keeps no
                        // record of it, so each call returns a new instance.
                        return new ActivityGuideBindingImpl(component, view);
                    }
                    // The message names the expected layout and shows the actual tag. For example,
                    // a view tagged "layout/activity_main_0" passed with R.layout.activity_guide
                    // throws "The tag for activity_guide is invalid. Received:
                    // layout/activity_main_0".
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    // activity_splash (3) and fragment_splash (35) share a name ending, but the
                    // tags differ in their prefix. A fragment_splash view passed with
                    // R.layout.activity_splash is therefore rejected here.
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTUTORIAL: {
                    // The match is exact, not by prefix. "layout/activity_tutorial_0" does not
                    // match the tags of fragment_tutorial_main or fragment_tutorial_page, which
                    // lead to cases 36 and 37.
                    if ("layout/activity_tutorial_0".equals(tag)) {
                        return new ActivityTutorialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
                }
                case  LAYOUT_CARDEMPTYSWITCHMESSAGE: {
                    // This literal is the same string InnerLayoutIdLookup stores for
                    // card_empty_switch_message. So passing the id that getLayoutId returns for
                    // this tag, together with a view carrying the tag, lands in this case and
                    // succeeds.
                    if ("layout/card_empty_switch_message_0".equals(tag)) {
                        return new CardEmptySwitchMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_empty_switch_message is invalid. Received: " + tag);
                }
                case  LAYOUT_CARDEMPTYSWITCHTARGET: {
                    if ("layout/card_empty_switch_target_0".equals(tag)) {
                        return new CardEmptySwitchTargetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_empty_switch_target is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMCONFIRM: {
                    // The id decides which single tag is acceptable, and the tag only confirms it.
                    // A view from another layout is never redirected to its own case; it throws
                    // here.
                    if ("layout/dialog_bottom_confirm_0".equals(tag)) {
                        return new DialogBottomConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMMESSAGEGROUPOPTION: {
                    if ("layout/dialog_bottom_message_group_option_0".equals(tag)) {
                        return new DialogBottomMessageGroupOptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_message_group_option is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMSELECTCOLOR: {
                    if ("layout/dialog_bottom_select_color_0".equals(tag)) {
                        return new DialogBottomSelectColorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_select_color is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMSWITCHACTIVATIONOPTION: {
                    // activation_option (10) and activation_status (11) differ only in their last
                    // word. Separate constants and separate tags mean that a view from one is
                    // rejected by the other's case.
                    if ("layout/dialog_bottom_switch_activation_option_0".equals(tag)) {
                        return new DialogBottomSwitchActivationOptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_switch_activation_option is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMSWITCHACTIVATIONSTATUS: {
                    if ("layout/dialog_bottom_switch_activation_status_0".equals(tag)) {
                        return new DialogBottomSwitchActivationStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_switch_activation_status is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMSWTICHAPPICON: {
                    // Each tag string must match the layout name character for character, exactly
                    // as spelled in the R.layout field and in InnerLayoutIdLookup. Otherwise a
                    // correctly inflated view fails here.
                    if ("layout/dialog_bottom_swtich_app_icon_0".equals(tag)) {
                        return new DialogBottomSwtichAppIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_swtich_app_icon is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMSWTICHMESSAGEPROFILE: {
                    if ("layout/dialog_bottom_swtich_message_profile_0".equals(tag)) {
                        return new DialogBottomSwtichMessageProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_swtich_message_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMSWTICHSELECTSCREEN: {
                    if ("layout/dialog_bottom_swtich_select_screen_0".equals(tag)) {
                        return new DialogBottomSwtichSelectScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_swtich_select_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMSWTICHSELECTTARGET: {
                    if ("layout/dialog_bottom_swtich_select_target_0".equals(tag)) {
                        return new DialogBottomSwtichSelectTargetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_swtich_select_target is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMTARGETAPP: {
                    if ("layout/dialog_bottom_target_app_0".equals(tag)) {
                        return new DialogBottomTargetAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_target_app is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMTIME: {
                    // The layout name sits inside the tag unchanged: prefix "layout/", then the
                    // name, then "_0". Here that gives "layout/dialog_bottom_time_0".
                    if ("layout/dialog_bottom_time_0".equals(tag)) {
                        return new DialogBottomTimeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_time is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGGDPR: {
                    if ("layout/dialog_gdpr_0".equals(tag)) {
                        return new DialogGdprBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gdpr is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOCK: {
                    // Three layouts end in lock: dialog_lock (19), fragment_lock (23) and
                    // view_lock (61). The full tag, prefix included, tells them apart, so a view
                    // tagged for one throws in the other two cases.
                    if ("layout/dialog_lock_0".equals(tag)) {
                        return new DialogLockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_lock is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREADONLYCHATMESSAGE: {
                    if ("layout/dialog_read_only_chat_message_0".equals(tag)) {
                        return new DialogReadOnlyChatMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_read_only_chat_message is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREPLYCHATMESSAGE: {
                    if ("layout/dialog_reply_chat_message_0".equals(tag)) {
                        return new DialogReplyChatMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reply_chat_message is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGUIDE: {
                    // activity_guide (1), fragment_guide (22) and fragment_main_swtiching_guide
                    // (32) each have their own case. Each accepts only the tag carrying its full
                    // layout name.
                    if ("layout/fragment_guide_0".equals(tag)) {
                        return new FragmentGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOCK: {
                    if ("layout/fragment_lock_0".equals(tag)) {
                        return new FragmentLockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lock is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINMESSAGEDETAIL: {
                    // "layout/fragment_main_message_detail_0" does not equal
                    // "layout/fragment_main_message_detail_preview_image_0". A view of the
                    // longer-named layout therefore fails here and succeeds only with id 25.
                    if ("layout/fragment_main_message_detail_0".equals(tag)) {
                        return new FragmentMainMessageDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_message_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINMESSAGEDETAILPREVIEWIMAGE: {
                    if ("layout/fragment_main_message_detail_preview_image_0".equals(tag)) {
                        return new FragmentMainMessageDetailPreviewImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_message_detail_preview_image is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINMESSAGEGROUP: {
                    // fragment_main_message_group (26) and fragment_main_message_group_hidden (27)
                    // are separate entries. The _hidden view's tag fails this equals because its
                    // characters differ before the "_0".
                    if ("layout/fragment_main_message_group_0".equals(tag)) {
                        return new FragmentMainMessageGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_message_group is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINMESSAGEGROUPHIDDEN: {
                    if ("layout/fragment_main_message_group_hidden_0".equals(tag)) {
                        return new FragmentMainMessageGroupHiddenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_message_group_hidden is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINSETTING: {
                    if ("layout/fragment_main_setting_0".equals(tag)) {
                        return new FragmentMainSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINSETTINGLOCK: {
                    if ("layout/fragment_main_setting_lock_0".equals(tag)) {
                        return new FragmentMainSettingLockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_setting_lock is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINSWTICHINGADD: {
                    if ("layout/fragment_main_swtiching_add_0".equals(tag)) {
                        return new FragmentMainSwtichingAddBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_swtiching_add is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINSWTICHINGGROUP: {
                    // fragment_main_swtiching_group (31) and item_swtiching_group (54) share a
                    // name ending. Their tags differ in the fragment_main_ versus item_ part, so
                    // each binds only its own view.
                    if ("layout/fragment_main_swtiching_group_0".equals(tag)) {
                        return new FragmentMainSwtichingGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_swtiching_group is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINSWTICHINGGUIDE: {
                    if ("layout/fragment_main_swtiching_guide_0".equals(tag)) {
                        return new FragmentMainSwtichingGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_swtiching_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINSWTICHINGPAID: {
                    if ("layout/fragment_main_swtiching_paid_0".equals(tag)) {
                        return new FragmentMainSwtichingPaidBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_swtiching_paid is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINSWTICHINGPURCHASE: {
                    if ("layout/fragment_main_swtiching_purchase_0".equals(tag)) {
                        return new FragmentMainSwtichingPurchaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_swtiching_purchase is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPLASH: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new FragmentSplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTUTORIALMAIN: {
                    if ("layout/fragment_tutorial_main_0".equals(tag)) {
                        return new FragmentTutorialMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tutorial_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTUTORIALPAGE: {
                    if ("layout/fragment_tutorial_page_0".equals(tag)) {
                        return new FragmentTutorialPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tutorial_page is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEB: {
                    if ("layout/fragment_web_0".equals(tag)) {
                        return new FragmentWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADVERTISEMENTINFO: {
                    if ("layout/item_advertisement_info_0".equals(tag)) {
                        return new ItemAdvertisementInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_advertisement_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCIRCLECOLOR: {
                    // item_circle_color (40) and dialog_bottom_select_color (9) both mention color
                    // but are matched independently. Only the literal below makes a view
                    // acceptable.
                    if ("layout/item_circle_color_0".equals(tag)) {
                        return new ItemCircleColorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_circle_color is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDIALOGMESSAGE: {
                    if ("layout/item_dialog_message_0".equals(tag)) {
                        // item_dialog_message (41) is a prefix of the names for 42, 43 and 46.
                        // Because equals is exact, those views throw here rather than being bound
                        // as 41.
                        return new ItemDialogMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dialog_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDIALOGMESSAGEDATE: {
                    if ("layout/item_dialog_message_date_0".equals(tag)) {
                        return new ItemDialogMessageDateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dialog_message_date is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDIALOGMESSAGEIMAGE: {
                    if ("layout/item_dialog_message_image_0".equals(tag)) {
                        return new ItemDialogMessageImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dialog_message_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDIALOGSENDMESSAGE: {
                    if ("layout/item_dialog_send_message_0".equals(tag)) {
                        return new ItemDialogSendMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dialog_send_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDIALOGTARGETMESSAGE: {
                    if ("layout/item_dialog_target_message_0".equals(tag)) {
                        return new ItemDialogTargetMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dialog_target_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDIALOGTARGETMESSAGEIMAGE: {
                    if ("layout/item_dialog_target_message_image_0".equals(tag)) {
                        return new ItemDialogTargetMessageImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dialog_target_message_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEDITTEXT: {
                    if ("layout/item_edit_text_0".equals(tag)) {
                        return new ItemEditTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_edit_text is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMESSAGEDETAILDATE: {
                    if ("layout/item_message_detail_date_0".equals(tag)) {
                        return new ItemMessageDetailDateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_detail_date is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMESSAGEDETAILIMAGE: {
                    if ("layout/item_message_detail_image_0".equals(tag)) {
                        return new ItemMessageDetailImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_detail_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMESSAGEDETAILMESSAGE: {
                    if ("layout/item_message_detail_message_0".equals(tag)) {
                        return new ItemMessageDetailMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_detail_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMESSAGEDETAILSENDMESSAGE: {
                    if ("layout/item_message_detail_send_message_0".equals(tag)) {
                        return new ItemMessageDetailSendMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_detail_send_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMESSAGEGROUP: {
                    if ("layout/item_message_group_0".equals(tag)) {
                        // item_message_group (52) is unrelated in this mapping to the
                        // fragment_main_message_group cases. Each resource id leads to exactly one
                        // case and one accepted tag.
                        return new ItemMessageGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_group is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSWITCHTARGET: {
                    if ("layout/item_switch_target_0".equals(tag)) {
                        return new ItemSwitchTargetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_switch_target is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSWTICHINGGROUP: {
                    if ("layout/item_swtiching_group_0".equals(tag)) {
                        return new ItemSwtichingGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_swtiching_group is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTARGETALLAPP: {
                    if ("layout/item_target_all_app_0".equals(tag)) {
                        // item_target_all_app (55), item_target_app (56) and
                        // dialog_bottom_target_app (16) are three distinct entries. A swapped id
                        // and view pair among them throws IllegalArgumentException naming the id's
                        // layout.
                        return new ItemTargetAllAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_target_all_app is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTARGETAPP: {
                    if ("layout/item_target_app_0".equals(tag)) {
                        return new ItemTargetAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_target_app is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMAINTESTSETTING: {
                    if ("layout/layout_main_test_setting_0".equals(tag)) {
                        // As everywhere, the expected tag is "layout/" plus the layout name plus
                        // "_0", which here repeats the word layout.
                        return new LayoutMainTestSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_main_test_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDIALOGINPUTCHAT: {
                    if ("layout/view_dialog_input_chat_0".equals(tag)) {
                        return new ViewDialogInputChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_dialog_input_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWINPUTCHAT: {
                    // view_input_chat (59) is a prefix of view_input_chat_disabled (60). The exact
                    // comparison keeps the disabled variant out of this case.
                    if ("layout/view_input_chat_0".equals(tag)) {
                        return new ViewInputChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_input_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWINPUTCHATDISABLED: {
                    if ("layout/view_input_chat_disabled_0".equals(tag)) {
                        return new ViewInputChatDisabledBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_input_chat_disabled is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWLOCK: {
                    if ("layout/view_lock_0".equals(tag)) {
                        return new ViewLockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_lock is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPASSWORDINDICATOR: {
                    // view_password_indicator (62) and view_pin_code (63) are adjacent local ids.
                    // Adjacency carries no meaning; only the resource id and tag pairing does.
                    if ("layout/view_password_indicator_0".equals(tag)) {
                        return new ViewPasswordIndicatorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_password_indicator is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPINCODE: {
                    if ("layout/view_pin_code_0".equals(tag)) {
                        return new ViewPinCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pin_code is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPREMIUMBANNER: {
                    if ("layout/view_premium_banner_0".equals(tag)) {
                        return new ViewPremiumBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_premium_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPREMIUMITEM: {
                    // view_premium_banner (64) and view_premium_item (65) are matched separately.
                    // A view with either tag is accepted only under its own resource id.
                    if ("layout/view_premium_item_0".equals(tag)) {
                        return new ViewPremiumItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_premium_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREPLYTARGET: {
                    if ("layout/view_reply_target_0".equals(tag)) {
                        return new ViewReplyTargetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_reply_target is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSETTINGARROWITEM: {
                    if ("layout/view_setting_arrow_item_0".equals(tag)) {
                        return new ViewSettingArrowItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_setting_arrow_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSETTINGSWITCHITEM: {
                    // This is the last case, for local id 68. It closes the set of 68 cases that
                    // lines up one to one with the LAYOUT_ constants and the lookup puts.
                    if ("layout/view_setting_switch_item_0".equals(tag)) {
                        return new ViewSettingSwitchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_setting_switch_item is invalid. Received: " + tag);
                }
            }
        }
        // This line is reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because
        // every known id returns or throws inside the switch. A null result here means this mapper
        // does not handle the layout.
        return null;
    }

    /**
     * Variant for a layout inflated into several root views. It repeats the lookup and the
     * null-tag check on views[0], but it has no switch. For every input it therefore either throws
     * (known layout, untagged first view) or returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never out of
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read, and views[1] onward are not inspected. A null
            // element at index 0 with a known layout throws NullPointerException.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // This is also reached for a known layout whose first view is tagged, so even this
        // module's layouts get null through this method.
        return null;
    }

    /**
     * Reverses the tag check in getDataBinder: "layout/fragment_web_0" gives
     * R.layout.fragment_web, which getDataBinder then maps to local id 38. The result is 0 both
     * for null and for an unknown tag, so a caller cannot tell those two apart.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early on null leaves InnerLayoutIdLookup untouched, so its static block has
        // not run yet if this is the first call.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the
        // 68-entry map is built on the first non-null call, not when this class loads. Keys are
        // matched by exact, case-sensitive string equality.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Testing for null before returning avoids unboxing a missing entry, which would throw
        // NullPointerException. For example, the unknown tag "layout/foo_0" returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Converts a variable id to its name. Only the ids in InnerBrLookup are known to this
     * mapper; anything else gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id outside 0 to 5; there is no default name and no exception.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * As a nested static class, it is initialized on the first read of sKeys, which happens in
     * convertBrIdToString, not when DataBinderMapperImpl itself loads.
     */
    private static class InnerBrLookup {
        /**
         * 6 is the number of entries put below; it is only an initial size, and SparseArray grows
         * if more names are added.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(6);
        static {
            // The keys are the BR ids the bindings use. Any other id converts to null.
            sKeys.put(0, "_all");
            // After _all at 0, ids 1 to 5 follow the alphabetical order of the names.
            // convertBrIdToString(3) returns "model", and each name comes back exactly as written
            // here, including the capital M in viewModel.
            sKeys.put(1, "checked");
            sKeys.put(2, "color");
            sKeys.put(3, "model");
            sKeys.put(4, "presenter");
            sKeys.put(5, "viewModel");
        }
    }

    /**
     * Tag-to-resource-id table read only by getLayoutId, and built on first access like
     * InnerBrLookup. Each key is the same literal that the matching getDataBinder case compares
     * against. Each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's
     * local id.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the capacity 68 up to a 128-slot table with a resize threshold of 96 at
         * the default load factor of 0.75. All 68 puts fit without rehashing, and up to 28 more
         * entries would fit before the first resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);
        static {
            // The values name com.syvinor.privacy.R in full, the same R the outer class uses
            // through its package. So each value equals a key of INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/activity_guide_0", com.syvinor.privacy.R.layout.activity_guide);
            sKeys.put("layout/activity_main_0", com.syvinor.privacy.R.layout.activity_main);
            sKeys.put("layout/activity_splash_0", com.syvinor.privacy.R.layout.activity_splash);
            sKeys.put("layout/activity_tutorial_0", com.syvinor.privacy.R.layout.activity_tutorial);
            sKeys.put("layout/card_empty_switch_message_0", com.syvinor.privacy.R.layout.card_empty_switch_message);
            sKeys.put("layout/card_empty_switch_target_0", com.syvinor.privacy.R.layout.card_empty_switch_target);
            sKeys.put("layout/dialog_bottom_confirm_0", com.syvinor.privacy.R.layout.dialog_bottom_confirm);
            sKeys.put("layout/dialog_bottom_message_group_option_0", com.syvinor.privacy.R.layout.dialog_bottom_message_group_option);
            sKeys.put("layout/dialog_bottom_select_color_0", com.syvinor.privacy.R.layout.dialog_bottom_select_color);
            sKeys.put("layout/dialog_bottom_switch_activation_option_0", com.syvinor.privacy.R.layout.dialog_bottom_switch_activation_option);
            sKeys.put("layout/dialog_bottom_switch_activation_status_0", com.syvinor.privacy.R.layout.dialog_bottom_switch_activation_status);
            // HashMap keeps one value per key, so a repeated tag would replace the earlier
            // resource id. Every key in this block differs.
            sKeys.put("layout/dialog_bottom_swtich_app_icon_0", com.syvinor.privacy.R.layout.dialog_bottom_swtich_app_icon);
            sKeys.put("layout/dialog_bottom_swtich_message_profile_0", com.syvinor.privacy.R.layout.dialog_bottom_swtich_message_profile);
            sKeys.put("layout/dialog_bottom_swtich_select_screen_0", com.syvinor.privacy.R.layout.dialog_bottom_swtich_select_screen);
            sKeys.put("layout/dialog_bottom_swtich_select_target_0", com.syvinor.privacy.R.layout.dialog_bottom_swtich_select_target);
            sKeys.put("layout/dialog_bottom_target_app_0", com.syvinor.privacy.R.layout.dialog_bottom_target_app);
            sKeys.put("layout/dialog_bottom_time_0", com.syvinor.privacy.R.layout.dialog_bottom_time);
            sKeys.put("layout/dialog_gdpr_0", com.syvinor.privacy.R.layout.dialog_gdpr);
            sKeys.put("layout/dialog_lock_0", com.syvinor.privacy.R.layout.dialog_lock);
            sKeys.put("layout/dialog_read_only_chat_message_0", com.syvinor.privacy.R.layout.dialog_read_only_chat_message);
            sKeys.put("layout/dialog_reply_chat_message_0", com.syvinor.privacy.R.layout.dialog_reply_chat_message);
            sKeys.put("layout/fragment_guide_0", com.syvinor.privacy.R.layout.fragment_guide);
            sKeys.put("layout/fragment_lock_0", com.syvinor.privacy.R.layout.fragment_lock);
            sKeys.put("layout/fragment_main_message_detail_0", com.syvinor.privacy.R.layout.fragment_main_message_detail);
            sKeys.put("layout/fragment_main_message_detail_preview_image_0", com.syvinor.privacy.R.layout.fragment_main_message_detail_preview_image);
            sKeys.put("layout/fragment_main_message_group_0", com.syvinor.privacy.R.layout.fragment_main_message_group);
            sKeys.put("layout/fragment_main_message_group_hidden_0", com.syvinor.privacy.R.layout.fragment_main_message_group_hidden);
            sKeys.put("layout/fragment_main_setting_0", com.syvinor.privacy.R.layout.fragment_main_setting);
            sKeys.put("layout/fragment_main_setting_lock_0", com.syvinor.privacy.R.layout.fragment_main_setting_lock);
            sKeys.put("layout/fragment_main_swtiching_add_0", com.syvinor.privacy.R.layout.fragment_main_swtiching_add);
            sKeys.put("layout/fragment_main_swtiching_group_0", com.syvinor.privacy.R.layout.fragment_main_swtiching_group);
            sKeys.put("layout/fragment_main_swtiching_guide_0", com.syvinor.privacy.R.layout.fragment_main_swtiching_guide);
            sKeys.put("layout/fragment_main_swtiching_paid_0", com.syvinor.privacy.R.layout.fragment_main_swtiching_paid);
            sKeys.put("layout/fragment_main_swtiching_purchase_0", com.syvinor.privacy.R.layout.fragment_main_swtiching_purchase);
            sKeys.put("layout/fragment_splash_0", com.syvinor.privacy.R.layout.fragment_splash);
            sKeys.put("layout/fragment_tutorial_main_0", com.syvinor.privacy.R.layout.fragment_tutorial_main);
            sKeys.put("layout/fragment_tutorial_page_0", com.syvinor.privacy.R.layout.fragment_tutorial_page);
            sKeys.put("layout/fragment_web_0", com.syvinor.privacy.R.layout.fragment_web);
            sKeys.put("layout/item_advertisement_info_0", com.syvinor.privacy.R.layout.item_advertisement_info);
            sKeys.put("layout/item_circle_color_0", com.syvinor.privacy.R.layout.item_circle_color);
            sKeys.put("layout/item_dialog_message_0", com.syvinor.privacy.R.layout.item_dialog_message);
            sKeys.put("layout/item_dialog_message_date_0", com.syvinor.privacy.R.layout.item_dialog_message_date);
            sKeys.put("layout/item_dialog_message_image_0", com.syvinor.privacy.R.layout.item_dialog_message_image);
            sKeys.put("layout/item_dialog_send_message_0", com.syvinor.privacy.R.layout.item_dialog_send_message);
            sKeys.put("layout/item_dialog_target_message_0", com.syvinor.privacy.R.layout.item_dialog_target_message);
            sKeys.put("layout/item_dialog_target_message_image_0", com.syvinor.privacy.R.layout.item_dialog_target_message_image);
            sKeys.put("layout/item_edit_text_0", com.syvinor.privacy.R.layout.item_edit_text);
            sKeys.put("layout/item_message_detail_date_0", com.syvinor.privacy.R.layout.item_message_detail_date);
            sKeys.put("layout/item_message_detail_image_0", com.syvinor.privacy.R.layout.item_message_detail_image);
            sKeys.put("layout/item_message_detail_message_0", com.syvinor.privacy.R.layout.item_message_detail_message);
            sKeys.put("layout/item_message_detail_send_message_0", com.syvinor.privacy.R.layout.item_message_detail_send_message);
            sKeys.put("layout/item_message_group_0", com.syvinor.privacy.R.layout.item_message_group);
            sKeys.put("layout/item_switch_target_0", com.syvinor.privacy.R.layout.item_switch_target);
            sKeys.put("layout/item_swtiching_group_0", com.syvinor.privacy.R.layout.item_swtiching_group);
            sKeys.put("layout/item_target_all_app_0", com.syvinor.privacy.R.layout.item_target_all_app);
            sKeys.put("layout/item_target_app_0", com.syvinor.privacy.R.layout.item_target_app);
            sKeys.put("layout/layout_main_test_setting_0", com.syvinor.privacy.R.layout.layout_main_test_setting);
            sKeys.put("layout/view_dialog_input_chat_0", com.syvinor.privacy.R.layout.view_dialog_input_chat);
            sKeys.put("layout/view_input_chat_0", com.syvinor.privacy.R.layout.view_input_chat);
            sKeys.put("layout/view_input_chat_disabled_0", com.syvinor.privacy.R.layout.view_input_chat_disabled);
            sKeys.put("layout/view_lock_0", com.syvinor.privacy.R.layout.view_lock);
            sKeys.put("layout/view_password_indicator_0", com.syvinor.privacy.R.layout.view_password_indicator);
            sKeys.put("layout/view_pin_code_0", com.syvinor.privacy.R.layout.view_pin_code);
            sKeys.put("layout/view_premium_banner_0", com.syvinor.privacy.R.layout.view_premium_banner);
            sKeys.put("layout/view_premium_item_0", com.syvinor.privacy.R.layout.view_premium_item);
            sKeys.put("layout/view_reply_target_0", com.syvinor.privacy.R.layout.view_reply_target);
            sKeys.put("layout/view_setting_arrow_item_0", com.syvinor.privacy.R.layout.view_setting_arrow_item);
            // This is the last of the 68 entries, one per LAYOUT_ constant. Every local id from 1
            // to 68 therefore has a tag here as well as a case in getDataBinder.
            sKeys.put("layout/view_setting_switch_item_0", com.syvinor.privacy.R.layout.view_setting_switch_item);
        }
    }
}
