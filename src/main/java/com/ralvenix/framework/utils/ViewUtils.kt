/*
 * Helpers for view trees, screen measures and placement. They enable or disable whole hierarchies,
 * convert between dp and pixels from the display density, and place one view over another using
 * window coordinates minus the status bar height. Some helpers size a list or grid to fit all its
 * rows, or wait for a view's first real measurement through a global layout listener. The object
 * holds no state; each method works only on the views and Context passed in.
 */
package com.ralvenix.framework.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ListView

object ViewUtils {

    /**
     * Walks the tree depth-first; a nested ViewGroup is enabled by its own recursive call, and a
     * null root is ignored.
     */
    fun setEnabledIncludeChildView(viewGroup: ViewGroup?, enabled: Boolean) {
        if (viewGroup == null) {
            return
        }
        viewGroup.isEnabled = enabled

        for (i in 0 until viewGroup.childCount) {
            val childView = viewGroup.getChildAt(i)
            if (childView is ViewGroup) {
                setEnabledIncludeChildView(childView, enabled)
            } else {
                childView.isEnabled = enabled
            }
        }
    }

    fun getChildViewByPosition(selectedItemPosition: Int, listView: ListView): View {
        val firstListItemPosition = listView.firstVisiblePosition
        val lastListItemPosition = firstListItemPosition + listView.childCount - 1
        // If the first visible position is 10 and 5 children are shown, positions 10..14 are on
        // screen, so position 12 returns getChildAt(2).
        return if (selectedItemPosition in firstListItemPosition..lastListItemPosition) {
            listView.getChildAt(selectedItemPosition - firstListItemPosition)
        } else {
            // An off-screen position gets a freshly built, unattached view from the adapter, not
            // the one the list would show.
            listView.adapter.getView(selectedItemPosition, null, listView)
        }
    }

    fun getRealScreenHeight(context: Context): Int {
        val display = getDisplay(context)
        val realSize = Point()
        // getRealSize includes system decoration areas, while getSize in the methods below gives
        // only the size available to the app.
        display.getRealSize(realSize)

        return realSize.y
    }

    fun getScreenWidth(context: Context): Int {
        val size = Point()
        getDisplay(context).getSize(size)
        return size.x
    }

    fun getScreenHeight(context: Context): Int {
        val size = Point()
        getDisplay(context).getSize(size)
        return size.y
    }

    fun getScreenMatchedValue(context: Context, originValue: Float): Float {
        // Scales a value against a 1280 dp reference height. At 320 dpi, 1280 dp is 2560 px, so on
        // a 1920 px screen a value of 100 becomes 75.
        return originValue * getScreenHeight(context) / convertDpToPixel(context, 1280.0f)
    }

    fun getScreenRatio(context: Context): Float {
        val size = Point()
        getDisplay(context).getSize(size)
        return size.y.toFloat() / size.x
    }

    fun getDisplay(context: Context): Display {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.defaultDisplay
    }

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        // With no resources, a default DisplayMetrics is returned.
        return if (context.resources == null) {
            DisplayMetrics()
        } else {
            context.resources.displayMetrics
        }
    }

    fun convertDpToPixel(context: Context, dp: Float): Float {
        val metrics = getDisplayMetrics(context)
        // 160 dpi is the baseline where 1 dp equals 1 px. At 480 dpi the factor is 3, so 10 dp
        // gives 30 px.
        return dp * (metrics.densityDpi / 160f)
    }

    fun convertPixelsToDp(context: Context, px: Float): Float {
        val metrics = getDisplayMetrics(context)
        return px / (metrics.densityDpi / 160f)
    }

    fun convertPixelsToDp(context: Context, px: Float, density: Int): Float {
        val metrics = getDisplayMetrics(context)
        // Divides by densityDpi over the given density instead of 160. At 480 dpi with density 320
        // the factor is 1.5, so 30 px gives 20.
        return px / (metrics.densityDpi / density.toFloat())
    }

    fun matchPosition(source: View, target: View) {
        val location = IntArray(2)
        source.getLocationInWindow(location)
        // The target's layout params must be MarginLayoutParams, or the cast throws.
        val layoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = location[0]
        // Window coordinates include the status bar, so it is subtracted; the margins line up only
        // if the target's parent starts at the window's left edge just below the status bar.
        layoutParams.topMargin = location[1] - getStatusBarHeight(target.context)
        target.layoutParams = layoutParams
    }

    @JvmOverloads
    fun matchPositionAndSize(source: View, target: View, margin: Int = 0) {
        val location = IntArray(2)
        source.getLocationInWindow(location)
        val layoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
        // With margin 8, the target starts 8 px left of and above the source and is 16 px wider
        // and taller. The source must already be measured, or its measured size is 0.
        layoutParams.leftMargin = location[0] - margin
        layoutParams.topMargin = location[1] - getStatusBarHeight(target.context) - margin
        layoutParams.width = source.measuredWidth + 2 * margin
        layoutParams.height = source.measuredHeight + 2 * margin
        target.layoutParams = layoutParams
    }

    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) {
            context.resources.getDimensionPixelSize(resId)
        } else kotlin.math.ceil((25 * getDisplayMetrics(context).density).toDouble()).toInt()
    }

    fun setListViewHeightBasedOnChildren(absListView: AbsListView) {
        // The adapter must be a BaseAdapter, or the cast throws.
        val mAdapter = absListView.adapter as BaseAdapter
        var totalHeight = 0
        // Each row is measured with the list's current width as an upper bound and no limit on
        // height.
        val spec = View.MeasureSpec.makeMeasureSpec(absListView.width, View.MeasureSpec.AT_MOST)
        for (i in 0 until mAdapter.count) {
            val mView = mAdapter.getView(i, null, absListView)
            mView.measure(spec, View.MeasureSpec.UNSPECIFIED)
            totalHeight += mView.measuredHeight
        }
        if (absListView is GridView) {
            // Divides the summed item heights by the column count. Six 100 px items in 3 columns
            // give 200 px, which matches the grid only when items in a row share a height.
            totalHeight /= absListView.numColumns
        } else if (absListView is ListView) {
            // n rows have n - 1 dividers between them, for example 4 rows and 3 dividers.
            totalHeight += (mAdapter.count - 1) * absListView.dividerHeight
        }
        val params = absListView.layoutParams
        params.height = totalHeight
        absListView.layoutParams = params
        absListView.requestLayout()
    }

    fun setEnabledViewGroup(viewGroup: ViewGroup, enabled: Boolean) {
        // getAllChildren includes the root, so the group itself is set too.
        for (view in getAllChildren(viewGroup)) {
            view.isEnabled = enabled
        }
    }

    fun changeParentToTheSamePosition(target: View, targetParent: ViewGroup) {
        val location = IntArray(2)
        // The window location is read before the view is removed, because after detaching it no
        // longer has one.
        target.getLocationInWindow(location)

        val targetOriginParent = target.parent as ViewGroup
        targetOriginParent.removeView(target)
        // The view is added as the last child of the new parent.
        targetParent.addView(target)

        val layoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = location[0]
        layoutParams.topMargin = location[1] - getStatusBarHeight(target.context)
        target.layoutParams = layoutParams
    }

    fun getAllChildren(v: View): List<View> {
        if (v !is ViewGroup) {
            val viewArrayList = ArrayList<View>()
            viewArrayList.add(v)
            return viewArrayList
        }
        val result = ArrayList<View>()
        val vp = v
        // Pre-order: the root comes first, then each child's subtree in child order.
        result.add(v)

        for (i in 0 until vp.childCount) {
            val child = vp.getChildAt(i)
            result.addAll(getAllChildren(child))
        }

        return result
    }

    fun afterMeasured(target: View, afterMeasuredListener: AfterMeasuredListener) {
        target.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes that leave a zero size are skipped. The listener removes
                    // itself on the first pass with both sizes above zero, so onMeasured runs
                    // once; if that never happens, it stays registered.
                    if (target.measuredWidth > 0 && target.measuredHeight > 0) {
                        target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        afterMeasuredListener.onMeasured(target)
                    }
                }
            }
        )
    }

    fun setBackgroundDrawable(target: View, drawable: Drawable) {
        target.background = drawable
    }

    fun lockViewMaxSize(view: View, maxHeight: Float, maxWidth: Float) {
        // The listener is never removed, so the limits are checked again on every layout pass of
        // the tree.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.height > maxHeight) {
                    view.layoutParams.height = maxHeight.toInt()
                    view.requestLayout()
                }
                if (view.width > maxWidth) {
                    view.layoutParams.width = maxWidth.toInt()
                    view.requestLayout()
                }
                view.invalidate()
            }
        })
    }

    fun loadBitmapFromView(v: View): Bitmap {
        // The view needs a nonzero measured size, since a bitmap cannot have zero width or height.
        val returnedBitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        // The view is laid out again at its current bounds before drawing into the bitmap.
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(canvas)

        return returnedBitmap
    }

    fun getCenterX(view: View): Int {
        // Uses left and right, so the center is in the parent's coordinates, not the screen's.
        return (view.left + view.right) / 2
    }

    fun getCenterY(view: View): Int {
        return (view.top + view.bottom) / 2
    }

    /**
     * Measures with the serif typeface and fontSize in pixels, and the width is rounded down to an
     * Int.
     */
    fun measureStringWidth(fontSize: Float, text: String): Int {
        val paint = Paint()
        paint.typeface = Typeface.SERIF
        paint.textSize = fontSize
        return paint.measureText(text).toInt()
    }

    /**
     * Callback used by afterMeasured; it receives the measured view.
     */
    interface AfterMeasuredListener {
        fun onMeasured(view: View)
    }
}
