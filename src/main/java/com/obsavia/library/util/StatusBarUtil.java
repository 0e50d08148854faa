package com.obsavia.library.util;

import android.view.View;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * Lays the page out under the status bar, so the page's own background shows through it.
     */
    public static void setStatusBarTransparent(View decorView) {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
