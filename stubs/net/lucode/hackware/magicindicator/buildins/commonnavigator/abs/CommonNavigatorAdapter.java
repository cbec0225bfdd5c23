/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), which no registry here
 * serves. Supplies the titles and the indicator of a CommonNavigator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title shown for page index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The view marking the selected title (a View), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
