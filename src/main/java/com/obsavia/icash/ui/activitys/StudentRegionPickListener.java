/*
 * Records the province and school picked on StudentActivity's wheel into the activity's
 * schoolProvince and schoolName fields and shows them joined by a dash.
 */
package com.obsavia.icash.ui.activitys;

import android.text.TextUtils;
import android.view.View;

import com.obsavia.icash.ui.widgets.DialogListener;

class StudentRegionPickListener extends DialogListener {
    final StudentActivity activity;

    StudentRegionPickListener(StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] words = this.activity.wheel.getSelectdText();
        this.activity.schoolProvince = words[0];
        this.activity.schoolName = words[1];
        // Example: picks A and B show A-B; if either is empty, a fixed default province and school
        // are stored and shown instead.
        if (TextUtils.equals(this.activity.schoolProvince, "") || TextUtils.equals(this.activity.schoolName, "")) {
            this.activity.schoolView.setText("安徽-安徽财经大学");
            this.activity.schoolProvince = "安徽";
            this.activity.schoolName = "安徽财经大学";
        } else {
            this.activity.schoolView.setText(words[0] + "-" + words[1]);
        }
        this.activity.wheel.dismiss();
    }
}
