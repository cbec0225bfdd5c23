/*
 * TextView that puts tags in front of its content, each drawn as an orange rounded outline box.
 * setContentAndTag builds one spannable string in which every tag string is covered by its own
 * TagSpan and the content follows as plain text. The span's getSize reserves the width for layout,
 * and draw paints the box and the smaller tag text centred on the line's text.
 */
package com.valrarel.xiaotuan.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * 文字前带标签（自营、直邮、保税等）的 TextView，标签画成小圆角框
 */
public class TagTextView extends AppCompatTextView {

    private static final int TAG_COLOR = Color.parseColor("#FF6505");

    public TagTextView(@NonNull Context context) {
        super(context);
    }

    public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置内容和前面的标签，标签为空时只显示内容
     */
    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            float density = getResources().getDisplayMetrics().density;
            for (String tag : tags) {
                int start = builder.length();
                builder.append(tag);
                // A separate span per tag makes adjacent tags separate boxes. Tag text is 75% of
                // the view's size: 16px text gives 12px tags. density converts the dp sizes inside
                // the span.
                builder.setSpan(new TagSpan(TAG_COLOR, getTextSize() * 0.75f, density),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (content != null) {
            builder.append(content);
        }
        setText(builder);
    }

    /**
     * 圆角描边标签
     */
    private static class TagSpan extends ReplacementSpan {

        private final int color;
        private final float tagTextSize;
        private final float padding;
        private final float margin;
        private final float radius;
        private final float stroke;

        TagSpan(int color, float tagTextSize, float density) {
            this.color = color;
            this.tagTextSize = tagTextSize;
            // At density 2: 6px padding on each side inside the box, a 6px gap after it, a 4px
            // corner radius and a 2px stroke.
            this.padding = 3 * density;
            this.margin = 3 * density;
            this.radius = 2 * density;
            this.stroke = density;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // Works on a copy so the TextView's shared paint keeps its own text size.
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(tagTextSize);
            // Example at density 2 with 30px of tag text: 30 + 6 * 2 + 6 = 48px reserved, the last
            // 6px being the unpainted gap before the next tag or the content.
            return (int) (tagPaint.measureText(text, start, end) + padding * 2 + margin);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(tagTextSize);
            tagPaint.setColor(color);
            float textWidth = tagPaint.measureText(text, start, end);
            Paint.FontMetrics metrics = tagPaint.getFontMetrics();
            // 标签与正文垂直居中对齐
            float centerY = y + (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2;
            float tagHeight = metrics.descent - metrics.ascent;
            // The box is as tall as the tag font and inset by half the stroke so the outline stays
            // inside the reserved width; its right edge stops before the margin.
            RectF rect = new RectF(x + stroke / 2, centerY - tagHeight / 2,
                    x + textWidth + padding * 2 - stroke / 2, centerY + tagHeight / 2);
            tagPaint.setStyle(Paint.Style.STROKE);
            tagPaint.setStrokeWidth(stroke);
            canvas.drawRoundRect(rect, radius, radius, tagPaint);
            tagPaint.setStyle(Paint.Style.FILL);
            // Puts the tag baseline so the tag glyphs are centred on centerY, the same middle as
            // the box.
            float baseline = centerY - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(text, start, end, x + padding, baseline, tagPaint);
        }
    }
}
