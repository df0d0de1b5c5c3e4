/*
 * Builds in code a native ad card: an inner RelativeLayout 300dp tall, with a 200dp image across
 * the top and a 65dp icon below it. A title and a body sit to the right of the icon, and an 18dp
 * call-to-action button sits below it. Each child gets a small fixed id that later children use as
 * a RelativeLayout anchor, so the order in which init creates them matters. The background color
 * must be set through setBgColor before init, because init reads it only once.
 */
package com.prilatec.sdk.nativead;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomNativeTemplate extends RelativeLayout {

    public Context mContext;
    public RelativeLayout tempLayout;
    public ImageView imageView;
    public ImageView iconView;
    public TextView titleView;
    public TextView bodyView;
    public Button ctaBtn;
    public RelativeLayout adChoiceView;
    /**
     * Background color that init reads. Left unset it is 0, which as an ARGB int is fully
     * transparent.
     */
    public int bgColor;

    public CustomNativeTemplate(Context context) {
        super(context);
        mContext = context;
    }

    public CustomNativeTemplate(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CustomNativeTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Each call creates a new inner card and adds it to this layout, and the public fields then
     * point at the newest views.
     */
    public void init(String _adtype) {

        tempLayout = new RelativeLayout(mContext);

        // default background color
        tempLayout.setBackgroundColor(getBgColor());

        int layout_w = ViewGroup.LayoutParams.MATCH_PARENT;
        // Converts 300dp to pixels using the screen density. For example, at density 2.0 this
        // gives 600px, and the int cast drops any fraction.
        int layout_h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());

        LayoutParams temLayoutParams = new RelativeLayout.LayoutParams(layout_w, layout_h);
        tempLayout.setLayoutParams(temLayoutParams);

        // #1 imageView
        layout_w = ViewGroup.LayoutParams.MATCH_PARENT;
        layout_h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());

        LayoutParams imageParams = new RelativeLayout.LayoutParams(layout_w, layout_h);

        // Both branches build the same 200dp-high, FIT_XY image with id 1, so the ad type does not
        // change the result.
        switch (_adtype) {
            case "HOUSE":
                imageView = new ImageView(mContext);
                imageView.setId(1);
                imageView.setLayoutParams(imageParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageParams.addRule(RelativeLayout.ALIGN_TOP);
                tempLayout.addView(imageView);
                break;
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":
            case "41350b05-4415-44b2-8e17-b5fe52d1bd6e":
            default:
                imageView = new ImageView(mContext);
                imageView.setId(1);
                imageView.setLayoutParams(imageParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageParams.addRule(RelativeLayout.ALIGN_TOP);
                tempLayout.addView(imageView);
                break;
        }

        // #2 iconView
        int topMargin = imageView != null ? imageView.getId() : 1;
        layout_w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, getResources().getDisplayMetrics());
        layout_h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, getResources().getDisplayMetrics());

        LayoutParams iconParams = new RelativeLayout.LayoutParams(layout_w, layout_h);

        iconView = new ImageView(mContext);
        iconView.setId(2);
        // These margins are raw pixels, unlike the dp sizes, so their on-screen size shrinks as
        // density rises.
        iconParams.setMargins(20, 20, 10, 8);
        iconParams.addRule(RelativeLayout.BELOW, topMargin);
        iconView.setLayoutParams(iconParams);

        tempLayout.addView(iconView);

        // #3 titleText
        int iconId = iconView.getId();

        titleView = new TextView(mContext);
        titleView.setId(3);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setMaxLines(2);
        titleView.setTypeface(null, Typeface.BOLD);

        layout_w = ViewGroup.LayoutParams.MATCH_PARENT;
        layout_h = ViewGroup.LayoutParams.WRAP_CONTENT;

        LayoutParams titleParams = new RelativeLayout.LayoutParams(layout_w, layout_h);
        titleParams.setMargins(10, 20, 20, 3);
        titleParams.addRule(RelativeLayout.BELOW, topMargin);
        titleParams.addRule(RelativeLayout.RIGHT_OF, iconId);
        // Besides sitting right of the icon, the title is lined up with the icon's baseline.
        titleParams.addRule(RelativeLayout.ALIGN_BASELINE, iconId);
        titleView.setLayoutParams(titleParams);

        tempLayout.addView(titleView);

        // #4 bodyText
        bodyView = new TextView(mContext);
        bodyView.setId(4);
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        bodyView.setMaxLines(2);

        layout_w = ViewGroup.LayoutParams.MATCH_PARENT;
        layout_h = ViewGroup.LayoutParams.WRAP_CONTENT;

        LayoutParams textParams = new RelativeLayout.LayoutParams(layout_w, layout_h);
        textParams.setMargins(10, 2, 20, 4);

        // With at most two visible lines, this lets the user scroll through longer body text
        // inside the view.
        bodyView.setMovementMethod(new ScrollingMovementMethod());
        // Anchors the body under the title through the title's id, 3, and keeps it in the column
        // right of the icon.
        textParams.addRule(RelativeLayout.BELOW, titleView.getId());
        textParams.addRule(RelativeLayout.RIGHT_OF, iconId);
        bodyView.setLayoutParams(textParams);

        tempLayout.addView(bodyView);

        // #5 callToAction
        ctaBtn = new Button(mContext);
        ctaBtn.setId(5);
        ctaBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Zero padding leaves room for the 11sp label inside the button's 18dp height.
        ctaBtn.setPadding(0, 0, 0, 0);

        layout_w = ViewGroup.LayoutParams.MATCH_PARENT;
        layout_h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());

        LayoutParams ctaParams = new RelativeLayout.LayoutParams(layout_w, layout_h);
        ctaParams.setMargins(20, 4, 20, 6);
        // Anchored below the icon at full width, the button spans under both the icon and the text
        // column.
        ctaParams.addRule(RelativeLayout.BELOW, iconId);
        ctaBtn.setLayoutParams(ctaParams);

        tempLayout.addView(ctaBtn);

        // The finished card is attached only after all five children have been added to it.
        this.addView(tempLayout);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getBodyView() {
        return bodyView;
    }

    public Button getCtaBtn() {
        return ctaBtn;
    }

    public RelativeLayout getAdChoiceView() {
        return adChoiceView;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int _bgColor) {
        bgColor = _bgColor;
    }
}
