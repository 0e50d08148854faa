/*
 * Closes MainActivity.feeDialog when clicked, skipping the call when the dialog is null or not
 * showing.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class MainPopupCloseClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainPopupCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.feeDialog != null && activity.feeDialog.isShowing()) {
            activity.feeDialog.dismiss();
        }
    }
}
