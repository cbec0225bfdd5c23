/*
 * Stand-in for MagicIndicator's LinePagerIndicator
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators), which no registry
 * here serves. Draws a rounded line near the bottom under the selected title, sliding between
 * titles while the pager scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the last page, its offset and the title bounds, and on each draw slides the line's left
 * and right edges linearly from the current title towards the next one.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text only. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final float mLineHeight;

    private int mMode = MODE_MATCH_EDGE;
    private float mYOffset;
    private List<Integer> mColors = new ArrayList<>();
    private List<PositionData> mPositions = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /** Distance in px between the line's bottom and this view's bottom. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    /** Line colours by page; page i uses colors[i % colors.length]. */
    public void setColors(Integer... colors) {
        mColors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList == null ? new ArrayList<PositionData>() : dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPositions.isEmpty() || mPosition < 0 || mPosition >= mPositions.size()) {
            return;
        }
        PositionData current = mPositions.get(mPosition);
        PositionData next = mPosition + 1 < mPositions.size() ? mPositions.get(mPosition + 1) : current;
        float left = lerp(leftOf(current), leftOf(next), mPositionOffset);
        float right = lerp(rightOf(current), rightOf(next), mPositionOffset);
        float bottom = getHeight() - mYOffset;
        mLineRect.set(left, bottom - mLineHeight, right, bottom);

        // MagicIndicator blends the current and next page colours by the offset, while this stub
        // jumps from one colour to the next at half way with no blend.
        if (!mColors.isEmpty()) {
            // The colour of the page the line is nearer to.
            int page = mPositionOffset < 0.5f ? mPosition : mPosition + 1;
            Integer color = mColors.get(page % mColors.size());
            if (color != null) {
                mPaint.setColor(color);
            }
        }
        float radius = mLineHeight / 2;
        canvas.drawRoundRect(mLineRect, radius, radius, mPaint);
    }

    private float leftOf(PositionData data) {
        return mMode == MODE_WRAP_CONTENT ? data.mContentLeft : data.mLeft;
    }

    private float rightOf(PositionData data) {
        return mMode == MODE_WRAP_CONTENT ? data.mContentRight : data.mRight;
    }

    private static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }
}
