/*
 * Carries a toast's text, duration, context and gravity. When run on a worker thread, it only
 * posts a ToastShowRunnable built from itself to ToastUtil's main-thread handler.
 */
package com.obsavia.icash.util;

import android.content.Context;

final class ToastTask implements Runnable {

    final String message;
    final int duration;
    final Context context;
    final int gravity;

    ToastTask(String message, int duration, Context context, int gravity) {
        this.message = message;
        this.duration = duration;
        this.context = context;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        ToastUtil.handler.post(new ToastShowRunnable(this));
    }
}
