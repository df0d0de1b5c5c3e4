/*
 * Hosts the main image or media slot of a native ad, choosing on each init call between a plain
 * ImageView and a Google MediaView by ad-type string. The scale type and adjust-view-bounds flag
 * are kept as settings and applied only when an ImageView is built. Their setters must therefore
 * be called before init to take effect. After init exactly one of the two views is non-null, and
 * callers read it through its getter.
 */
package com.prilatec.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.MediaView;

public class CustomNativeImageView extends RelativeLayout {

    public Context mContext;
    public ImageView imageView;
    public MediaView googleMediaView;
    /**
     * Default scale for ImageViews built by init: FIT_XY stretches the picture to the view's size
     * and ignores its aspect ratio.
     */
    public ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_XY;
    public boolean mAdjustViewBound;

    public CustomNativeImageView(Context context) {
        super(context);

        mContext = context;
    }

    public CustomNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
    }

    public CustomNativeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
    }

    /**
     * First detaches and drops both kinds of view left by a previous call, so this layout holds
     * only the new view and the getter for the other kind returns null. "HOUSE" and any unlisted
     * type get the same configured ImageView, while the two listed ad types get a MediaView.
     */
    public void init(String _adtype) {

        if (googleMediaView != null) {
            googleMediaView.removeAllViews();
            this.removeView(googleMediaView);
            googleMediaView = null;
        }

        if (imageView != null) {
            this.removeView(imageView);
            imageView = null;
        }

        LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        switch (_adtype) {
            case "HOUSE":
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(imageParams);
                imageView.setAdjustViewBounds(mAdjustViewBound);
                imageView.setScaleType(mScaleType);
                this.addView(imageView);
                break;
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":
            case "41350b05-4415-44b2-8e17-b5fe52d1bd6e":
                googleMediaView = new MediaView(mContext);
                googleMediaView.setLayoutParams(imageParams);
                this.addView(googleMediaView);
                break;
            default:
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(imageParams);
                imageView.setAdjustViewBounds(mAdjustViewBound);
                imageView.setScaleType(mScaleType);
                this.addView(imageView);
                break;
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public MediaView getGoogleMediaView() {
        return googleMediaView;
    }

    public void setHouseImageAdjustViewBound(boolean _adjustViewBound) {
        mAdjustViewBound = _adjustViewBound;
    }

    public void setHouseImageViewScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }
}
