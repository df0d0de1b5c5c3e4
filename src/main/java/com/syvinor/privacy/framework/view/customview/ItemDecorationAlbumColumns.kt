/*
 * Adds spacing around the cells of a RecyclerView grid with mGridSize columns. The spacing is
 * converted from dp to pixels to find a step factor, then each item gets a top gap from its row
 * and left and right gaps from its column.
 */
package com.syvinor.privacy.framework.view.customview

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class ItemDecorationAlbumColumns(val context: Context, private val mSpacing: Int, private val mGridSize: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var factor = 1
        val resources = context.resources
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mSpacing.toFloat(), resources.displayMetrics)
        if (px > mGridSize) {
            // Example: 8 dp at density 3 gives px 24; with a grid size of 3 the factor is 8. If px
            // is 3 or less, the factor stays 1.
            factor = (px / mGridSize).roundToInt()
        }
        val itemPosition = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition

        val top = if (itemPosition < mGridSize) {
            0
        } else {
            // Only the first row has no top gap; with factor 8 and grid size 3, later rows get 24.
            factor * mGridSize
        }
        outRect.set(0, 0, 0, 0)
        outRect.top = top
        val position = itemPosition % mGridSize
        outRect.left = position * factor
        // With factor 8 and grid size 3: column 0 gets left 0 and right 16, column 1 gets 8 and 8,
        // and column 2 gets 16 and 0.
        outRect.right = (mGridSize - (position + 1)) * factor
    }
}
