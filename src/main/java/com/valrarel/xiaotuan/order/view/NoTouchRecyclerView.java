/*
 * RecyclerView that reports every touch event as unhandled, so neither it nor its children scroll
 * or react, and the gesture is left to the parent view.
 */
package com.valrarel.xiaotuan.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不处理触摸的 RecyclerView：嵌在列表条目里只做展示，点击交给外层条目。
 */
public class NoTouchRecyclerView extends RecyclerView {

    public NoTouchRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NoTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning false skips RecyclerView's own handling and dispatch to children; when a down
     * event is refused, the rest of that gesture goes to views above.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 不消费任何触摸事件，由父布局处理
        return false;
    }
}
