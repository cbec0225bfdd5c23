/*
 * Draws a price as a small "¥" symbol followed by a larger bold amount, using its own string and
 * Paint rather than the TextView's text. The attribute constructor reads text, color and both
 * sizes, then init builds the shared Paint, whose size onDraw switches between the two draws.
 * onMeasure sizes non-exact dimensions from the text bounds, and setText triggers a remeasure and
 * redraw.
 */
package com.valrarel.uikit.widgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valrarel.uikit.R;

public class MyPriceTextView extends AppCompatTextView {

    private static final String TAG = "MyTextView";
    private String mText = "0";
    /**
     * Both default sizes are raw pixels passed straight to Paint.setTextSize, as are the attribute
     * values from getDimensionPixelSize.
     */
    private int mYUANTextSize = 10;
    private int mPriceTextSize = 17;
    private int mTextColor = Color.BLACK;
    private Paint mPaint;
    private Rect bounds;
    
    public MyPriceTextView(Context context) {
        super(context);
        init();
    }

    public MyPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the MyTextView attributes; the other two keep the field
        // defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        String text = typedArray.getString(R.styleable.MyTextView_myText);
        if (text != null) {
            mText = text;
        }
        mTextColor = typedArray.getColor(R.styleable.MyTextView_myTextColor, mTextColor);
        mPriceTextSize = typedArray.getDimensionPixelSize(R.styleable.MyTextView_myTextSize, mPriceTextSize);
        mYUANTextSize = typedArray.getDimensionPixelSize(R.styleable.MyTextView_myYUANTextSize, mYUANTextSize);
        typedArray.recycle();
        // init runs after the attributes are read because it copies the color and price size into
        // the Paint.
        init();
    }

    public MyPriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mPriceTextSize);
        bounds = new Rect();
    }

    /**
     * Converts sp to pixels, e.g. 7sp at a scale of 2 gives 14px.
     */
    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthVal = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightVal = View.MeasureSpec.getSize(heightMeasureSpec);

        // Without an exact size, fit the "¥" symbol plus the price text
        if (widthMode != View.MeasureSpec.EXACTLY) {
            // The symbol and amount are both measured at the Paint's price size, though the symbol
            // is drawn at the smaller size.
            mPaint.getTextBounds("\u00a5" + mText, 0, ("\u00a5" + mText).length(), bounds);
            widthVal = bounds.width() + getPaddingLeft() + getPaddingRight();
        }

        if (heightMode != View.MeasureSpec.EXACTLY) {
            mPaint.getTextBounds("\u00a5" + mText, 0, ("\u00a5" + mText).length(), bounds);
            heightVal = bounds.height() + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(widthVal, heightVal);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Baseline that centers the text vertically
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The baseline is placed half the glyph height below the center: with ascent -20 and
        // descent 5, it is 25/2 - 5 = 7.5 below.
        float baseLine = getHeight() / 2 + ((fm.descent - fm.ascent) / 2 - fm.descent);
        int startX = getPaddingLeft();

        mPaint.setTextSize(mYUANTextSize);
        canvas.drawText("\u00a5", startX, baseLine, mPaint);

        // Restoring the price size leaves the Paint as onMeasure expects for the next measure.
        mPaint.setTextSize(mPriceTextSize);
        // The amount starts at a fixed 7sp, independent of padding and the symbol's width.
        canvas.drawText(mText, sp2px(7), baseLine, mPaint);
    }

    public void setText(String text) {
        mText = text;
        requestLayout();
        invalidate();
    }

    /**
     * These sizes reach the Paint only at the next onDraw; this method requests neither layout nor
     * redraw.
     */
    public void setTextSize(int priceSize, int yuanSize) {
        this.mPriceTextSize = priceSize;
        this.mYUANTextSize = yuanSize;
    }
}
