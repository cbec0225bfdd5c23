package com.valrarel.baselib.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valrarel.baselib.R;

/**
 * Text helpers.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Shows text in the view with the first occurrence of part in the main colour. When part does
     * not occur, the text is shown plain.
     */
    public static void changeTextColr(String text, String part, TextView tv) {
        SpannableString spannable = new SpannableString(text);
        int start = part == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            int color = ContextCompat.getColor(tv.getContext(), R.color.main_color);
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannable);
    }
}
