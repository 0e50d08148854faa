package com.prinetix.tint;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/** 通知栏颜色 */
public class SystemBarTint {

  private final SystemBarConfig config;
  private boolean statusBarVisible;
  private View statusBarView;
  private View navBarView;
  private boolean translucentStatus;
  private boolean translucentNavigation;

  /**
   * Read through reflection because SystemProperties is not public API; any failure, including on
   * a pre-19 platform, leaves this null.
   */
  static String mainKeysProperty = null;

  static {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        Class<?> clazz = Class.forName("android.os.SystemProperties");
        Method method = clazz.getDeclaredMethod("get", String.class);
        method.setAccessible(true);
        mainKeysProperty = (String) method.invoke(null, "qemu.hw.mainkeys");

      } catch (Throwable e) {
        mainKeysProperty = null;
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  public SystemBarTint(Activity activity) {
    Window win = activity.getWindow();
    ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      int[] attrs = new int[] {android.R.attr.windowTranslucentStatus,
          android.R.attr.windowTranslucentNavigation};
      // Theme attributes are read first; the window flags checked below can only turn translucency
      // on, never off.
      TypedArray a = activity.obtainStyledAttributes(attrs);
      try {
        translucentStatus = a.getBoolean(0, false);
        translucentNavigation = a.getBoolean(1, false);
      } finally {
        a.recycle();
      }
      WindowManager.LayoutParams winParams = win.getAttributes();
      if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
        translucentStatus = true;
      }
      if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
        translucentNavigation = true;
      }
    }

    config = new SystemBarConfig(activity, translucentStatus, translucentNavigation);
    // This reset must happen before addStatusBarView, so no right margin is reserved and no nav
    // view is created without a navigation bar.
    if (!config.hasNavigationBar()) {
      translucentNavigation = false;
    }

    // Views exist only when their flag is set; the setters test the same flags because the views
    // stay null otherwise.
    if (translucentStatus) addStatusBarView(activity, decorViewGroup);
    if (translucentNavigation) addNavBarView(activity, decorViewGroup);
  }

  private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
    statusBarView = new View(context);

    // The overlay's height matches the system status bar, so it covers exactly that strip.
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());

    // Leave room for a navigation bar shown on the right side
    if (translucentNavigation && !config.isNavigationAtBottom()) {
      params.rightMargin = config.getNavigationBarWidth();
    }
    params.gravity = Gravity.TOP;
    statusBarView.setLayoutParams(params);
    // Default tint until a drawable is set.
    statusBarView.setBackgroundColor(0x99000000);
    // Hidden until setStatusBarVisible(true) is called.
    statusBarView.setVisibility(View.GONE);
    decorViewGroup.addView(statusBarView);
  }

  private void addNavBarView(Context context, ViewGroup decorViewGroup) {
    navBarView = new View(context);

    FrameLayout.LayoutParams params;
    // A side navigation bar takes a full-height strip on the right instead of a bottom strip.
    if (config.isNavigationAtBottom()) {
      params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getNavigationBarHeight());
      params.gravity = Gravity.BOTTOM;
    } else {
      params = new FrameLayout.LayoutParams(config.getNavigationBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
      params.gravity = Gravity.RIGHT;
    }

    navBarView.setLayoutParams(params);

    navBarView.setBackgroundColor(0x99000000);
    // Starts hidden, like the status bar overlay.
    navBarView.setVisibility(View.GONE);
    decorViewGroup.addView(navBarView);
  }

  /** Applies the same drawable to the status bar and the navigation bar. */
  public void setTintDrawable(Drawable drawable) {
    setStatusBarDrawable(drawable);
    setNavBarDrawable(drawable);
  }

  /** Set the status bar visible.
   * 设置状态栏可见性 */
  public void setStatusBarVisible(boolean enabled) {
    // The flag is kept even when there is no overlay to show or hide.
    this.statusBarVisible = enabled;
    if (translucentStatus) statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
  }

  public void setStatusBarDrawable(Drawable drawable) {
    if (translucentStatus) {
      statusBarView.setBackgroundDrawable(drawable);
    }
  }

  public void setNavBarDrawable(Drawable drawable) {
    if (translucentNavigation) {
      navBarView.setBackgroundDrawable(drawable);
    }
  }
}
