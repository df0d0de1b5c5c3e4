/*
 * Adds a draggable, half-transparent image handle to a given container and reports a short tap on
 * it through a listener. add inflates the widget layout once per container. It sizes the inner
 * handler frame to the container through setLayoutSize, either at once or after a one-second delay
 * if the container has not been measured yet, and then fades the image to half opacity. Its touch
 * listener keeps per-gesture state across events: the down event stores a finger offset and a
 * start point, which the move and up events then read.
 */
package com.prilatec.sdk.arpm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.R;

public class ARPMLabelWidget {

    /**
     * Add Widget onto the designated ParentContainer.
     *
     * @param context         context
     * @param containerLayout container view
     * @param listener        widget's listener
     */
    public static void add(final Context context, final ViewGroup containerLayout, final OnWidgetListener listener) {
        if (containerLayout == null) return;
        if (context == null) return;

        // The image id works as a marker: if the container already holds it, the widget was added
        // before and no second copy is inflated.
        View layout = containerLayout.findViewById(R.id.iv_adop_handler);

        if (layout != null) {
            return;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false gives the view the container's layout params without
        // attaching it, so the addView call below adds it exactly once.
        final View view = layoutInflater.inflate(R.layout.adop_widget, containerLayout, false);
        containerLayout.addView(view);

        final FrameLayout handler = (FrameLayout) containerLayout.findViewById(R.id.layout_adop_handler);
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_adop_handler);

        // If the delayed check still finds a zero width or height, nothing is resized and the
        // image stays at alpha 0 until it is touched.
        if (containerLayout.getMeasuredWidth() <= 0) { // If the container is not measured yet, wait for 1 second.
            ViewCompat.animate(iv).alpha(0.0f).setDuration(0); // Do not display for one second first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (containerLayout != null && handler != null) {
                        if (containerLayout.getMeasuredWidth() > 0 && containerLayout.getMeasuredHeight() > 0) {
                            setLayoutSize(containerLayout, handler);
                            ViewCompat.animate(iv).alpha(0.5f).setDuration(300);  // Displayed after one second.
                        }
                    }
                }
            }, 1000);
        } else { // The container is already measured.
            setLayoutSize(containerLayout, handler);
            ViewCompat.animate(iv).alpha(0.5f).setDuration(300);
        }

        // Touch event for click
        iv.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state shared by the events of this one listener: the offset is set on
            // down and read on move, and the press point is set on down and read on up.
            public float dX;
            public float dY;
            public float pressedX;
            public float pressedY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ViewCompat.animate(iv).alpha(1.0f).setDuration(300);
                        // The offset between the view's position and the finger lets a move place
                        // the view at the finger position plus this offset, so the grabbed point
                        // does not jump.
                        dX = iv.getX() - event.getRawX();
                        dY = iv.getY() - event.getRawY();
                        pressedX = event.getRawX();
                        pressedY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        ViewCompat.animate(iv).alpha(0.5f).setDuration(100);

                        float thresholdDiffX = event.getRawX() - pressedX;
                        float thresholdDiffY = event.getRawY() - pressedY;

                        double distance = Math.sqrt((thresholdDiffY * thresholdDiffY) + (thresholdDiffX * thresholdDiffX));
                        double distanceDp = distance / context.getResources().getDisplayMetrics().density;

                        // Movement is converted from pixels to dp so the tap threshold is the same
                        // at any density. At density 3, a 30 px move is 10 dp and counts as a tap,
                        // while a 60 px move is 20 dp and ends a drag, returning false so the
                        // release is reported as not handled.
                        if (distanceDp < 15) {
                            listener.OnClickWidget();
                        } else {
                            return false;
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float animX = event.getRawX() + dX;
                        float animY = event.getRawY() + dY;

                        // Clamping lets the image leave the container by at most half its size on
                        // each side; with a 1000 px wide container and a 100 px wide image, x
                        // stays within -50 to 950.
                        if (animX < (-v.getWidth()) / 2)
                            animX = (-v.getWidth()) / 2.0f;
                        if (animY < (-v.getHeight()) / 2)
                            animY = (-v.getHeight()) / 2.0f;

                        if (animX > containerLayout.getWidth() - iv.getWidth() / 2)
                            animX = containerLayout.getWidth() - iv.getWidth() / 2.0f;
                        if (animY > containerLayout.getHeight() - iv.getHeight() / 2)
                            animY = containerLayout.getHeight() - iv.getHeight() / 2.0f;

                        // A zero duration moves the image straight to the clamped position on each
                        // move event.
                        iv.animate().x(animX).y(animY).setDuration(0).start();
                        break;

                    default:
                        break;
                }

                return true;
            }
        });
    }

    /**
     * Set Handler's width, height layout
     *
     * @param containerLayout container view
     * @param handler         handler layout
     */
    public static void setLayoutSize(ViewGroup containerLayout, FrameLayout handler) {

        // Sizes the handler to the container's measured size, which is why add calls this only
        // after it sees a positive measured width; any exception, such as one from a null handler,
        // is logged instead of reaching the caller.
        try {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(containerLayout.getMeasuredWidth(), containerLayout.getMeasuredHeight());
            params.width = containerLayout.getMeasuredWidth();
            params.height = containerLayout.getMeasuredHeight();

            handler.setLayoutParams(params);
        } catch (Exception e) {
            LogUtil.write_Log("", "Bidmad Label Widget error : " + e.toString());
        }
    }

    /**
     * Callback fired from the up event when the finger moved less than 15 dp since the down event.
     */
    public interface OnWidgetListener {
        void OnClickWidget();
    }
}
