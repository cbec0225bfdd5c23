/*
 * Stand-in for MagicIndicator's PositionData
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.model), which no registry here
 * serves. Where one title sits inside the navigator, in pixels.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    /** Bounds of the whole title view. */
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    /** Horizontal bounds of the title's text (the whole view if it shows no text). */
    public int mContentLeft;
    public int mContentRight;

    public int horizontalCenter() {
        return (mLeft + mRight) / 2;
    }
}
