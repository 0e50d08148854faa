/*
 * Converts dp to pixels by density and rounds, e.g. 24 dp at density 1.5 gives 36.
 */
package com.obsavia.library.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
