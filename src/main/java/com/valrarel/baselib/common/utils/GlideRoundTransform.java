/*
 * Rounds the corners of images that Glide loads. transform first centre-crops the bitmap to the
 * target size, then roundCrop redraws it through a BitmapShader as a rounded rectangle on an
 * ARGB_8888 bitmap, taken from Glide's BitmapPool when one is available. The corner radius is
 * fixed when the object is built, by converting a dp value to pixels with the system display
 * density. getOptions bundles this transform with a placeholder drawable into RequestOptions.
 */
package com.valrarel.baselib.common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.valrarel.baselib.R;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels. For example, the default 4 dp on a screen with density 2.0 gives 8
     * px.
     */
    private float radius = 0f;

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping before rounding puts the rounded corners on the edges that are actually shown.
        // Rounding first would let centerCrop cut the corners away.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // ARGB_8888 keeps an alpha channel, so the area outside the rounded corners can stay
        // see-through.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader fills whatever shape is drawn with the source pixels. CLAMP only matters
        // outside the source bounds, and the rectangle below never reaches that area.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    /**
     * radius is given in dp, not pixels. It goes through the same density conversion as the
     * constructor.
     */
    public static RequestOptions getOptions(int radius){
        RequestOptions options = new RequestOptions();
        options.transform(new GlideRoundTransform(radius))
                .placeholder(R.drawable.unloading);
        return options;
    }
}
