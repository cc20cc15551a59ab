/*
 * Converts dp to pixels with the display density from the context's resources, using the same
 * formula as DisplayUtils.dp2px.
 */
package com.jalnetor.edu.gardener.utils;

import android.content.Context;

/**
 * dp / px 换算
 */
public class DensityUtil {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
