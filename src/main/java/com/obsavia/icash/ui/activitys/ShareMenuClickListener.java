/*
 * Forwards a debounced click on its bound view to ShareActivity.onClick, passing the view along;
 * the ButterKnife base class decides which clicks reach doClick.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareMenuClickListener extends DebouncingOnClickListener {
    final ShareActivity activity;
    final ShareActivity$$ViewBinder binder;

    ShareMenuClickListener(ShareActivity$$ViewBinder binder, ShareActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
