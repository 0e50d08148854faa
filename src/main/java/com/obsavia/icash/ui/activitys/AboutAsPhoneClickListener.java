package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the tapped view to AboutAsActivity.onClick. ButterKnife ignores repeat taps until the
 * next frame.
 */
class AboutAsPhoneClickListener extends DebouncingOnClickListener {
    final AboutAsActivity$$ViewBinder binder;
    final AboutAsActivity activity;

    AboutAsPhoneClickListener(AboutAsActivity$$ViewBinder binder, AboutAsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
