/*
 * Image view that draws its icon over a shape background read from XML attributes. init reads
 * shape, shapeColor, border and borderColor. It loads a StateListDrawable from resources, tints
 * the drawable for the current state and sets it as the view background. backgroundDrawable holds
 * that drawable for later setBorder and setColor calls.
 */
package com.ralvenix.framework.custom.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import com.ralvenix.framework.R
import com.ralvenix.framework.utils.ViewUtils
import com.ralvenix.framework.utils.helper.ResourceHelper

/**
 * 배경 쉐입(원형, 둥근 사각형) 위에 아이콘을 표시하는 View 입니다.
 */
class ShapedBackgroundIconView : AppCompatImageView {

    companion object {
        const val SHAPE_NONE = 0
        const val SHAPE_ROUND_RECT = 1
        const val SHAPE_CIRCLE = 2
        const val BORDER_NONE = 0
    }

    /**
     * Stays null until setBackgroundDrawable runs, and also if the loaded resource is not a
     * StateListDrawable.
     */
    var backgroundDrawable: StateListDrawable? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    fun init(attrs: AttributeSet) {
        // White is the fallback for both shapeColor and borderColor.
        val defaultColor = ResourceHelper.getColor(context, android.R.color.white)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShapedBackgroundIconView)
        try {
            // 쉐입
            val shape = a.getInteger(
                R.styleable.ShapedBackgroundIconView_shape, SHAPE_NONE
            )
            // 쉐입 별 컬러
            if (shape != SHAPE_NONE) {
                val shapeColor =
                    a.getInteger(R.styleable.ShapedBackgroundIconView_shapeColor, defaultColor)
                setBackgroundDrawable(shape, shapeColor)
            }

            // 선 두께
            val borderWidth = a.getDimension(R.styleable.ShapedBackgroundIconView_border, 0.0f).toInt()
            // The dimension is truncated to whole pixels, so 2.7px gives 2 and anything below 1
            // gives 0, which adds no border.
            if (borderWidth != BORDER_NONE) {
                // 선 색깔
                val borderColor =
                    a.getInteger(R.styleable.ShapedBackgroundIconView_borderColor, defaultColor)
                // Negative widths are skipped.
                if (borderWidth > 0) {
                    setBorder(borderWidth, borderColor)
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            a.recycle()
        }
    }

    fun setBackgroundDrawable(
        shape: Int, @ColorInt color: Int
    ) {

        // Any value other than SHAPE_ROUND_RECT, SHAPE_NONE included, loads the circle.
        backgroundDrawable = when (shape) {
            SHAPE_ROUND_RECT -> ResourceHelper.getDrawable(
                context,
                R.drawable.shape_round_rect
            ) as? StateListDrawable
            else -> ResourceHelper.getDrawable(context, R.drawable.shape_circle) as? StateListDrawable
        }

        (backgroundDrawable?.current as? GradientDrawable)?.setColor(color)

        backgroundDrawable?.let {
            ViewUtils.setBackgroundDrawable(this, it)
        }
    }

    /**
     * 현재 쉐입에 선을 지정합니다.
     *
     * @param borderWidth 선 두께
     * @param borderColor 선 색
     */
    fun setBorder(
        borderWidth: Int, @ColorInt borderColor: Int
    ) {
        // Requires backgroundDrawable to be set and its current drawable to be a GradientDrawable,
        // or it throws. Only the drawable for the current state gets the stroke.
        with (backgroundDrawable!!.current as GradientDrawable) {
            setStroke(borderWidth, borderColor)
        }
    }

    /**
     * Shape 과 그 안의 색을 지정합니다.
     *
     * @param shape shape 모양
     * @param color shape 색
     */
    fun setColor(shape: Int, @ColorInt color: Int) {
        // Reloads the drawable through setBackgroundDrawable instead of recoloring the one in
        // place.
        setBackgroundDrawable(shape, color)
    }

    /**
     * 현재 쉐입의 색을 바로 바꾸고 싶을때 사용합니다.
     *
     * @param color shape 색
     */
    fun setColor(@ColorInt color: Int) {
        // Recolors the current GradientDrawable in place, with the same precondition as setBorder.
        with(backgroundDrawable!!.current as GradientDrawable) {
            setColor(color)
        }
    }
}
