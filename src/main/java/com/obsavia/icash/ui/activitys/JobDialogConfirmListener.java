/*
 * Handles the JobActivity dialog's buttons. Any click closes the dialog first.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.widgets.DialogListener;

class JobDialogConfirmListener extends DialogListener {
    final JobActivity activity;

    JobDialogConfirmListener(JobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }

        // Only the left button calls presenter.confirm. Any other button id leaves the page
        // unchanged apart from the closed dialog.
        switch (v.getId()) {
            case R.id.dialog_btn_left:
                activity.presenter.confirm();
                break;
        }
    }
}
