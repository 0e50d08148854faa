/*
 * Sets the first_regist_success preference to false whenever the attached dialog is dismissed,
 * however the dismissal happens.
 */
package com.obsavia.icash.ui.activitys;

import android.content.DialogInterface;

class MainRegistDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    MainRegistDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.preferences.putBoolean("first_regist_success", false);
    }
}
