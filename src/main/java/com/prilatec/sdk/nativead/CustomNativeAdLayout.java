/*
 * Builds, on each init call, one full-width, wrap-content-height container for a native ad and
 * adds it to this FrameLayout. Two particular ad-type strings get a Google NativeAdView, and every
 * other type gets a plain FrameLayout. Callers should call init first and then fetch the container
 * through the matching getter, which returns null until init has built that kind of container.
 */
package com.prilatec.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

public class CustomNativeAdLayout extends FrameLayout {
    public Context mContext;
    public NativeAdView admobLayout;
    public FrameLayout defaultLayout;

    public CustomNativeAdLayout(Context context) {
        super(context);
        mContext = context;
    }

    public CustomNativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }

    public CustomNativeAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Empties any containers made by earlier calls, then builds and adds a new one. A null ad type
     * throws a NullPointerException at the switch, before anything is added.
     */
    public void init(String _adtype) {

        if (admobLayout != null) {
            admobLayout.removeAllViews();
        }

        if (defaultLayout != null) {
            defaultLayout.removeAllViews();
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        switch (_adtype) {
            case "41350b05-4415-44b2-8e17-b5fe52d1bd6e":
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":
                admobLayout = new NativeAdView(mContext);
                admobLayout.setLayoutParams(params);
                this.addView(admobLayout);
                break;
            default:
                defaultLayout = new FrameLayout(mContext);
                defaultLayout.setLayoutParams(params);
                this.addView(defaultLayout);
                break;
        }
    }

    public NativeAdView getAdmobLayout() {
        return admobLayout;
    }

    public FrameLayout getDefaultLayout() {
        return defaultLayout;
    }

}
