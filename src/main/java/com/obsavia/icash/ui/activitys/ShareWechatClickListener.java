package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as ShareMenuClickListener, registered as a separate instance for another
 * bound view.
 */
class ShareWechatClickListener extends DebouncingOnClickListener {
    final ShareActivity activity;
    final ShareActivity$$ViewBinder binder;

    ShareWechatClickListener(ShareActivity$$ViewBinder binder, ShareActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The view passed in decides the action inside ShareActivity.onClick.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
