/*
 * Downloads a remote image through Glide on an IO thread and writes it as a PNG into the shared
 * MediaStore images collection under DCIM/Camera. It also builds goods titles with leading badges
 * in three ways: HTML img tags whose src is a drawable resource id, text labels handed to
 * TagTextView, or a SpannableString in which each tag's characters are covered by an ImageSpan
 * bitmap. saveImageUrlToFile hands its decoded bitmap to saveBitmap, and getTag uses getLastLength
 * to place each span.
 */
package com.valrarel.xiaotuan.goods.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.hjq.toast.ToastUtils;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.main.view.TagTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /**
     * The Observable is subscribed without keeping the Disposable, so the download cannot be
     * cancelled. downloadOnly(...).get() blocks, which is why the download runs on
     * Schedulers.io(), and the decode and save then run on a new thread, off the main thread.
     * Download errors are only printed.
     */
    public static void saveImageUrlToFile(Context context, String url) {
        Observable.create((ObservableEmitter<File> emitter) -> {
            //下载操作
            File file = Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            emitter.onNext(file);
            emitter.onComplete();

        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(file -> {
                    Log.i("down", "downsuc" + file.exists());
                    // decodeFile returns null for a file it cannot read; then nothing is saved and
                    // no message is shown.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap != null) {
                        saveBitmap(context, bitmap);
                    }
                }, Throwable::printStackTrace);

    }

    /**
     * A MediaStore row is inserted first and the PNG is then streamed into its Uri. If insert
     * returns null, the method does nothing and reports nothing. The success toast appears only
     * when compress returns true.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "This is an image");
        // The display name is the same on every save, while TITLE differs per call through the
        // millisecond timestamp.
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "Image.png");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.Images.Media.TITLE, System.currentTimeMillis() + ".png");
        // RELATIVE_PATH is a MediaStore column from API 29; it places the file under DCIM/Camera
        // in shared storage.
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");

        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();

        Uri insertUri = resolver.insert(external, contentValues);
        if (insertUri != null) {
            OutputStream os = null;
            try {
                os = resolver.openOutputStream(insertUri);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                    ToastUtils.show("图片保存成功");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing happens in finally so the stream is released even when compress or
                // openOutputStream throws.
                try {
                    if (os != null)
                        os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds markup such as "<img src=\"id\"> " for each badge, followed by goodsName.
     * Html.fromHtml calls imgGetter once per img tag with its src string, and the getter turns
     * that string back into a resource id. For example, self-run with delivery_mode 2 gives the
     * self icon, then the bsicon, then the name.
     */
    public static void getGoodsNameTitleIcon(Context context, int is_self_run, int is_mall_flag, int delivery_mode, String goodsName, TextView textView, int height) {

        // img 的 src 是 drawable 资源 id
        Html.ImageGetter imgGetter = source -> {
            Drawable drawable;
            // A non-numeric src throws NumberFormatException here; only the numeric ids appended
            // below reach this getter.
            source = Integer.parseInt(source) + "";
            drawable = context.getResources().getDrawable(Integer.parseInt(source));
            // The width stays intrinsic, while height pixels are added to the intrinsic height, so
            // every badge's box grows vertically by the same amount.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() + height);
            return drawable;
        };

        StringBuilder label = new StringBuilder();
        // Either flag equal to 1 is enough to show the self-run badge.
        if (is_self_run == 1 || is_mall_flag == 1) {
//            自营图标
            label.append("<img src=\"" + R.mipmap.self + "\"> ");
        } else {
            label.append("");
        }
        // Only delivery_mode 3 or 2 adds a badge. Any other value appends a single space before
        // the name instead.
        if (delivery_mode == 3) {
            label.append("<img src=\"" + R.mipmap.zyicon + "\"> ");
        } else if (delivery_mode == 2) {
            label.append("<img src=\"" + R.mipmap.bsicon + "\"> ");
        } else {
            label.append(" ");
        }
        label.append(goodsName);

        textView.setText(Html.fromHtml(label.toString(), imgGetter, null));
    }

    /**
     * Applies the same badge rules as the HTML variant but passes text labels. The order is
     * self-run first, then the delivery badge, and the list is empty when no rule matches.
     */
    public static void getGoodsNameTitleIcon(int is_self_run, int is_mall_flag, int delivery_mode, String goodsName, TagTextView textView) {

        List<String> list = new ArrayList<>();
        if (is_self_run == 1 || is_mall_flag == 1) {
//            自营图标
            list.add("自营");
        }
       if (delivery_mode == 3) {
            //            直邮图标
            list.add("直邮");
        } else if (delivery_mode == 2) {
//            保税图标
            list.add("保税");
        }

        textView.setContentAndTag(goodsName, list);
    }

    /**
     * Joins every tag and then goodsName into one string, and covers each tag's characters with an
     * ImageSpan of its badge, so the tag text is drawn as the image. For example, ["自营","直邮"] with
     * name X gives "自营直邮X", with the self icon over [0,2) and zyicon over [2,4).
     */
    public static SpannableString getTag(Context context, String goodsName, List<String> list) {

        StringBuffer buffer = new StringBuffer();
        for (String content : list) {
            buffer.append(content);
        }
        // append returns the same buffer, so stringBuffer and buffer are one object.
        StringBuffer stringBuffer = buffer.append(goodsName);
        SpannableString spannableString = new SpannableString(stringBuffer);
        for (int i = 0; i < list.size(); i++) {

            String content = list.get(i);
            TextView textView = new TextView(context);
            // Tags are matched by contains, checking 保税 before 直邮; any other tag gets the self
            // icon.
            if (content.contains("保税")) {
                textView.setBackgroundResource(R.mipmap.bsicon);
            } else if (content.contains("直邮")) {
                textView.setBackgroundResource(R.mipmap.zyicon);
            } else {
                textView.setBackgroundResource(R.mipmap.self);
            }

            // The TextView is never attached to a window. It must be measured with UNSPECIFIED and
            // laid out by hand before its drawing cache is read, otherwise its size stays zero and
            // no cache bitmap can be drawn.
            textView.setDrawingCacheEnabled(true);
            textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
            Bitmap b = Bitmap.createBitmap(textView.getDrawingCache());
            ImageSpan imageSpan = new ImageSpan(context, b, ImageSpan.ALIGN_CENTER);
            // start is the total length of all earlier tags, and end adds this tag's own length.
            int start = getLastLength(list, i);
            int end = content.length() + start;
            Log.e("tag", "the start is" + start + "the end is" + end);
            //从哪个位置开始，到哪里结束
            spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Sums the lengths of the entries before index, so index 0 gives 0. For example, ["自营","保税"]
     * with index 1 gives 2.
     */
    private static int getLastLength(List<String> list, int index) {

        int indexLength = 0;
        for (int i = 0; i < index; i++) {
            indexLength += list.get(i).length();
        }
        return indexLength;
    }

}
