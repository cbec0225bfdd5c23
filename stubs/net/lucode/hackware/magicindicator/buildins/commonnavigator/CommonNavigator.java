/*
 * Stand-in for MagicIndicator's CommonNavigator
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator), which no registry here serves.
 * Shows the adapter's titles in a horizontally scrolling row with the indicator under them, and
 * moves both along with the pager's page events (delivered through MagicIndicator). Title clicks
 * are left to the titles' own click listeners.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the title row and the indicator in setAdapter, keeps in mStates how selected each title
 * is, and calls a title's onEnter or onLeave only when that value changes. After each layout it
 * hands the title bounds to the indicator and centres the selected title. In this stub the titles
 * always wrap their content, unlike MagicIndicator's CommonNavigator, whose adjust mode can
 * stretch the titles to share the width evenly.
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;

    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<PositionData> mPositions = new ArrayList<>();
    /** How selected each title currently is, from 0 to 1; NaN before it was first told. */
    private float[] mStates = new float[0];

    private int mSelectedIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastScroll;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mContent = new FrameLayout(context);
        mScrollView.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Builds one title per page and the indicator from the adapter. Page 0 starts selected until
     * the pager reports otherwise.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        mContent.removeAllViews();
        mTitleContainer.removeAllViews();
        mTitles.clear();
        mPositions.clear();
        mIndicator = null;
        if (adapter == null) {
            mStates = new float[0];
            return;
        }

        Context context = getContext();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            mTitles.add(title);
            if (title instanceof View) {
                mTitleContainer.addView((View) title,
                        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        mStates = new float[count];
        for (int i = 0; i < count; i++) {
            mStates[i] = Float.NaN;
        }

        mIndicator = adapter.getIndicator(context);
        if (mIndicator instanceof View) {
            // Added first, so it is drawn under the titles.
            mContent.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mContent.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mSelectedIndex = Math.max(0, Math.min(mSelectedIndex, count - 1));
        for (int i = 0; i < count; i++) {
            if (i == mSelectedIndex) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
        showSelectedAtRest();
        requestLayout();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        if (count == 0) {
            return;
        }
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                setState(i, 1f - positionOffset, leftToRight);
            } else if (i == position + 1) {
                setState(i, positionOffset, leftToRight);
            } else {
                setState(i, 0f, leftToRight);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (!mPositions.isEmpty() && position >= 0 && position < mPositions.size()) {
            int from = scrollTargetOf(position);
            int to = position + 1 < mPositions.size() ? scrollTargetOf(position + 1) : from;
            mScrollView.scrollTo((int) (from + (to - from) * positionOffset), 0);
        }
    }

    public void onPageSelected(int position) {
        int count = mTitles.size();
        if (count == 0 || position < 0 || position >= count) {
            mSelectedIndex = position;
            return;
        }
        int old = mSelectedIndex;
        mSelectedIndex = position;
        if (old != position) {
            if (old >= 0 && old < count) {
                mTitles.get(old).onDeselected(old, count);
            }
            mTitles.get(position).onSelected(position, count);
        }
        // While the pager still scrolls, its scroll events carry the titles to the new page.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            showSelectedAtRest();
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            showSelectedAtRest();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        mPositions.clear();
        for (IPagerTitleView title : mTitles) {
            mPositions.add(positionOf(title));
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE && mSelectedIndex >= 0 && mSelectedIndex < mPositions.size()) {
            mScrollView.scrollTo(scrollTargetOf(mSelectedIndex), 0);
        }
    }

    /**
     * Puts the selected title fully selected and all others unselected, with the indicator and the
     * scroll position on the selected title.
     */
    private void showSelectedAtRest() {
        int count = mTitles.size();
        if (mSelectedIndex < 0 || mSelectedIndex >= count) {
            return;
        }
        boolean leftToRight = mSelectedIndex >= mLastScroll;
        mLastScroll = mSelectedIndex;
        for (int i = 0; i < count; i++) {
            setState(i, i == mSelectedIndex ? 1f : 0f, leftToRight);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mSelectedIndex, 0f, 0);
        }
        if (mSelectedIndex < mPositions.size()) {
            mScrollView.smoothScrollTo(scrollTargetOf(mSelectedIndex), 0);
        }
    }

    private void setState(int index, float state, boolean leftToRight) {
        float old = mStates[index];
        if (old == state) {
            return;
        }
        mStates[index] = state;
        IPagerTitleView title = mTitles.get(index);
        boolean entering = Float.isNaN(old) ? state >= 0.5f : state > old;
        if (entering) {
            title.onEnter(index, mTitles.size(), state, leftToRight);
        } else {
            title.onLeave(index, mTitles.size(), 1f - state, leftToRight);
        }
    }

    /** The scroll x that centres the title of the index in the visible row. */
    private int scrollTargetOf(int index) {
        return Math.max(0, mPositions.get(index).horizontalCenter() - mScrollView.getWidth() / 2);
    }

    private static PositionData positionOf(IPagerTitleView title) {
        PositionData data = new PositionData();
        if (!(title instanceof View)) {
            return data;
        }
        View view = (View) title;
        data.mLeft = view.getLeft();
        data.mTop = view.getTop();
        data.mRight = view.getRight();
        data.mBottom = view.getBottom();
        data.mContentLeft = data.mLeft;
        data.mContentRight = data.mRight;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (!TextUtils.isEmpty(text)) {
                int textWidth = (int) textView.getPaint().measureText(text.toString());
                int inner = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                data.mContentLeft = data.mLeft + view.getPaddingLeft() + Math.max(0, (inner - textWidth) / 2);
                data.mContentRight = Math.min(data.mRight, data.mContentLeft + textWidth);
            }
        }
        return data;
    }
}
