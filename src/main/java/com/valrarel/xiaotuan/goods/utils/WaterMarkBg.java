/*
 * Drawable that tiles faint, rotated text over a view's background. setWaterMark picks the text
 * from SpUtil's "CURRENT_PHONE_NUM", or the app label when that is empty. It takes text size and
 * spacing from mode and installs a new instance as the view background. draw lays out a staggered
 * grid sized to the bounds' diagonal, so the tiles still cover the view after rotation.
 */
package com.valrarel.xiaotuan.goods.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.valrarel.baselib.common.utils.SpUtil;

/**
 * 品牌商品水印：在 view 的背景上平铺倾斜的淡色文字（当前登录手机号，没有时用应用名）。
 * mode 0 用于列表条目（字小、间距小），1 用于整页（字大、间距大）。
 */
public class WaterMarkBg extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final float spacing;

    private WaterMarkBg(String text, float textSize, float spacing) {
        this.text = text;
        this.spacing = spacing;
        paint.setColor(Color.parseColor("#1A000000"));
        paint.setTextSize(textSize);
    }

    public static void setWaterMark(View view, Context context, int mode) {
        if (view == null) {
            return;
        }
        String text = SpUtil.find("CURRENT_PHONE_NUM");
        if (TextUtils.isEmpty(text)) {
            text = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        // mode 1 gives 16sp text with 60sp spacing; every other mode value gives 10sp text with
        // 20sp spacing.
        float textSize = sp(context, mode == 1 ? 16 : 10);
        float spacing = sp(context, mode == 1 ? 60 : 20);
        view.setBackground(new WaterMarkBg(text, textSize, spacing));
        view.setVisibility(View.VISIBLE);
    }

    private static float sp(Context context, int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (width <= 0 || height <= 0) {
            return;
        }
        float textWidth = paint.measureText(text);
        float stepX = textWidth + spacing;
        float stepY = paint.getTextSize() + spacing;
        // 旋转后要覆盖整个区域，按对角线长度铺满
        int diagonal = (int) Math.sqrt(width * width + height * height);
        canvas.save();
        // The grid overshoots the view on every side, so the clip keeps the text inside the
        // bounds.
        canvas.clipRect(bounds);
        canvas.translate(bounds.left, bounds.top);
        // Turns the canvas 30 degrees about the view's centre; the translate before it makes that
        // centre relative to the bounds.
        canvas.rotate(-30, width / 2f, height / 2f);
        int row = 0;
        // Example: a 300x400 view has a diagonal of 500, so rows run from y = -50 to 450 and
        // columns from x = -100 to 400, a 500-wide square centred on the view.
        for (float y = (height - diagonal) / 2f; y < (height + diagonal) / 2f; y += stepY) {
            // 奇偶行错开半个文字宽度
            float startX = (width - diagonal) / 2f - (row % 2 == 0 ? 0 : stepX / 2);
            for (float x = startX; x < (width + diagonal) / 2f; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
            row++;
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
