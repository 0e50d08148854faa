/*
 * Handles clicks on the dialog held by the JobBackListener host's activity.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.widgets.DialogListener;

class ExitDialogClickListener extends DialogListener {
    final JobBackListener host;

    ExitDialogClickListener(JobBackListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Every button first closes the dialog.
        if (host.activity.dialog != null && host.activity.dialog.isShowing()) {
            host.activity.dialog.dismiss();
        }

        // Only the left button also finishes the activity. Other buttons just close the dialog.
        switch (v.getId()) {
            case R.id.dialog_btn_left:
                host.activity.finish();
                break;
        }
    }
}
