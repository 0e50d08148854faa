/*
 * Closes MainActivity.registSuccessDialog when clicked. A null or hidden dialog is left alone, so
 * repeat clicks do nothing.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class MainDialogCloseClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainDialogCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.registSuccessDialog != null && activity.registSuccessDialog.isShowing()) {
            activity.registSuccessDialog.dismiss();
        }
    }
}
