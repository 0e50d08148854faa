package com.obsavia.icash.ui.activitys;

import android.view.View;

/**
 * Back button handler: asks before leaving the form.
 */
class StudentBackClickListener implements View.OnClickListener {
    final StudentActivity activity;

    StudentBackClickListener(StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showExitDialog();
    }
}
