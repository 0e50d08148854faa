/*
 * Turns the year and month picked on StudentActivity's wheel into a yyyy-MM enrollment time stored
 * in studentBean.begin and shown in enrollTimeView.
 */
package com.obsavia.icash.ui.activitys;

import android.text.TextUtils;
import android.view.View;

import com.obsavia.icash.ui.widgets.DialogListener;

class StudentMonthPickListener extends DialogListener {
    final StudentActivity activity;

    StudentMonthPickListener(StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String time;
        String[] words = this.activity.wheel.getSelectdText();
        String month = words[1].replace("月", "");
        // Example: "2010年" and "3月" give month "03" and time "2010-03"; a non-numeric month stays
        // unpadded, and an empty one falls back to 2008-01.
        try {
            // Zero-pad single-digit months
            if (Integer.parseInt(month) < 10) {
                month = "0" + month;
            }
        } catch (Exception e) {
        }
        time = words[0].replace("年", "") + "-" + month;
        if (TextUtils.equals(month, "") || TextUtils.equals(time, "")) {
            time = "2008-01";
            this.activity.enrollTimeView.setText("2008-01");
        } else {
            this.activity.enrollTimeView.setText(time);
        }
        this.activity.studentBean.begin = time;
        this.activity.wheel.dismiss();
    }
}
