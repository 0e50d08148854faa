package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.TextView;

import com.obsavia.icash.ui.widgets.DialogListener;

import java.util.ArrayList;

/**
 * Writes the relationship picked in the wheel into the row that opened it.
 */
class EmergencyContactRelationListener extends DialogListener {
    final EmergencyContactActivity activity;
    final ArrayList<String> options;
    final TextView target;

    EmergencyContactRelationListener(EmergencyContactActivity activity, ArrayList<String> options, TextView target) {
        this.activity = activity;
        this.options = options;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        int id = activity.wheel.getSelectdID();
        // No selection (-1) means the first entry.
        if (id == -1) {
            id = 0;
        }
        target.setText(options.get(id));
        activity.wheel.dismiss();
    }
}
