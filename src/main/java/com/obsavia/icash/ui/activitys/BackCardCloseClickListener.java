/*
 * Closes BackCardActivity by finishing it when the bound view is clicked, with no confirmation
 * step.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class BackCardCloseClickListener implements View.OnClickListener {
    final BackCardActivity activity;

    BackCardCloseClickListener(BackCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
