/*
 * Draws a small ad marker over an existing ViewGroup, either an info icon from attachAdReport or
 * an "AD" text label from attachAdSign. The nested Builder collects the settings, build() copies
 * them into an AdSimbol, and an attach method reads them when it runs. Each attach call wraps the
 * marker in a new full-size RelativeLayout added to the parent, and setLayoutAlign places the
 * marker by its position code. Margins and the icon size are given in dp and converted through
 * UITransfer. Both calls need context and parentView to be set, and otherwise they add nothing.
 */
package com.prilatec.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilatec.sdk.R;

public class AdSimbol {

    public Context context;
    public ViewGroup parentView;
    public float size;
    public int position;
    public int marginLeft, marginTop, marginRight, marginBottom;
    public int cornerRadius;

    /**
     * Copies each builder value once, so changing the Builder after build() does not affect this
     * instance. The public fields here can still be changed before an attach call.
     */
    private AdSimbol(Builder builder){
        this.context = builder.context;
        this.parentView = builder.parentView;
        this.size = builder.size;
        this.position = builder.position;
        this.marginLeft = builder.marginLeft;
        this.marginTop = builder.marginTop;
        this.marginRight = builder.marginRight;
        this.marginBottom = builder.marginBottom;
        this.cornerRadius = builder.cornerRadius;
    }

    // position: 0 center, 1 top-center, 2 bottom-center, 3 start-center, 4 end-center,
    // 5 top-start, 6 top-end, 7 bottom-start, 8 bottom-end
    private void setLayoutAlign(RelativeLayout.LayoutParams rl, int position){
        // A code outside 0–8 matches no case and adds no rule, so the marker stays at
        // RelativeLayout's default position.
        switch (position){
            case 0:
                rl.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case 1:
                rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rl.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 2:
                rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case 3:
                rl.addRule(RelativeLayout.CENTER_VERTICAL);
                rl.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;
            case 4:
                rl.addRule(RelativeLayout.CENTER_VERTICAL);
                rl.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
            case 5:
                rl.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rl.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;
            case 6:
                rl.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rl.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
            case 7:
                rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rl.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;
            case 8:
                rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rl.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
        }
    }

    /**
     * Returns the created icon, or null with nothing added when context or parentView is null.
     */
    public ImageView attachAdReport(){
        if(context != null && parentView != null){
            ImageView infoIcon = new ImageView(context);
            // A new MATCH_PARENT wrapper is made on every call, so calling twice stacks two icons
            // on the parent.
            RelativeLayout rel = new RelativeLayout(context);
            rel.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // size is treated as dp for both width and height. For example, size 10 on a 480 dpi
            // screen gives a 30 by 30 px square.
            RelativeLayout.LayoutParams infoParam = new RelativeLayout.LayoutParams(UITransfer.dpToPx(context, size), UITransfer.dpToPx(context, size));
            // Margins are dp values that getPxToDp turns into pixels, and the result is then
            // truncated to int. For example, the default 2 at density 2.625 gives 5.25, which
            // becomes 5 px.
            infoParam.setMargins((int)UITransfer.getPxToDp(context, marginLeft),(int)UITransfer.getPxToDp(context, marginTop),(int)UITransfer.getPxToDp(context, marginRight),(int)UITransfer.getPxToDp(context, marginBottom));
            setLayoutAlign(infoParam, position);
            infoIcon.setLayoutParams(infoParam);
            infoIcon.setImageResource(R.drawable.info_outline_black_24dp);

            GradientDrawable gd = new GradientDrawable();
            // cornerRadius goes to the drawable unconverted, so it is in pixels. The Builder's
            // default of 0 leaves the corners square.
            gd.setCornerRadius(cornerRadius);
            gd.setColor(Color.parseColor("#33ffffff"));
            infoIcon.setBackground(gd);

            rel.addView(infoIcon);
            // The wrapper is appended as the parent's last child, so a FrameLayout or
            // RelativeLayout parent draws it over the earlier children.
            parentView.addView(rel);

            return infoIcon;
        } else {
            return null;
        }
    }

    public void attachAdSign(){
        if(context != null && parentView != null){
            // size is cut to int, turned into pixels, then divided by scaledDensity. setTextSize
            // scales sp back up by that same factor, so the text renders at size dp whatever the
            // user's font scale. For example, size 10 at density 2.0 and font scale 1.3 gives 20
            // px, then 20/2.6 ≈ 7.7 sp, which is drawn as 20 px.
            float fontsize = UITransfer.getDpToSp(context,UITransfer.getPxToDp(context, (int)size));
            TextView adTxt = new TextView(context);
            adTxt.setText("AD");
            adTxt.setTextSize(fontsize);
            adTxt.setGravity(Gravity.CENTER);
            adTxt.setTextColor(Color.parseColor("#afafaf"));

            RelativeLayout rel = new RelativeLayout(context);
            rel.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            RelativeLayout.LayoutParams adLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            adLp.setMargins((int)UITransfer.getPxToDp(context, marginLeft),(int)UITransfer.getPxToDp(context, marginTop),(int)UITransfer.getPxToDp(context, marginRight),(int)UITransfer.getPxToDp(context, marginBottom));
            setLayoutAlign(adLp, position);

            FrameLayout frl = new FrameLayout(context);
            frl.addView(adTxt);

            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(cornerRadius);
            gd.setColor(Color.parseColor("#33ffffff"));
            frl.setBackground(gd);

            // The margins and position rules apply to the FrameLayout, which carries the rounded
            // background and wraps the text.
            rel.addView(frl, adLp);
            parentView.addView(rel);
        }
    }

    /**
     * Defaults are a size of 10 dp, position 0 (centered), 2 dp margins on each side and a radius
     * of 0. context and parentView start as null and must be set before an attach call does
     * anything.
     */
    public static class Builder{
        public Context context = null;
        public ViewGroup parentView = null;
        public float size = 10;
        public int position = 0;
        public int marginLeft = 2, marginTop = 2, marginRight = 2, marginBottom = 2;
        public int cornerRadius;

        public AdSimbol build(){
            return new AdSimbol(this);
        }

        public Builder setContext(Context context){
            this.context = context;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius){
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setMargin(int marginLeft, int marginTop, int marginRight, int marginBottom){
            this.marginLeft = marginLeft;
            this.marginTop = marginTop;
            this.marginRight = marginRight;
            this.marginBottom = marginBottom;
            return this;
        }

        public Builder setParentView(ViewGroup parentView){
            this.parentView = parentView;
            return this;
        }

        public Builder setPosition(int position){
            this.position = position;
            return this;
        }

        public Builder setSize(float size){
            this.size = size;
            return this;
        }
    }
}
