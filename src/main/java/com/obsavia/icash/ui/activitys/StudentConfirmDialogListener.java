/*
 * Reacts through StudentActivity's shared dialog field, which the exit-dialog listener also uses,
 * so the dialog dismissed is whichever one that field holds when the click arrives.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.widgets.DialogListener;

/**
 * Confirmation handler. Any button closes the dialog, but only the confirm (left) button calls presenter.confirm.
 */
class StudentConfirmDialogListener extends DialogListener {
    final StudentActivity activity;

    StudentConfirmDialogListener(StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the switch so the presenter runs with the dialog already closed.
        if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
            this.activity.dialog.dismiss();
        }
        switch (v.getId()) {
            case R.id.dialog_btn_left:
                this.activity.presenter.confirm();
                return;
            default:
                return;
        }
    }
}
