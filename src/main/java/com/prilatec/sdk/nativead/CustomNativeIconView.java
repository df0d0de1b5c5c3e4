/*
 * Supplies one ImageView for a native ad's icon, set to FIT_XY so it stretches to fill this
 * RelativeLayout. init creates the view and getIconView hands it out, so getIconView returns null
 * until init has run.
 */
package com.prilatec.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CustomNativeIconView extends RelativeLayout {

    public Context mContext;
    public ImageView iconView;

    public CustomNativeIconView(Context context) {
        super(context);
        mContext = context;
    }

    public CustomNativeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CustomNativeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Any earlier icon only has its bitmap cleared before a fresh ImageView is added, so each call
     * adds one more child. The ad type does not change what is built, though a null value still
     * throws at the switch.
     */
    public void init(String _adtype) {

        if (iconView != null) {
            iconView.setImageBitmap(null);
        }

        LayoutParams iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        switch (_adtype) {
            case "41350b05-4415-44b2-8e17-b5fe52d1bd6e":
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":

                break;
        }

        iconView = new ImageView(mContext);
        iconView.setLayoutParams(iconParams);
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);

        this.addView(iconView);
    }

    public ImageView getIconView() {
        return iconView;
    }
}
