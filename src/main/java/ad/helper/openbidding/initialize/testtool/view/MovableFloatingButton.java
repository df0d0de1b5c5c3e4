package ad.helper.openbidding.initialize.testtool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Image button that can be dragged inside its parent. A short touch counts as a click, and a
 * longer gesture moves the button and its anchor views.
 */
public class MovableFloatingButton extends AppCompatImageButton implements View.OnTouchListener {

    private static final float CLICK_DRAG_TOLERANCE = 10; // A touch that moves less than this still counts as a click

    private float downRawX;
    private float downRawY;
    private float dX;
    private float dY;
    private View.OnClickListener clickListener;
    private List<View> anchorViewList;
    /**
     * Set once the move listener has fired in the current gesture, so it fires at most once per
     * gesture. Cleared on ACTION_UP and ACTION_CANCEL.
     */
    public boolean isMove = false;
    /**
     * Number of ACTION_MOVE events in the current gesture. It is reset only on ACTION_UP and ACTION_CANCEL.
     */
    private int count = 0;
    public MovableFloatingButton(Context context) {
        super(context);
        init();
    }

    public MovableFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovableFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The parent's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Offset between the view's position and the finger, so the same spot stays under
                // the finger while dragging.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true; // Consumed
            case MotionEvent.ACTION_MOVE:
                // Here the tolerance is compared with a count of move events, not pixels. On the
                // 11th move event the listener fires once and that event does not move the view.
                // setOnMoveListener must have been called before a drag gets this far.
                if(CLICK_DRAG_TOLERANCE < ++count && !isMove){
                    clickListener.onClick(this);
                    isMove = true;
                    return false;
                }
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();
                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + dX;
                newX = Math.max(layoutParams.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
                // The button stays within the margins. For example, a parent 1080 wide, a view 150
                // wide and a right margin of 20 give a largest x of 910.
                newX = Math.min(parentWidth - viewWidth - layoutParams.rightMargin, newX); // Don't allow the FAB past the right hand side of the parent

                float newY = event.getRawY() + dY;
                newY = Math.max(layoutParams.topMargin, newY); // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight - layoutParams.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent

                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();

                // Anchor views are hidden while dragging and kept 25 px right of and below the
                // button's new position.
                if(anchorViewList != null && !anchorViewList.isEmpty()) {
                    for(View view0 : anchorViewList) {
                        view0.setVisibility(View.GONE);
                        view0.animate()
                                .x(newX + 25)
                                .y(newY + 25)
                                .setDuration(0)
                                .start();
                    }
                }
                return true; // Consumed

            case MotionEvent.ACTION_UP:
                isMove = false;
                count = 0;
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                // A click is decided by total movement since ACTION_DOWN, which must be under 10
                // px on both axes.
                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) { // A click
                    return performClick();
                } else { // A drag
                    return true; // Consumed
                }

            default:
                // isMove and count are reset on ACTION_CANCEL, but not for other actions.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    isMove = false;
                    count = 0;
                }
                return super.onTouchEvent(event);
        }
    }
    /**
     * Replaces any earlier anchor list rather than adding to it.
     */
    public void setAnchorView(View ... anchorView) {
        anchorViewList = new ArrayList<>();
        for(View view: anchorView)
            anchorViewList.add(view);
    }
    public void setOnMoveListener(View.OnClickListener onClickListener){
        this.clickListener = onClickListener;
    }

}
