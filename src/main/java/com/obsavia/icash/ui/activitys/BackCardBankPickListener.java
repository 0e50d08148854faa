/*
 * Confirms the bank picked on BackCardActivity's wheel by showing the matching name from the given
 * list in bankNameView, then closing the wheel.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.ui.widgets.DialogListener;

import java.util.ArrayList;

class BackCardBankPickListener extends DialogListener {
    final BackCardActivity activity;
    final ArrayList<String> list;

    BackCardBankPickListener(BackCardActivity activity, ArrayList<String> arrayList) {
        this.activity = activity;
        this.list = arrayList;
    }

    @Override
    public void onClick(View v) {
        int id = this.activity.bankWheel.getSelectdID();
        // No selection (-1) falls back to index 0, so the list must be non-empty.
        if (id == -1) {
            id = 0;
        }
        String bankName = this.list.get(id);
        this.activity.bankNameView.setText(bankName);
        this.activity.bankWheel.dismiss();
    }
}
