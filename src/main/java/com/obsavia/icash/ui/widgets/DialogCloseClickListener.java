/*
 * Closes the help dialog built in ChooseDeferredConfirmSeekbar.dialogHelp when its close button is
 * tapped, dismissing it only if it exists and is still showing.
 */
package com.obsavia.icash.ui.widgets;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
    final ChooseDeferredConfirmSeekbar owner;
    final AlertDialog dialog;

    DialogCloseClickListener(ChooseDeferredConfirmSeekbar owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
