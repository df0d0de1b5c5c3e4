/*
 * Shows one ARPMEntry's statistics on a full screen: impression, eCPM and revenue change
 * percentages with arrows and signed values, total eCPM and revenue amounts, and the date range.
 * For admin entries it also shows the mediation, inventory, publisher and zone id details. open()
 * passes the entry as a serializable extra under LABELKEY. onCreate reads it from the intent, or
 * from the saved Bundle after recreation, and closes with a toast if none is found. bindLayout
 * must run before initLayout, which reads the bound views and fills them from the entry.
 */
package com.prilatec.sdk.arpm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.prilatec.sdk.R;
import com.prilatec.sdk.arpm.adapter.MyAdapterRecyclerView;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.arpm.model.Item;

import java.util.Map;

public class ARPMActivity extends Activity {

    /**
     * Extra and Bundle key under which the entry travels, used by open(), onCreate and
     * onSaveInstanceState.
     */
    public static final String LABELKEY = "mEntry";
    public Context mContext;

    /**
     * Set in onCreate from the entry's area index and copied to the clipboard by the zone id
     * click.
     */
    public String ZONE_ID;
    /**
     * Holds this default only until onCreate replaces it with the entry's ad id.
     */
    public String MANAGER = "ANDROID_ARPM";

    public View adminVertical;

    public TextView mediationTypeText;
    public TextView mediationTypeDesc;

    public View inventoryNameLayout;
    public TextView inventoryNameText;
    public TextView inventoryNameDesc;

    public TextView inventoryTypeText;
    public TextView inventoryTypeDesc;

    public TextView publisherTypeText;
    public TextView publisherTypeDesc;

    public TextView inventoryZoneIdText;
    public View inventoryZoneIdDesc;

    public ImageView adopIconView;
    public TextView impPercent;
    public TextView impValue;
    public LinearLayout impLayout;

    public TextView ecpmPercent;
    public TextView ecpmValue;
    public LinearLayout ecpmLayout;



    public TextView revPercent;
    public TextView revValue;
    public LinearLayout revLayout;
    public TextView tv_date_value;
    public TextView ecpmRevInfoText;

    public View closeButton;
    /**
     * Null after onCreate only when no entry arrived, in which case the screen finishes at once.
     */
    public ARPMEntry mEntry;
    public ItemTouchHelper touchHelper; // Touch event catching
    public RecyclerView mRecyclerView;
    public MyAdapterRecyclerView myAdapterRecyclerView;
    public Map<String, Item> mItemMap;

    /**
     * Starts the screen from any context; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * it, and the fade is applied to the given activity.
     */
    public static void open(Context context, Activity actvity,ARPMEntry entry) {
        Intent accountListIntent = new Intent(context, ARPMActivity.class);

        accountListIntent.putExtra(LABELKEY, entry);
        accountListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(accountListIntent);
        actvity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    public static void open(Context context, ARPMEntry entry) {
        Intent accountListIntent = new Intent(context, ARPMActivity.class);
        accountListIntent.putExtra(LABELKEY, entry);
        accountListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(accountListIntent);
        // Only an Activity takes a transition; other contexts start the screen without one.
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

    }

    @Override
    public void onBackPressed() {
        // Calling finish before overridePendingTransition makes the fade apply to the closing
        // transition.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = ARPMActivity.this;

        setContentView(R.layout.activity_arpm);

        // A fresh start reads the intent extra, while a recreated screen reads the copy saved by
        // onSaveInstanceState.
        if(savedInstanceState == null){
            mEntry = (ARPMEntry) getIntent().getSerializableExtra(LABELKEY);
        }else{
            mEntry = (ARPMEntry) savedInstanceState.getSerializable(LABELKEY);
        }

        // Returning before bindLayout keeps initLayout from reading a null entry.
        if(mEntry == null) {
            Toast.makeText(mContext, "entry load failed", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        ZONE_ID = mEntry.getAreaIdx();
        MANAGER = mEntry.getAdId();

        bindLayout();
        initLayout();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(LABELKEY, mEntry);
    }

    /**
     * Resolves the view fields from activity_arpm; initLayout relies on every one of them being
     * present in that layout.
     */
    private void bindLayout() {
        adopIconView = findViewById(R.id.adopIconView);
        impPercent = findViewById(R.id.impPercent);
        impValue = findViewById(R.id.impValue);
        impLayout = findViewById(R.id.impLayout);
        ecpmPercent = findViewById(R.id.ecpmPercent);
        ecpmValue = findViewById(R.id.ecpmValue);
        ecpmLayout = findViewById(R.id.ecpmLayout);
        revPercent = findViewById(R.id.revPercent);
        revValue = findViewById(R.id.revValue);
        revLayout = findViewById(R.id.revLayout);
        tv_date_value = findViewById(R.id.tv_date_value);

        mediationTypeText = findViewById(R.id.mediationTypeText);
        mediationTypeDesc = findViewById(R.id.mediationTypeDesc);
        inventoryNameText = findViewById(R.id.inventoryNameText);
        inventoryNameDesc = findViewById(R.id.inventoryNameDesc);
        inventoryNameLayout = findViewById(R.id.inventoryNameLayout);
        inventoryTypeText = findViewById(R.id.inventoryTypeText);
        inventoryTypeDesc = findViewById(R.id.inventoryTypeDesc);
        publisherTypeText = findViewById(R.id.publisherTypeText);
        publisherTypeDesc = findViewById(R.id.publisherTypeDesc);
        inventoryZoneIdText = findViewById(R.id.zoneIdText);
        inventoryZoneIdDesc = findViewById(R.id.zoneIdDesc);

        adminVertical = findViewById(R.id.adminVertical);

        closeButton = findViewById(R.id.adopARPMCloseBtn);
    }

    private void initLayout() {
        mItemMap = mEntry.getItemMap();
        adopIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://insight.adop.cc/label"));
                startActivity(i);
            }
        });
        // The zone id row is looked up here rather than in bindLayout, and is tinted with the
        // other panels.
        LinearLayout zoneIdLayout = findViewById(R.id.zoneIdLayout);

        // Tints each panel's background drawable with SRC_ATOP, so the shape keeps its form but
        // takes the given color.
        zoneIdLayout.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#563888"), PorterDuff.Mode.SRC_ATOP));
        impLayout.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#875fc0"), PorterDuff.Mode.SRC_ATOP));
        ecpmLayout.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#7acabd"), PorterDuff.Mode.SRC_ATOP));
        revLayout.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#eb4985"), PorterDuff.Mode.SRC_ATOP));

        // The two total boxes are tinted alike; ecpmDate shows the total eCPM, and revEffect shows
        // the total revenue amount with its date part in rev_date.
        TextView ecpmDate = findViewById(R.id.tv_desc_1_1);
        TextView revEffect = findViewById(R.id.tv_desc_1_2);// 리비뉴
        ecpmDate.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#5672c5"), PorterDuff.Mode.SRC_ATOP));
        revEffect.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#5672c5"), PorterDuff.Mode.SRC_ATOP));
        mEntry.getRegion();
        String totalEcpmString = mEntry.getTotalEcpm();
        String totalRevString = mEntry.getTotalRev();
        // The total text needs a dollar or won (U+20A9) sign after index 0, and the value shown
        // starts at that sign; a sign at index 0 or no sign at all shows a dash.
        if (mEntry.getTotalEcpm() != null && mEntry.getTotalEcpm().length() > 0) {
            String totalText = totalEcpmString;
            String showValue = totalText;
            if(totalText.indexOf("$") > 0){
                showValue = totalText.substring(totalText.indexOf("$"), totalText.length());
            }else if(totalText.indexOf("\u20A9") > 0) {
                showValue = totalText.substring(totalText.indexOf("\u20A9"), totalText.length());}
            else{
                    showValue = "-";
                }

            ecpmDate.setText(showValue);
        }
        TextView rev_date = findViewById(R.id.tv_desc_1_2_date);
        if (mEntry.getTotalRev() != null && mEntry.getTotalRev().length() > 0) {
            String totalText = totalRevString;
            String showValue = totalText;
            String showValuedate = totalText;
            // Splits the total at the currency sign and drops the one character before it as a
            // separator: for "ABC $12" the index is 4, the value is "$12" and the date part is
            // "ABC".
            if (totalText.indexOf("$") > 0) {
                showValue = totalText.substring(totalText.indexOf("$"), totalText.length());
                showValuedate = totalText.substring(0,totalText.indexOf("$")-1);
            } else if (totalText.indexOf("\u20A9") > 0) {
                showValue = totalText.substring(totalText.indexOf("\u20A9"), totalText.length());
                showValuedate = totalText.substring(0,totalText.indexOf("\u20A9")-1);
            }
            else{
                showValue = "-";
                showValuedate = "-";
            }

            rev_date.setText(showValuedate);
            revEffect.setText(showValue);
        }
        ImageView impArrow = findViewById(R.id.iv_arrow_1);
        ImageView ecpmArrow = findViewById(R.id.iv_arrow_2);
        ImageView revArrow = findViewById(R.id.iv_arrow_3);

        // The percent string is shown as given before any check; only an integer percent picks the
        // arrow and the sign.
        impPercent.setText(mEntry.getImp() + "%");
        if (mEntry.getImp() != null && !mEntry.getImp().equals("-")) {
            // Both the percent and the value must be plain integers for parseInt. Zero hides the
            // arrow, a positive percent adds "+", and a negative one swaps in the down arrow. A
            // percent of 5 with value 1234567 shows "+1,234,567", using "%,d" grouping in the
            // default locale.
            int impValInt = Integer.parseInt(mEntry.getImp());
            String prifix = "";
            if(impValInt == 0){
                impArrow.setVisibility(View.GONE);
            }else if(impValInt >= 0){
                prifix = "+";
            }else{
                impArrow.setImageResource(R.drawable.icon_arrow_down);
            }
            impValue.setText(prifix+ String.format("%,d",Integer.parseInt(mEntry.getImpValue())));
        } else {
            // A null or dash percent shows the raw value text and no arrow.
            impValue.setText(mEntry.getImpValue());
            impArrow.setVisibility(View.GONE);
        }
        ecpmPercent.setText(mEntry.getEcpm() + "%");
        if (mEntry.getEcpm() != null && !mEntry.getEcpm().equals("-")) {
            // Follows the same arrow and sign rule as impressions, but the grouped value is built
            // before the percent is read.
            String ecpmtext = String.format("%,d",Integer.parseInt(mEntry.getEcpmValue()));
            int ecpmVal = Integer.parseInt(mEntry.getEcpm());
            String prefix = "";
            if(ecpmVal == 0){
                ecpmArrow.setVisibility(View.GONE);
            }else if(ecpmVal >= 0){
                prefix = "+";
            }else{
                ecpmArrow.setImageResource(R.drawable.icon_arrow_down);
            }
            ecpmValue.setText(prefix+ecpmtext);
        } else {
            ecpmValue.setText(mEntry.getEcpmValue());
            ecpmArrow.setVisibility(View.GONE);
        }
        revPercent.setText(mEntry.getRev() + "%");
        if (mEntry.getRev() != null && !mEntry.getRev().equals("-")) {
            String revenueText = String.format("%,d",Integer.parseInt(mEntry.getRevValue()));
            // Starts from "+" and clears it for zero or a negative percent, giving the same result
            // as the branches above.
            String prefix = "+";
            int revVal = Integer.parseInt(mEntry.getRev());
            if(revVal == 0){
                revArrow.setVisibility(View.GONE);
                prefix = "";
            }else if(revVal < 0){
                revArrow.setImageResource(R.drawable.icon_arrow_down);
                prefix = "";
            }
            revValue.setText(prefix+revenueText);
        } else {
            revValue.setText(mEntry.getRevValue());
            revArrow.setVisibility(View.GONE);
        }



        // Tapping the date row opens a dialog whose message fills the title_arpm_sub format with
        // the entry's pd and nd; OK only dismisses it.
        findViewById(R.id.layout_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(getString(R.string.title_arpm_alert_title));
                builder.setMessage(String.format(getString(R.string.title_arpm_sub), mEntry.getPd(),mEntry.getNd()));
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });

        String nd = mEntry.getNd();
        if (nd != null && nd.length() > 0) {
            // Keeps the text from two characters after the first '~', so "A ~ B" gives "B";
            // without a '~', indexOf is -1 and only the first character is dropped.
            nd = nd.substring(nd.indexOf('~') + 2, nd.length());
            tv_date_value.setText(nd + " 기준");
        } else {
            tv_date_value.setText("-");
        }

        // Admin entries get the detail rows filled, while other entries hide every detail row and
        // the divider.
        if (mEntry.isAdmin()) {
            mediationTypeDesc.setText(this.getMediationType(mEntry.getOpType()));

            String areaName = mEntry.getAreaNm();
            // Names of one character or less leave the layout's default text.
            if(areaName != null && areaName.length() > 1) {
                inventoryNameDesc.setText(areaName);
            }
            inventoryTypeDesc.setText(this.getInventoryType(mEntry.getType()));
            publisherTypeDesc.setText(this.getPublilsherType(mEntry.getCiTier()));

            inventoryZoneIdDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies ZONE_ID as plain text labelled "zoneId".
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("zoneId", ZONE_ID);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(ARPMActivity.this, "Zone Id Copy Complete.", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            mediationTypeText.setVisibility(View.GONE);
            mediationTypeDesc.setVisibility(View.GONE);
            inventoryNameLayout.setVisibility(View.GONE);
            inventoryTypeText.setVisibility(View.GONE);
            inventoryTypeDesc.setVisibility(View.GONE);
            publisherTypeText.setVisibility(View.GONE);
            publisherTypeDesc.setVisibility(View.GONE);
            inventoryZoneIdText.setVisibility(View.GONE);
            inventoryZoneIdDesc.setVisibility(View.GONE);

            adminVertical.setVisibility(View.GONE);

        }
        // Routes through onBackPressed so the close button and the back key finish with the same
        // fade.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }



    /**
     * Maps the inventory codes W, AW, NW and NAW to their labels and anything else to "none";
     * value must not be null, since a String switch on null throws NullPointerException.
     */
    public String getInventoryType(String value) {
        String returnVal = "none";

        switch (value) {
            case "W":
                returnVal = "Waterfall";
                break;
            case "AW":
                returnVal = "Ad Weight";
                break;
            case "NW":
                returnVal = "Waterfall (NoFrame)";
                break;
            case "NAW":
                returnVal = "Ad Weight (NoFrame)";
                break;
        }
        return returnVal;
    }

    /**
     * Maps M and A to their labels and anything else to "none"; value must not be null.
     */
    public String getMediationType(String value) {
        String returnVal = "none";

        if (value.equals("M")) {
            returnVal = "Manual";
        } else if (value.equals("A")) {
            returnVal = "Automated";
        }
        return returnVal;
    }

    /**
     * Maps D and S to Direct and Syndication and anything else to "none"; value must not be null.
     */
    public String getPublilsherType(String value) {
        String returnVal = "none";
        if (value.equals("D")) {
            returnVal = "Direct";
        } else if (value.equals("S")) {
            returnVal = "Syndication";
        }
        return returnVal;
    }
}
