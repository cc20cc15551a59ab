/*
 * Tests of the Glide bitmap transforms used to round pictures, and of UserPreferences' default for
 * a list. Rounding is checked on a blue 64x64 square by reading a pixel near a corner. Equality
 * and the disk cache key must separate transforms with a different radius or corner. A list that
 * was never stored must return the default passed in.
 */
package com.jalnetor.edu.gardener.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/** The image transforms that lists and screens round their pictures with, and a stored list's default. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {

    /**
     * BitmapPoolAdapter keeps no bitmaps, so every transform draws into a fresh bitmap.
     */
    private final BitmapPool pool = new BitmapPoolAdapter();

    private static Bitmap square() {
        // A fully opaque blue square, so any corner pixel the rounding cuts away is no longer
        // blue.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    @Test
    public void aTransformKeepsItsOwnRadiusWhenAnotherIsMade() {
        Context context = RuntimeEnvironment.getApplication();
        RoundedCornersTransform corners = new RoundedCornersTransform(context, 2);
        RoundedBorderTransform border = new RoundedBorderTransform(context, 2);
        // A radius of 30 would cut pixel (5,5) out of the corner, but a radius of 2 keeps it. Blue
        // at (5,5) shows that making these later transforms left the first two at their own
        // radius.
        new RoundedCornersTransform(context, 30);
        new RoundedBorderTransform(context, 30);
        assertEquals(Color.BLUE, corners.transform(pool, square(), 64, 64).getPixel(5, 5));
        assertEquals(Color.BLUE, border.transform(pool, square(), 64, 64).getPixel(5, 5));
    }

    @Test
    public void cornerTransformsOfAnotherRadiusOrCornerAreOtherCacheEntries() throws Exception {
        SelectedCornersTransform ten = new SelectedCornersTransform(10, SelectedCornersTransform.CornerType.ALL);
        // Equal arguments must give equal transforms, so Glide can reuse a cached result.
        assertEquals(ten, new SelectedCornersTransform(10, SelectedCornersTransform.CornerType.ALL));
        assertNotEquals(ten, new SelectedCornersTransform(20, SelectedCornersTransform.CornerType.ALL));
        assertNotEquals(ten, new SelectedCornersTransform(10, SelectedCornersTransform.CornerType.TOP_LEFT));
        // A different radius must also change the bytes written to the disk cache key, or the disk
        // cache would return the wrong rounding.
        assertFalse(Arrays.equals(diskKey(ten), diskKey(new SelectedCornersTransform(20, SelectedCornersTransform.CornerType.ALL))));
    }

    private static byte[] diskKey(Key key) throws Exception {
        // Hashes whatever the key writes into the digest, so two keys can be compared by their
        // digests.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void aListNeverSavedGivesTheDefault() {
        // A key that was never stored returns the default list passed in.
        assertEquals(List.of("小一班"), UserPreferences.getStringList(RuntimeEnvironment.getApplication(), "never saved", List.of("小一班")));
    }
}
