package com.obsavia.icash.ui.activitys;

import android.view.View;

/**
 * Title-bar back button of the work form: asks for confirmation before leaving, as the back key
 * does.
 */
class JobBackListener implements View.OnClickListener {
    final JobActivity activity;

    JobBackListener(JobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }
}
