package com.obsavia.icash.ui.activitys;

import android.view.View;

/**
 * Title-bar back: closes the deferral page.
 */
class DeferredConfirmFinishClickListener implements View.OnClickListener {
    final DeferredConfirmActivity activity;

    DeferredConfirmFinishClickListener(DeferredConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
