package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

/**
 * Submit button handler for the work form: submits only when validateInputs passes.
 */
class JobSubmitClickListener implements View.OnClickListener {
    final JobActivity activity;

    JobSubmitClickListener(JobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TCAgent.onEvent(activity.getContext(), activity.pageTitle, "提交按钮");
        if (activity.validateInputs()) {
            activity.submitJob();
        }
    }
}
