/*
 * Builds a text whose one or two given phrases become blue, non-underlined clickable spans, and
 * puts it in a TextView. Tapping either span starts WebviewActivity with the single address passed
 * in.
 */
package com.valrarel.xiaotuan.webview.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrarel.xiaotuan.webview.WebviewActivity;

public class HyperlinkUtils {

    /**
     * Each phrase must occur in allString; indexOf finds only its first occurrence. For example,
     * allString "Read Terms" with words "Terms" gives span 5 to 10. If a phrase is absent, the
     * start is -1 and setSpan rejects the range.
     */
    public static void stringChangeColor(Context context, TextView textView, String allString,
                                         String url, String words, String words2) {
        int startIndex = allString.indexOf(words);
        int endIndex = startIndex + words.length();
        //使用要显示的整段字符串（包含多个超链接字符串时，这里包含所有的）创建SpannableStringBuilder ssb
        SpannableStringBuilder ssb = new SpannableStringBuilder(allString);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Log.e("spannn", "spannn");
                //可以加入点击事件后的处理
                Intent i=new Intent(context, WebviewActivity.class);
                // Only "url" is passed, so WebviewActivity shows its default heading rather than a
                // page title.
                i.putExtra("url",url);
                context.startActivity(i);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The colour is parsed from the hex string on every redraw of the span.
                ds.setColor(Color.parseColor("#3B94FF"));// 设置超链接颜色
                ds.setUnderlineText(false);// 不显示超链接下划线
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The second phrase is optional; a null or empty words2 leaves only the first span.
        if (!"".equals(words2) && words2 != null) {
            int startIndex2 = allString.indexOf(words2);
            int endIndex2 = startIndex2 + words2.length();
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    //可以加入点击事件后的处理
                    Intent i=new Intent(context, WebviewActivity.class);
                    // The second span opens the same url as the first, so both phrases lead to one
                    // page.
                    i.putExtra("url",url);
                    context.startActivity(i);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#3B94FF"));// 设置超链接颜色
                    ds.setUnderlineText(false);// 不显示超链接下划线
                }
            }, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        // The TextView receives the builder itself, spans included.
        textView.setText(ssb);
    }
}
