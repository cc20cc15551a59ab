/*
 * Glide bitmap transformation that center-crops the image to the requested size, redraws it inside
 * a rounded rectangle and strokes a light grey border along the same outline. The corner radius is
 * fixed in pixels when the object is built, while the stroke width is worked out from 1dp for each
 * image. The output bitmap comes from Glide's pool when it has one of matching size.
 */
package com.jalnetor.edu.gardener.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.jalnetor.edu.gardener.App;

import java.security.MessageDigest;

/**
 * 约定：默认圆角半径4dp,宽度1dp，颜色 #E4E4E4 的边框
 */
public class RoundedBorderTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private float cornerRadius;

    private Context context;

    public RoundedBorderTransform(Context context) {
        this(context, 4);
    }

    public RoundedBorderTransform(Context context,int radiusDp) {
        this.context = context;
        // Uses the system display density, so 4dp on a density-3 screen gives a 12px radius.
        cornerRadius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight);
        return drawRoundedBorder(pool, cropped);
    }

    private Bitmap drawRoundedBorder(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap squared) {
        if (squared == null) {
            return null;
        }

        // Reusing a pooled bitmap avoids an allocation; a new ARGB_8888 bitmap is created only
        // when the pool returns none.
        Bitmap result = pool.get(squared.getWidth(), squared.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(squared.getWidth(), squared.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        int strokeWidth = DensityUtil.dpToPx(App.getAppContext(),1f);//边框宽度1dp
        // Both rectangles are inset by half the stroke so the border, which is drawn centred on
        // the outline, stays inside the bitmap; if dpToPx gives 3px, integer division makes the
        // inset 1px.
        int halfStroke = strokeWidth/2;

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps the cropped pixels at their own coordinates, so drawing the inset
        // rounded rectangle clips the image rather than scaling it.
        BitmapShader shader = new BitmapShader(squared,  BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(halfStroke, halfStroke, squared.getWidth() - halfStroke, squared.getHeight() - halfStroke);

        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        Paint borderPaint = new Paint();
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setColor(0xFFE4E4E4);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        RectF rectBorder = new RectF(halfStroke, halfStroke, squared.getWidth() - halfStroke, squared.getHeight() - halfStroke);
        canvas.drawRoundRect(rectBorder, cornerRadius, cornerRadius, borderPaint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
