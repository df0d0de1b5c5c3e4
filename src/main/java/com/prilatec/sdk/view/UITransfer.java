/*
 * Static helpers for bitmaps and unit conversion: a RenderScript blur, a rounded-corner crop, and
 * dp, pixel and sp conversions based on the context's display metrics. AdSimbol uses the
 * conversion methods to size its markers.
 */
package com.prilatec.sdk.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class UITransfer {
    /**
     * Blurs into a new bitmap of the same size and config and leaves oriBitmap unchanged.
     * ScriptIntrinsicBlur accepts only a radius above 0 and up to 25. The output is copied before
     * rs.destroy(), because the allocations are unusable after it.
     */
    public static Bitmap applyBlur(Context context, Bitmap oriBitmap, float radius){
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, oriBitmap);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setInput(input);
        blur.setRadius(radius);
        blur.forEach(output);
        Bitmap returnBitmap = Bitmap.createBitmap(oriBitmap.getWidth(), oriBitmap.getHeight(), oriBitmap.getConfig());
        output.copyTo(returnBitmap);
        rs.destroy();
        return returnBitmap;
    }

    /**
     * Paints the source through a shader into a same-size ARGB_8888 bitmap, clipped to a rounded
     * rectangle, and the pixels outside the corners stay transparent. The eight radii are the x
     * and y values for the four corners, all set to curvalue.
     */
    public static Bitmap createCurvedBitmap(Bitmap mBitmap, int curvalue){
        Bitmap output = Bitmap.createBitmap(mBitmap.getWidth(),
                mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        //Paint Setting
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        //Path Setting
        Path cvpath = new Path();
        RectF cvrectf = new RectF(0,0,mBitmap.getWidth(),mBitmap.getHeight());
        //Set Corner Radius
        float[] radii = {
                curvalue,
                curvalue,
                curvalue,
                curvalue,
                curvalue,
                curvalue,
                curvalue,
                curvalue,
        };
        cvpath.addRoundRect(cvrectf, radii, Path.Direction.CW);

        //Draw Canvas
        canvas.drawPath(cvpath, paint);

        return output;
    }

    public static int dpToPx(Context context, float p){
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Scales by densityDpi/160 and rounds. For example, 10 dp at 480 dpi gives 30 px.
        return Math.round(p * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    // Despite the name, converts a dp value to pixels.
    public static float getPxToDp(Context context, int p){
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Multiplies by metrics.density without rounding. For example, 2 at density 2.625 gives
        // 5.25.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                p, metrics);
    }

    public static float getDpToSp(Context context, float p){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Divides by scaledDensity, turning a pixel amount into sp. For example, 30 px with a
        // scaledDensity of 3.0 gives 10.
        float fontScale = metrics.scaledDensity;
        float fontSettingValue = p / fontScale;
        return fontSettingValue;
    }
}
