/*
 * Shows short toasts at the bottom of the screen. showToast appends "!", so "保存成功" becomes
 * "保存成功!", and starts a new thread whose ToastTask posts the display to the main-looper handler.
 */
package com.obsavia.icash.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Bound to the main looper, so any work posted to it runs on the UI thread.
     */
    static Handler handler = new Handler(Looper.getMainLooper());
    static Toast toast = null;
    static Object lock = new Object();

    public static void showToast(Context context, String message) {
        showToastAsync(context, message + "!", Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    private static void showToastAsync(Context context, String message, int duration, int gravity) {
        new Thread(new ToastTask(message, duration, context, gravity)).start();
    }

}
