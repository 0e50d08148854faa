/*
 * Passes a debounced menu click on to AlertPsdActivity.onClick. The DebouncingOnClickListener base
 * class drops repeat clicks until the main thread re-enables clicks.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlertPsdMenuClickListener extends DebouncingOnClickListener {
    final AlertPsdActivity$$ViewBinder binder;
    final AlertPsdActivity activity;

    AlertPsdMenuClickListener(AlertPsdActivity$$ViewBinder binder, AlertPsdActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
