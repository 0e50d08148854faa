/*
 * Applies the wheel selection to professionText, trimming surrounding whitespace from the item,
 * and then closes the wheel.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.ui.widgets.DialogListener;

import java.util.ArrayList;

class JobSelectorTrimConfirmListener extends DialogListener {
    final JobActivity activity;
    final ArrayList<String> items;

    JobSelectorTrimConfirmListener(JobActivity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        int selectdID = activity.wheel.getSelectdID();

        //未选中时的默认值
        if (selectdID == -1) {
            // With no row picked (-1), the first item is used. An empty items list would make
            // get(0) throw IndexOutOfBoundsException.
            selectdID = 0;
        }

        String profession = items.get(selectdID);

        activity.professionText.setText(profession.trim());
        activity.wheel.dismiss();
    }
}
