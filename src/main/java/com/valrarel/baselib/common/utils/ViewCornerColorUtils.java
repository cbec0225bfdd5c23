package com.valrarel.baselib.common.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives a view a rounded-rectangle background built in code.
 */
public class ViewCornerColorUtils {

    private ViewCornerColorUtils() {
    }

    /**
     * Sizes are in pixels. A stroke width of 0 draws no border.
     */
    public static void setShapeColor(View view, int strokeWidth, int radius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        view.setBackground(drawable);
    }
}
