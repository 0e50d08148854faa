package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.widgets.DialogListener;

/**
 * Exit confirmation handler. Any button closes the dialog, but only the confirm (left) button finishes the activity.
 */
class StudentExitDialogListener extends DialogListener {
    final StudentActivity activity;

    StudentExitDialogListener(StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The null and isShowing guards keep dismiss from being called on a missing or hidden
        // dialog.
        if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
            this.activity.dialog.dismiss();
        }
        switch (v.getId()) {
            case R.id.dialog_btn_left:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
