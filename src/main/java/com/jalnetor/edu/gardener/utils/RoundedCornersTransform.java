/*
 * Glide transformation that center-crops the source bitmap to the requested size, then paints it
 * through a BitmapShader into a rounded rectangle of the same size, leaving the corners
 * transparent. The radius is given in dp and is converted to pixels once, in the constructor.
 */
package com.jalnetor.edu.gardener.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * <pre>
 *      @description    : Glide 圆角
 * </pre>
 */

public class RoundedCornersTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    /**
     * Corner radius in pixels, of this transform alone.
     */
    private float radius;

    public RoundedCornersTransform(Context context) {
        // Defaults to a 4dp radius.
        this(context, 4);
    }

    public RoundedCornersTransform(Context context, int dp) {
        // Density comes from Resources.getSystem(), not from context; e.g. 4dp at density 2.75
        // gives 11px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap b, int outWidth, int outHeight) {
        // The bitmap from TransformationUtils.centerCrop is what gets its corners rounded.
        Bitmap cropped = TransformationUtils.centerCrop(pool, b, outWidth, outHeight);
        // Cropping first makes the rounded rectangle match the final output size.
        return roundCorners(pool, cropped);
    }

    private Bitmap roundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap b) {
        if (b == null) {
            return null;
        } else {
            // ARGB_8888 keeps an alpha channel, so the pixels outside the rounded rectangle stay
            // transparent.
            Bitmap result = pool.get(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                // When pool.get yields null, a fresh bitmap of the same size is made.
                result = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The rectangle below equals the bitmap bounds, so each source pixel is painted at the
            // same position in the result.
            paint.setShader(new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rect = new RectF(0.0F, 0.0F, b.getWidth(), b.getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
            return result;
        }
    }

    /**
     * The key is the class name plus the radius rounded to whole pixels, e.g. 11.0 gives
     * "...RoundedCornersTransform11"; radii of 10.6 and 11.4 share that key.
     */
    public String getCacheKey() {
        return this.getClass().getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
    }
}
