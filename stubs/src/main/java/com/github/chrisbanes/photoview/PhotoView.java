// Stand-in for PhotoView (not served): an ImageView showing its image fitted to the view that zooms in
// (x1 to x3) by pinching or double tapping, pans while zoomed, and keeps its click listener on single taps.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Fits its drawable centred in the view and zooms it between 1 and 3 by pinch or double tap.
 * PhotoView's double tap steps through a middle scale of 1.75 before 3, but here it jumps straight
 * between 1 and 3. PhotoView also holds panning to the image edges, while this one lets a zoomed
 * image be dragged without limit.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MIN = 1f, MAX = 3f;
    private final Matrix base = new Matrix(), zoom = new Matrix(), shown = new Matrix();
    private final GestureDetector taps;
    private final ScaleGestureDetector pinch;

    public PhotoView(Context context) { this(context, null); }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) { return performClick(); }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(getScale() < MAX ? MAX : MIN, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() <= MIN) return false;
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                setScale(getScale() * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    /** The zoom factor over the fitted image (1 = fitted). */
    public float getScale() {
        float[] v = new float[9];
        zoom.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focalX, float focalY) {
        float s = Math.max(MIN, Math.min(MAX, scale));
        if (s == MIN) zoom.reset();
        else zoom.postScale(s / getScale(), s / getScale(), focalX, focalY);
        apply();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        if (!pinch.isInProgress()) taps.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) fit();
        return changed;
    }

    private void fit() {
        if (shown == null) return; // called by the ImageView constructor, before the fields are set
        Drawable d = getDrawable();
        zoom.reset();
        base.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        shown.set(base);
        shown.postConcat(zoom);
        setImageMatrix(shown);
    }
}
