/*
 * Resets the owner's deferral bar to 23 whenever the help dialog is dismissed; setProgress reports
 * this change to the bar's listener.
 */
package com.obsavia.icash.ui.widgets;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final ChooseDeferredConfirmSeekbar owner;

    DialogDismissListener(ChooseDeferredConfirmSeekbar owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        owner.seekBar.setProgress(23);
    }
}
