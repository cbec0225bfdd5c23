/*
 * Stand-in for MagicIndicator's IPagerTitleView
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), which no registry here
 * serves. A title of one page, told by CommonNavigator how selected it is.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** The page of this title became the selected one. */
    void onSelected(int index, int totalCount);

    /** The page of this title stopped being the selected one. */
    void onDeselected(int index, int totalCount);

    /**
     * The title is losing selection; leavePercent runs from 0 (fully selected) to 1 (fully
     * unselected).
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * The title is gaining selection; enterPercent runs from 0 (fully unselected) to 1 (fully
     * selected).
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
