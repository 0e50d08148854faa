/*
 * Dismisses the AlertDialog passed in by RepaymentActivity when the bound view is clicked.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class RepaymentDialogDismissListener implements View.OnClickListener {
    final RepaymentActivity activity;
    final android.support.v7.app.AlertDialog dialog;

    RepaymentDialogDismissListener(RepaymentActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The null and isShowing checks make taps after dismissal do nothing.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
