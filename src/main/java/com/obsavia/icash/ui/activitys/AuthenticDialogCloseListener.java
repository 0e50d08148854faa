/*
 * Close-button handler for the hint dialog built by AuthenticDialogClickListener; it dismisses the
 * dialog it was given.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class AuthenticDialogCloseListener implements View.OnClickListener {
    final android.support.v7.app.AlertDialog dialog;
    final AuthenticDialogClickListener parent;

    AuthenticDialogCloseListener(AuthenticDialogClickListener authenticDialogClickListener, android.support.v7.app.AlertDialog dialog) {
        this.parent = authenticDialogClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing only a non-null, showing dialog makes a second tap after closing do nothing.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
