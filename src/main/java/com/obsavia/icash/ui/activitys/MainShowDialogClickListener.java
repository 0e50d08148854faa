/*
 * Each click inflates tip_decrease into an AlertDialog styled MyDialog and shows it. The dialog's
 * minus_iknow button closes it through DialogDismissClickListener.
 */
package com.obsavia.icash.ui.activitys;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.obsavia.icash.R;

class MainShowDialogClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainShowDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new view and dialog are built on every click; no earlier instance is reused.
        View dialogView = activity.getLayoutInflater().inflate(R.layout.tip_decrease, null);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialog).create();
        dialog.setView(dialogView);
        dialogView.findViewById(R.id.minus_iknow).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }
}
