package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a bound click to DeferredConfirmActivity.onClick.
 */
class DeferredConfirmAgreementClickListener extends DebouncingOnClickListener {
    final DeferredConfirmActivity activity;
    final DeferredConfirmActivity$$ViewBinder binder;

    DeferredConfirmAgreementClickListener(DeferredConfirmActivity$$ViewBinder binder, DeferredConfirmActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
