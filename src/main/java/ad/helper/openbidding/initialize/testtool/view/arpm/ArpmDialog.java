/*
 * Shows one ArpmInventoryData record in a styled dialog. The caller creates the dialog, passes the
 * record through setData and then shows it. onCreate inflates the layout, binds the views in
 * initUI, attaches click handlers in setEvent and fills the text fields in setAll. The record and
 * the zone id copied from it are the shared state, and the click handlers read them only when
 * tapped. Three switch helpers turn short codes into display labels and fall back to "none" for
 * unknown codes.
 */
package ad.helper.openbidding.initialize.testtool.view.arpm;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.arpm.ArpmInventoryData;

import android.app.AlertDialog;
import android.app.Dialog;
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

public class ArpmDialog extends Dialog {

    private Context mContext;
    /**
     * Set only through setData; setAll and the inventory name alert dereference it, so it has to
     * be non-null before onCreate runs.
     */
    private ArpmInventoryData itemData;
    /**
     * Filled from itemData in setAll and read by the zone id click handler when it is tapped.
     */
    private String ZONE_ID;

    private ImageView iv_adop_icon, iv_close_icon;
    private TextView tv_title;

    private LinearLayout layout_inventory_name;
    private TextView tv_inventory_name, tv_inventory_name_desc;

    private LinearLayout layout_date;
    private TextView tv_date;

    private LinearLayout layout_imp_ecpm_rev;
    private LinearLayout layout_imp;
    private LinearLayout layout_ecpm;
    private LinearLayout layout_rev;

    private ImageView iv_arrow_imp, iv_arrow_ecpm, iv_arrow_rev;

    private TextView tv_imp_percent, tv_ecpm_percent, tv_rev_percent;

    private TextView tv_imp_value, tv_ecpm_value, tv_rev_value;

    private LinearLayout layout_ecpm_rev_info;
    private TextView tv_ecpm_desc, tv_ecpm_rev_desc_date, tv_rev_desc;

    private LinearLayout layout_admin;

    private LinearLayout layout_zone_id;
    private TextView tv_zone_id;
    private ImageView iv_zone_id_desc;

    private LinearLayout layout_inventory_type;
    private TextView tv_inventroy_type, tv_inventroy_type_desc;

    private LinearLayout layout_mediation_type;
    private TextView tv_mediation_type, tv_mediation_type_desc;

    private LinearLayout layout_publisher_type;
    private TextView tv_publisher_type, tv_publisher_type_desc;


    /**
     * The context is kept for starting the browser activity, building the alert, getting the
     * clipboard service and showing toasts.
     */
    public ArpmDialog(Context context) {
        super(context, R.style.TestToolsTheme);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_arpm);

        // Order matters: setEvent and setAll use the view fields that initUI assigns, so initUI
        // must run first. setAll dereferences itemData, so setData has to be called before the
        // dialog is first shown.
        initUI();
        setEvent();

        setAll();
    }

    private void initUI() {
        iv_adop_icon = findViewById(R.id.adopIconView);
        tv_title = findViewById(R.id.title);
        iv_close_icon = findViewById(R.id.adopARPMCloseBtn);

        layout_inventory_name = findViewById(R.id.inventoryNameLayout);
        tv_inventory_name = findViewById(R.id.inventoryNameText);
        tv_inventory_name_desc = findViewById(R.id.inventoryNameDesc);

        layout_date = findViewById(R.id.layout_date);
        tv_date = findViewById(R.id.tv_date_value);

        layout_imp_ecpm_rev = findViewById(R.id.impEcpmRevLayout);
        layout_imp = findViewById(R.id.impLayout);
        iv_arrow_imp = findViewById(R.id.iv_arrow_1);
        tv_imp_percent = findViewById(R.id.impPercent);
        tv_imp_value = findViewById(R.id.impValue);

        layout_ecpm = findViewById(R.id.ecpmLayout);
        iv_arrow_ecpm = findViewById(R.id.iv_arrow_2);
        tv_ecpm_percent = findViewById(R.id.ecpmPercent);
        tv_ecpm_value = findViewById(R.id.ecpmValue);

        layout_rev = findViewById(R.id.revLayout);
        iv_arrow_rev = findViewById(R.id.iv_arrow_3);
        tv_rev_percent = findViewById(R.id.revPercent);
        tv_rev_value = findViewById(R.id.revValue);

        layout_ecpm_rev_info = findViewById(R.id.ecpmRevInfo);
        tv_ecpm_desc = findViewById(R.id.tv_desc_1_1);
        tv_ecpm_rev_desc_date = findViewById(R.id.tv_desc_1_2_date);
        tv_rev_desc = findViewById(R.id.tv_desc_1_2);

        layout_admin = findViewById(R.id.adminVertical);

        layout_zone_id = findViewById(R.id.zoneIdLayout);
        tv_zone_id = findViewById(R.id.zoneIdText);
        iv_zone_id_desc = findViewById(R.id.zoneIdDesc);

        layout_inventory_type = findViewById(R.id.inventoryTypeLayout);
        tv_inventroy_type = findViewById(R.id.inventoryTypeText);
        tv_inventroy_type_desc = findViewById(R.id.inventoryTypeDesc);

        layout_mediation_type = findViewById(R.id.mediationTypeLayout);
        tv_mediation_type = findViewById(R.id.mediationTypeText);
        tv_mediation_type_desc = findViewById(R.id.mediationTypeDesc);

        layout_publisher_type = findViewById(R.id.publisherTypeLayout);
        tv_publisher_type = findViewById(R.id.publisherTypeText);
        tv_publisher_type_desc = findViewById(R.id.publisherTypeDesc);

        // SRC_ATOP paints the color only where the background drawable is already drawn, so each
        // box keeps its shape while taking the new color.
        layout_zone_id.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#563888"), PorterDuff.Mode.SRC_ATOP));
        layout_imp.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#875fc0"), PorterDuff.Mode.SRC_ATOP));
        layout_ecpm.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#7acabd"), PorterDuff.Mode.SRC_ATOP));
        layout_rev.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#eb4985"), PorterDuff.Mode.SRC_ATOP));

        tv_ecpm_desc.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#5672c5"), PorterDuff.Mode.SRC_ATOP));
        tv_rev_desc.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#5672c5"), PorterDuff.Mode.SRC_ATOP));

    }


    /**
     * Copies itemData into the views. The imp, ecpm and rev blocks follow the same pattern of
     * percent text, arrow and signed value.
     */
    private void setAll() {
        ZONE_ID = itemData.getZoneid();

        // inventory name
        tv_inventory_name_desc.setText(itemData.getName());
        // setTextSize(float) works in scaled pixel units, so the name is shown at 8sp.
        tv_inventory_name_desc.setTextSize(8f);

        //layout_date
        String date = itemData.getEd();
        // A null or empty end date shows "-"; otherwise a fixed suffix is appended to the date.
        if (date != null && itemData.getEd().length() > 0) {
            date = itemData.getEd() + " 기준";
            tv_date.setText(date);
        } else {
            tv_date.setText("-");
        }


        // imp
        int imp = itemData.getImp();
        // The percent is printed as a plain int, so -3 gives "-3%". At zero the arrow is hidden
        // and the value text keeps whatever the layout had. A positive percent gets an up arrow
        // and an explicit "+", because %,d writes no sign for positive numbers. For example, imp 5
        // with impvalue 12345 shows "+12,345" in a locale that groups with commas.
        tv_imp_percent.setText(imp + "%");
        if (imp == 0) {
            iv_arrow_imp.setVisibility(View.GONE);
        } else if (imp > 0) {
            iv_arrow_imp.setImageResource(R.drawable.icon_arrow_up);
            tv_imp_value.setText("+" + String.format("%,d", itemData.getImpvalue()));
        } else {
            iv_arrow_imp.setImageResource(R.drawable.icon_arrow_down);
            tv_imp_value.setText(String.format("%,d", itemData.getImpvalue()));
        }

        //ecpm
        int ecpm = itemData.getEcpm();
        // This uses the same three-way split as imp; the arrow and the "+" depend on the ecpm
        // percent, not on the sign of ecpmvalue.
        tv_ecpm_percent.setText(ecpm + "%");
        if (ecpm == 0) {
            iv_arrow_ecpm.setVisibility(View.GONE);
        } else if (ecpm > 0) {
            iv_arrow_ecpm.setImageResource(R.drawable.icon_arrow_up);
            tv_ecpm_value.setText("+" + String.format("%,d", itemData.getEcpmvalue()));
        } else {
            iv_arrow_ecpm.setImageResource(R.drawable.icon_arrow_down);
            tv_ecpm_value.setText(String.format("%,d", itemData.getEcpmvalue()));
        }

        // rev
        int rev = itemData.getRev();
        // This uses the same three-way split again, driven by the rev percent.
        tv_rev_percent.setText(rev + "%");
        if (rev == 0) {
            iv_arrow_rev.setVisibility(View.GONE);
        } else if (rev > 0) {
            iv_arrow_rev.setImageResource(R.drawable.icon_arrow_up);
            tv_rev_value.setText("+" + String.format("%,d", itemData.getRevvalue()));
        } else {
            iv_arrow_rev.setImageResource(R.drawable.icon_arrow_down);
            tv_rev_value.setText(String.format("%,d", itemData.getRevvalue()));
        }


        // ecpm Info
        String total_ecpm = itemData.getTotal_ecpm();
        // Only a non-empty string changes the text; otherwise tv_ecpm_desc keeps its layout text.
        if (total_ecpm != null && total_ecpm.length() > 0) {

            // This keeps everything from the currency symbol to the end, so "Total $1,234.5"
            // becomes "$1,234.5". "$" is checked before "₩". Because the test is > 0, the symbol
            // has to come after at least one character. A string with neither symbol in such a
            // position shows "-".
            if (total_ecpm.indexOf("$") > 0) {
                total_ecpm =  total_ecpm.substring(total_ecpm.indexOf("$"),total_ecpm.length());
            }else if (total_ecpm.indexOf("₩") > 0) {
                total_ecpm =  total_ecpm.substring(total_ecpm.indexOf("₩"),total_ecpm.length());
            }else {
                total_ecpm = "-";
            }
            tv_ecpm_desc.setText(total_ecpm);
        }


        // revInfo
        String total_rev = itemData.getTotal_rev();
        // This is the same extraction as total_ecpm, written to tv_rev_desc.
        if (total_rev != null && total_rev.length() > 0 ) {
            if (total_rev.indexOf("$") > 0) {
                total_rev =  total_rev.substring(total_rev.indexOf("$"),total_rev.length());
            }else if (total_rev.indexOf("₩") > 0) {
                total_rev =  total_rev.substring(total_rev.indexOf("₩"),total_rev.length());
            }else {
                total_rev = "-";
            }
            tv_rev_desc.setText(total_rev);
        }



        // inventroy type
        tv_inventroy_type_desc.setText(getInventoryType(itemData.getType()));
        tv_mediation_type_desc.setText(getMediationType(itemData.getOptype()));
        tv_publisher_type_desc.setText(getPublilsherType(itemData.getCitier()));

    }

    private void setEvent() {

        // findViewById returns null when the layout lacks the id, so each handler is attached only
        // if its view was found.
        if (iv_adop_icon != null) {
            iv_adop_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This opens the fixed page in whichever app handles ACTION_VIEW, started from
                    // the stored context.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://stats.example/label"));
                    mContext.startActivity(intent);
                }
            });
        }


        if (iv_close_icon != null) {
            iv_close_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }


        if (layout_inventory_name != null) {
            layout_inventory_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The alert fills the title_arpm_sub format string with getSd() and getEd() in
                    // that order. The OK button's listener does nothing, so the button just closes
                    // the alert.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);

                    dialog.setTitle(mContext.getString(R.string.title_arpm_alert_title));
                    dialog.setMessage(String.format(mContext.getString(R.string.title_arpm_sub), itemData.getSd(), itemData.getEd()));

                    dialog.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    dialog.show();
                }
            });
        }

        if (layout_zone_id != null) {
            layout_zone_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ZONE_ID is read at tap time, so it holds the value that setAll stored. The
                    // clip is labelled "zoneId", and a short toast confirms the copy.
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("zoneId", ZONE_ID);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mContext, "Zone Id Copy Complete.", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


    /**
     * This stores the record by reference. Views are filled only from onCreate, so a call after
     * the dialog has been created does not refresh text already shown.
     */
    public void setData(ArpmInventoryData itemData) {
        this.itemData = itemData;
    }


    /**
     * This maps the four inventory codes; for example, "NAW" gives "Ad Weight (NoFrame)". Matching
     * is exact and case-sensitive, so "w" gives "none".
     */
    public String getInventoryType(String type) {

        String retunStr = "none";

        switch (type) {
            case "W":
                retunStr = "Waterfall";
                break;
            case "AW":
                retunStr = "Ad Weight";
                break;
            case "NW":
                retunStr = "Waterfall (NoFrame)";
                break;
            case "NAW":
                retunStr = "Ad Weight (NoFrame)";
                break;
        }
        return retunStr;
    }

    // A : automated, M : manual
    public String getMediationType(String optype) {
        // The match is exact and case-sensitive, so lower-case "a" or any other code falls through
        // to "none".
        String retunStr = "none";
        switch (optype) {
            case "A":
                retunStr = "Automated";
                break;
            case "M":
                retunStr = "Manual";
                break;
        }
        return retunStr;
    }


    /**
     * "D" and "S" are the only recognised publisher codes. As with the other helpers, a null
     * argument throws a NullPointerException in the switch.
     */
    public String getPublilsherType(String citier) {
        String retunStr = "none";
        switch (citier) {
            case "D":
                retunStr = "Direct";
                break;
            case "S":
                retunStr = "Syndication";
                break;
        }
        return retunStr;
    }

}
