/*
 * Two-tab bottom switch. Tapping a tab gives it the highlighted background and white text, sets
 * the other tab to a white background with dark text, and then reports the tap to the listener
 * with 0 for the left tab and 1 for the right. initView sets no starting highlight, so what shows
 * before the first tap comes from the layout.
 */
package com.valrarel.xiaotuan.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valrarel.xiaotuan.R;

/**
 * 底部两个tab切换
 */

public class BottomTwoTabView extends FrameLayout {
    private Context mContext;
    private TextView tv_bottom_left;
    private TextView tv_bottom_right;
    /**
     * Called without a null check on every tap, so it must be set before either tab can be
     * pressed.
     */
    private OnEitClick onEitClick;

    public void setCheckChangeListener(OnEitClick listener) {
        onEitClick = listener;
    }

    public BottomTwoTabView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BottomTwoTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BottomTwoTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Changes only the labels; which tab is highlighted stays as it was.
     */
    public void setTabContent(String StrLeft, String StrRight) {
        tv_bottom_left.setText(StrLeft);
        tv_bottom_right.setText(StrRight);
    }

    private void initView() {
        mContext = getContext();
        inflate(getContext(), R.layout.view_bottom_tab, this);
        tv_bottom_left = findViewById(R.id.tv_bottom_left);
        tv_bottom_right = findViewById(R.id.tv_bottom_right);
        tv_bottom_left.setOnClickListener(v -> {
            tv_bottom_left.setBackgroundResource(R.drawable.main_shadow_bg);
            tv_bottom_left.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_bottom_right.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tv_bottom_right.setBackgroundResource(R.color.white);
            // The listener is told after the restyle; only the position (0 here) carries
            // information, as the text and map are null.
            onEitClick.onEitClick(v, 0, null, null);
        });
        tv_bottom_right.setOnClickListener(v -> {
            tv_bottom_right.setBackgroundResource(R.drawable.main_shadow_bg);
            tv_bottom_right.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_bottom_left.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tv_bottom_left.setBackgroundResource(R.color.white);
            onEitClick.onEitClick(v, 1, null, null);
        });
    }
}
