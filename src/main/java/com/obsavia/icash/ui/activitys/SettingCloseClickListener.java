/*
 * Finishes SettingActivity when the bound view is clicked, closing the settings screen without
 * further checks.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class SettingCloseClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingCloseClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
