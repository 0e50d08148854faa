/*
 * Applies the wheel selection: it copies the chosen item into industryText as-is and then closes
 * the wheel.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.ui.widgets.DialogListener;

import java.util.ArrayList;

class JobSelectorConfirmListener extends DialogListener {
    final JobActivity activity;
    final ArrayList<String> items;

    JobSelectorConfirmListener(JobActivity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        int selectdID = activity.wheel.getSelectdID();

        //未选中时的默认值
        if (selectdID == -1) {
            // A value of -1 means no row was picked, so the first item is used. The list must
            // therefore be non-empty, or get(0) throws.
            selectdID = 0;
        }

        String industry = items.get(selectdID);

        activity.industryText.setText(industry);
        activity.wheel.dismiss();
    }
}
