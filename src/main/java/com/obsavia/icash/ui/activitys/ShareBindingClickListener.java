package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards bound clicks to ShareActivity.onClick. Rapid repeat taps are dropped by the debouncing
 * base class.
 */
class ShareBindingClickListener extends DebouncingOnClickListener {
    final ShareActivity activity;
    final ShareActivity$$ViewBinder binder;

    ShareBindingClickListener(ShareActivity$$ViewBinder shareActivity___ViewBinder, ShareActivity shareActivity) {
        this.binder = shareActivity___ViewBinder;
        this.activity = shareActivity;
    }

    /**
     * The view passed in decides the action inside ShareActivity.onClick.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
