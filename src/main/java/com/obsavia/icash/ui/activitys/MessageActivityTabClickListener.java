/*
 * Forwards the tab click to MessageActivity.onClick. ButterKnife's DebouncingOnClickListener
 * ignores repeat clicks until the main thread re-enables them.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageActivityTabClickListener extends DebouncingOnClickListener {
    final MessageActivity$$ViewBinder binder;
    final MessageActivity activity;

    MessageActivityTabClickListener(MessageActivity$$ViewBinder binder, MessageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
