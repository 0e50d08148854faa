/*
 * Logs the submit-button analytics event on every tap, before validation, then submits
 * StudentActivity's form only when validateForm returns true.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

class StudentSubmitClickListener implements View.OnClickListener {
    final StudentActivity activity;

    StudentSubmitClickListener(StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TCAgent.onEvent(this.activity.getContext(), this.activity.analyticsPageName, "提交按钮");
        if (this.activity.validateForm()) {
            this.activity.submit();
        }
    }
}
