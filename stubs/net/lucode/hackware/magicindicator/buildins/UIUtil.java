/*
 * Stand-in for MagicIndicator's UIUtil (net.lucode.hackware.magicindicator.buildins), which no
 * registry here serves. Only the dp to px conversion is used.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /**
     * Converts dp to whole pixels with the display density, rounding half away from zero, so
     * negative offsets convert like positive ones.
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        double px = dpValue * density;
        return (int) (px >= 0 ? px + 0.5 : px - 0.5);
    }
}
