package com.obsavia.icash.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Follows the level dialog that is showing: its icon is the one AnimationUtil shrinks away.
 */
public class LevelDialogUtil {

    private static ImageView iconView;

    public static void setup(Context context, TextView title, TextView content, ImageView icon) {
        iconView = icon;
    }

    /**
     * Stops the icon's close animation and lets the icon go, so the closed dialog does not hold
     * on to the activity.
     */
    public static void onDismissed() {
        if (iconView != null) {
            iconView.clearAnimation();
        }
        iconView = null;
    }
}
