package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as ShareBindingClickListener, registered as a separate instance for another
 * bound view.
 */
class ShareBindingClickListener5 extends DebouncingOnClickListener {
    final ShareActivity activity;
    final ShareActivity$$ViewBinder binder;

    ShareBindingClickListener5(ShareActivity$$ViewBinder shareActivity___ViewBinder, ShareActivity shareActivity) {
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
