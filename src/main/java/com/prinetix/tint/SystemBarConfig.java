/*
 * Measures the system bars once, at construction, from the activity's resources: status bar
 * height, navigation bar height for the current orientation and its side width, whether a
 * navigation bar exists, and the smallest screen width in dp, which together with orientation
 * decides where the navigation bar sits.
 */
package com.prinetix.tint;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

/** 系统栏的尺寸与位置 */
class SystemBarConfig {

  private final boolean translucentStatus;
  private final boolean translucentNavigation;
  private final int statusBarHeight;
  private final int navigationBarHeight;
  private final int navigationBarWidth;
  private final boolean hasNavigationBar;
  private final boolean inPortrait;
  private final float smallestWidthDp;

  SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation) {
    Resources res = activity.getResources();
    inPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    DisplayMetrics metrics = res.getDisplayMetrics();
    // The shorter screen side in dp, e.g. 1080 by 1920 pixels at density 3 gives 360.
    smallestWidthDp = Math.min(metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density);
    statusBarHeight = getInternalDimensionSize(res, "status_bar_height");
    // Landscape uses the framework's separate landscape height.
    navigationBarHeight = getInternalDimensionSize(res,
        inPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
    navigationBarWidth = getInternalDimensionSize(res, "navigation_bar_width");
    // A zero height rules out a navigation bar before the device configuration is checked.
    hasNavigationBar = navigationBarHeight > 0 && hasNavBar(activity);
    this.translucentStatus = translucentStatus;
    this.translucentNavigation = translucentNavigation;
  }

  private static boolean hasNavBar(Context context) {
    Resources res = context.getResources();
    int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
    if (resourceId != 0) {
      boolean hasNav = res.getBoolean(resourceId);
      // "qemu.hw.mainkeys" overrides the config: "1" means hardware keys, "0" a navigation bar.
      if ("1".equals(SystemBarTint.mainKeysProperty)) {
        hasNav = false;
      } else if ("0".equals(SystemBarTint.mainKeysProperty)) {
        hasNav = true;
      }
      return hasNav;
    }
    // Without the framework flag, a device with no permanent menu key is taken to have a
    // navigation bar.
    return !ViewConfiguration.get(context).hasPermanentMenuKey();
  }

  private static int getInternalDimensionSize(Resources res, String key) {
    int resourceId = res.getIdentifier(key, "dimen", "android");
    // getIdentifier gives a positive id when found, so a missing framework dimension gives 0.
    return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
  }

  /** A navigation bar sits at the bottom on tablets and in portrait. */
  boolean isNavigationAtBottom() {
    // E.g. a 360 dp phone in landscape gives false, while a 600 dp tablet gives true in either
    // orientation.
    return smallestWidthDp >= 600 || inPortrait;
  }

  int getStatusBarHeight() {
    return statusBarHeight;
  }

  boolean hasNavigationBar() {
    return hasNavigationBar;
  }

  int getNavigationBarHeight() {
    return navigationBarHeight;
  }

  int getNavigationBarWidth() {
    return navigationBarWidth;
  }
}
