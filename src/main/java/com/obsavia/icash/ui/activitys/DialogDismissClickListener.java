/*
 * Closes the tip dialog that MainShowDialogClickListener builds when the dialog's button is
 * clicked.
 */
package com.obsavia.icash.ui.activitys;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final MainShowDialogClickListener host;
    final AlertDialog dialog;

    DialogDismissClickListener(MainShowDialogClickListener host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The null and isShowing checks make a second click, or a click on a dialog that is
        // already closed, do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
