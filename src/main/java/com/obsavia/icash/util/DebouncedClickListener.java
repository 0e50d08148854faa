/*
 * Passes a click on to onDebouncedClick only if more than 3000 ms have passed since the last
 * accepted click. For example, clicks at t, t+2000 and t+3001 let the first and last through; the
 * first click always passes because lastClickTime starts at 0.
 */
package com.obsavia.icash.util;

import android.view.View;

import java.util.Calendar;

/**
 * 防止快速点击时的多次响应
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        long now = Calendar.getInstance().getTimeInMillis();
        if (now - lastClickTime > 3 * 1000) {
            lastClickTime = now;
            onDebouncedClick(v);
        }
    }


    public void onDebouncedClick(View view){}
}
