/*
 * A Glide bitmap transformation that centre-crops an image to the requested size, then rounds a
 * chosen set of its corners by filling a rounded-rect path with the cropped bitmap through a
 * shader. The radius comes from the constructor and the corner set from CornerType; both feed
 * equals, hashCode and the disk cache key, so Glide treats transforms with the same pair as
 * interchangeable. The public transform crops, the private one makes the output bitmap and paint,
 * drawRoundedCorners maps the type to an eight-value radii array, and drawRoundRectPath draws it.
 */
package com.jalnetor.edu.gardener.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 自定义控制圆角
 */
public class SelectedCornersTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    /**
     * Part of the cache key; changing it gives new keys, so output cached under the old key is no
     * longer matched.
     */
    private static final int VERSION = 1;
    private static final String CACHE_KEY_ID =
            "com.bumptech.glideGlideRoundedCornersTransform." + VERSION;
    /**
     * Encoded once with Glide's CHARSET and fed into every disk cache key ahead of the radius and
     * type.
     */
    private static final byte[] CACHE_KEY_BYTES = CACHE_KEY_ID.getBytes(CHARSET);
    /**
     * Used as given, in pixels; this class does no density conversion.
     */
    private float cornerRadius;
    /**
     * Picks the radii array in drawRoundedCorners; equals compares it by identity, which is exact
     * for enum constants.
     */
    private CornerType cornerType;

    /**
     * Neither value is checked: a zero or negative radius and a null type are stored as given.
     */
    public SelectedCornersTransform(float cornerRadius, CornerType cornerType) {
        super();
        this.cornerRadius = cornerRadius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Corners are cut on the bitmap returned here, so its size, not outWidth and outHeight,
        // sets the rounded rectangle.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return transform(pool, source);
    }

    private Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform) {
        // Null input gives null output.
        if (toTransform == null) {
            return null;
        }

        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();
        // Same size as the source; ARGB_8888 keeps alpha so cut-off corners can be transparent.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(),
                Bitmap.Config.ARGB_8888);
        // A null from the pool falls back to a newly created bitmap of the same size and config.
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP would repeat edge pixels outside the source, but the path never leaves the bitmap
        // bounds, so only pixels inside them are sampled.
        BitmapShader shader = new BitmapShader(toTransform,  BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        // Anti-aliasing softens the curved edges of the rounded corners.
        paint.setAntiAlias(true);
        // A fresh Path each time, because drawRoundRectPath appends to the path it is given.
        drawRoundedCorners(canvas, paint, new Path(), width,height);
        return result;
    }

    private void drawRoundedCorners(Canvas canvas, Paint paint, Path path, int width, int height) {
        // Each radii array holds x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left. For example TOP, {r, r, r, r, 0, 0, 0, 0}, rounds only the
        // two upper corners.
        switch (cornerType) {
            case ALL:
                drawRoundRectPath(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, canvas, paint, path,width, height);
                break;
            case TOP_LEFT:
                drawRoundRectPath(new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, 0, 0}, canvas,
                        paint, path, width, height);
                break;
            case TOP_RIGHT:
                drawRoundRectPath(new float[]{0, 0, cornerRadius, cornerRadius, 0, 0, 0, 0}, canvas,
                        paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                drawRoundRectPath(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, 0, 0}, canvas,
                        paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                drawRoundRectPath(new float[]{0, 0, 0, 0, 0, 0, cornerRadius, cornerRadius}, canvas,
                        paint, path, width, height);
                break;
            case TOP:
                drawRoundRectPath(
                        new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0},
                        canvas, paint, path, width, height);
                break;
            case BOTTOM:
                drawRoundRectPath(
                        new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, canvas,
                        paint, path, width, height);
                break;
            case LEFT:
                drawRoundRectPath(
                        new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius}, canvas,
                        paint, path, width, height);
                break;
            case RIGHT:
                drawRoundRectPath(
                        new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0}, canvas,
                        paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawRoundRectPath(
                        new float[]{cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, 0, 0}, canvas,
                        paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawRoundRectPath(
                        new float[]{0, 0, cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius}, canvas,
                        paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawRoundRectPath(
                        new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0},
                        canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawRoundRectPath(
                        new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius},
                        canvas, paint, path, width, height);
                break;
            // All radii are zero, so the bitmap is copied with square corners.
            case DEFAULT:
                drawRoundRectPath(
                        new float[]{0, 0, 0, 0, 0, 0, 0, 0},
                        canvas, paint, path, width, height);
                break;
            // Reached only by a constant with no case above; a null cornerType throws
            // NullPointerException at the switch instead.
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    private void drawRoundRectPath(float[] radii, Canvas canvas, Paint paint, Path path, int width, int height) {
        // The rectangle spans the whole bitmap, so a corner with radius 0 keeps every source
        // pixel.
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        // With no shader matrix set, each pixel inside the path takes the source pixel at the same
        // coordinates; nothing is drawn outside the path.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean equals(Object o) {
        // Exact float comparison: radius 10f and 10.0001f count as different transforms, so they
        // are cached apart.
        return o instanceof SelectedCornersTransform && ((SelectedCornersTransform) o).cornerRadius == cornerRadius
                && ((SelectedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same radius and type that equals compares, so equal transforms hash
        // equally; radius 8 with ALL hashes the key id text followed by "8.0ALL".
        return (CACHE_KEY_ID + cornerRadius + cornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
        // The class id bytes go first, then radius and type as text such as "12.0TOP", so changing
        // either gives a different disk cache entry.
        messageDigest.update((cornerRadius + "" + cornerType).getBytes(CHARSET));
    }

    /**
     * A constant added here also needs a case in drawRoundedCorners, or transforming with it
     * throws.
     */
    public enum CornerType {
        /** 全部 */
        ALL,
        /** 四个角 */
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        /** 上下左右四条边 */
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        /** 对角 左上和右下 */
        TOP_LEFT_BOTTOM_RIGHT,
        // 右上和左下
        TOP_RIGHT_BOTTOM_LEFT,
        /**
         * 除左下角
         */
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        /**
         * 除左上角
         */
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT,
        DEFAULT
    }
}
