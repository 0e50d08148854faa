package com.obsavia.icash.ui.activitys;

import android.view.View;

/**
 * Click handler whose only effect is to unregister the activity's exit receiver.
 */
class StudentActionClickListener implements View.OnClickListener {
    final StudentActivity activity;

    StudentActionClickListener(StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.unregisterExitReceiver();
    }
}
