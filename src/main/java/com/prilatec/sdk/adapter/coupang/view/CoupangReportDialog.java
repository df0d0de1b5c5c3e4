/*
 * Shows a dialog where the user checks one or both of two displayed products and then taps a link
 * that opens a report page in a browser, with the chosen product URLs in the query. The
 * constructor inflates the layout and finds the views; `onCreate` attaches the listeners. Checkbox
 * one maps to `coupangEntry[0]` and checkbox two to `coupangEntry[1]`. One shared listener keeps
 * the link grey and unclickable while neither box is checked. Back presses and outside taps are
 * ignored.
 */
package com.prilatec.sdk.adapter.coupang.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilatec.sdk.adapter.coupang.R;
import com.prilatec.sdk.adapter.coupang.model.CoupangEntry;

public class CoupangReportDialog extends Dialog {
    private Context mContext;

    private TextView landingTxt;

    private CheckBox checkBoxOne;
    private CheckBox checkBoxTwo;

    private ImageView adImageOne;
    private ImageView adImageTwo;

    private ImageButton closeButton;

    private CoupangEntry[] coupangEntry;

    /**
     * Views are found here rather than in `onCreate`, so `setAdImageOne` and `setAdImageTwo` work
     * before the dialog is shown.
     */
    public CoupangReportDialog(Context context, CoupangEntry[] coupangEntry) {
        super(context);
        mContext = context;
        setContentView(R.layout.coupang_dialog_report);
        this.coupangEntry = coupangEntry;
        setInitUI();
    }

    private void setCloseButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setInitUI() {
        adImageOne = findViewById(R.id.iv_report_dialog_one);
        adImageTwo = findViewById(R.id.iv_report_dialog_two);

        checkBoxOne = findViewById(R.id.cb_report_dialog_one);
        checkBoxTwo = findViewById(R.id.cb_report_dialog_two);

        closeButton = findViewById(R.id.btn_report_dialog_close);

        landingTxt = findViewById(R.id.tv_report_dialog_move_to_url);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setCanceledOnTouchOutside(false);


        // The link starts in the same grey, disabled state that the checkbox listener uses when
        // neither box is checked.
        landingTxt.setTextColor(Color.parseColor("#efefef"));
        landingTxt.setClickable(false);
    }

    /**
     * Both boxes checked gives "product1=<url0>&product2=<url1>", only the second gives
     * "product1=<url1>", and none gives null. Each URL is escaped with `Uri.encode`.
     */
    private String makeParamString() {
        StringBuilder sb = null;
        if (checkBoxOne.isChecked()) {
            sb = new StringBuilder("product1=" + Uri.encode(coupangEntry[0].getProduct_url()));
        }

        if (checkBoxTwo.isChecked()) {
            if (sb != null) {
                sb.append("&product2=").append(Uri.encode(coupangEntry[1].getProduct_url()));
            }else {
                sb = new StringBuilder("product1=" + Uri.encode(coupangEntry[1].getProduct_url()));
            }
        }

        String result;

        if (sb != null) {
            result = sb.toString();
        } else {
            result = null;
        }
        return result;
    }

    private void setLandingInfoClickEvent() {
        landingTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.parse("https://reports.adsdk.example/app-report/index.html?" + makeParamString());
                intent.setData(uri);
                ((Activity) mContext).startActivity(intent);
                dismiss();
            }
        });
        // `setOnClickListener` makes a view clickable, so clickability is reset at once to match
        // the current checkbox state.
        landingTxt.setClickable(checkBoxOne.isChecked() || checkBoxTwo.isChecked());
    }

    private void setSelectedImageListener() {
        CompoundButton.OnCheckedChangeListener listener =  new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Both boxes are read instead of `checked`, because the same listener serves both
                // and either one alone enables the link.
                if (!checkBoxOne.isChecked() && !checkBoxTwo.isChecked()) {
                    landingTxt.setTextColor(Color.parseColor("#efefef"));
                    landingTxt.setClickable(false);
                }else {
                    landingTxt.setTextColor(Color.parseColor("#0100FF"));
                    landingTxt.setClickable(true);
                }

            }
        };

        checkBoxOne.setOnCheckedChangeListener(listener);
        checkBoxTwo.setOnCheckedChangeListener(listener);
    }

    /**
     * Swallowing back, together with `setCanceledOnTouchOutside(false)`, leaves the close button
     * and the link as the only ways to dismiss.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Listeners are attached here, after the constructor has found the views they use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCloseButton();
        setSelectedImageListener();
        setLandingInfoClickEvent();
    }

    /**
     * `FIT_CENTER` scales the whole image to fit inside the view, keeping its aspect ratio.
     */
    public void setAdImageOne(Bitmap image) {
        adImageOne.setImageBitmap(image);
        adImageOne.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setAdImageTwo(Bitmap image) {
        adImageTwo.setImageBitmap(image);
        adImageTwo.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
