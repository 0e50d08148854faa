/*
 * Finishes BackCardItemActivity when the bound view is clicked, closing the screen without any
 * further checks or saved state.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class BackCardItemCloseClickListener implements View.OnClickListener {
    final BackCardItemActivity activity;

    BackCardItemCloseClickListener(BackCardItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
