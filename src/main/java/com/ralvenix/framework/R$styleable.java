/*
 * Attribute tables for two views: each int array lists attribute ids, and each suffixed constant
 * is an index into its array.
 */
package com.ralvenix.framework;

public abstract class R$styleable {
    /**
     * For example, obtainStyledAttributes(attrs, ShapedBackgroundIconView) followed by
     * getColor(ShapedBackgroundIconView_shapeColor, fallback) reads slot 3, which is 0x7f04040b.
     */
    public static int ShapedBackgroundIconView_border=0;
    public static int ShapedBackgroundIconView_borderColor=1;
    public static int ShapedBackgroundIconView_shape=2;
    public static int ShapedBackgroundIconView_shapeColor=3;
    public static int[] ShapedBackgroundIconView={
      0x7f04006f, 0x7f040070, 0x7f040400, 0x7f04040b
    };
    /**
     * Indices 0 to 6 match the seven entries below in order, so the array and these constants must
     * change together.
     */
    public static int SwipeLayout_bottomEdgeSwipeOffset=0;
    public static int SwipeLayout_clickToClose=1;
    public static int SwipeLayout_drag_edge=2;
    public static int SwipeLayout_leftEdgeSwipeOffset=3;
    public static int SwipeLayout_rightEdgeSwipeOffset=4;
    public static int SwipeLayout_show_mode=5;
    public static int SwipeLayout_topEdgeSwipeOffset=6;
    public static int[] SwipeLayout={
      0x7f040076, 0x7f0400d7, 0x7f040181, 0x7f0402c8, 0x7f0403db, 0x7f040418, 0x7f0404f7
    };
}
