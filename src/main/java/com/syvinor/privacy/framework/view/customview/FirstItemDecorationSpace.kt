package com.syvinor.privacy.framework.view.customview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.privacy.utils.DisplayHelper

/**
 * Leaves mSpacing dp below each of the first mCount items (position 0 is the newest row).
 */
class FirstItemDecorationSpace(val context: Context, private val mCount: Int, private val mSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        if (parent.getChildAdapterPosition(view) in 0 until mCount) {
            outRect.bottom = DisplayHelper.dpToPixels(mSpacing, context).toInt()
        }
    }
}
