/*
 * Lets a MainView be attached and, when the app returns to the foreground, logs the activity's
 * simple class name under TAG; onAppForeground does not touch the attached view.
 */
package com.obsavia.icash.mvp.presenter;

import android.app.Activity;

import com.obsavia.icash.mvp.view.MainView;
import com.obsavia.library.util.LogUtils;

/**
 * 应用回到前台时的处理。ActivityTracker 不挂界面地调用 onAppForeground；MainActivity 挂上自己。
 */
public class ActivityHook {

    public static String TAG = "ActivityHook";

    MainView view;

    public void attachView(MainView view) {
        this.view = view;
    }

    public void onAppForeground(Activity activity) {
        LogUtils.d(TAG, "app returned to foreground: " + activity.getClass().getSimpleName());
    }
}
