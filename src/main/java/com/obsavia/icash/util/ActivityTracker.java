package com.obsavia.icash.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.obsavia.icash.mvp.presenter.ActivityHook;

/**
 * Activity生命周期监听
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private ActivityHook screenTracker;

    private static ActivityTracker instance;

    public static ActivityTracker register(Application application) {
        if (instance == null) {
            instance = new ActivityTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public int startedCount = 0;

    @Override
    public void onActivityStarted(Activity activity) {
        String className = activity.getClass().getSimpleName();
        if (TextUtils.equals(className, "SplashActivity") || TextUtils.equals(className, "GuideActivity")) { //引导页与启动页不处理
            startedCount++;
        } else {
            if (startedCount == 0) {//前后台切换处理
                if (screenTracker == null) {
                    screenTracker = new ActivityHook();
                }
                screenTracker.onAppForeground(activity);
            }
            startedCount++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
