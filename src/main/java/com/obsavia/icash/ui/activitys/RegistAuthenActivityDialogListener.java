package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.widgets.DialogListener;

class RegistAuthenActivityDialogListener extends DialogListener {
  final RegistAuthenActivity activity;

  RegistAuthenActivityDialogListener(RegistAuthenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The dialog is dismissed for every button; only the confirm (left) button also finishes the activity.
    if(this.activity.leaveDialog!=null&& this.activity.leaveDialog.isShowing())
      this.activity.leaveDialog.dismiss();
    switch (v.getId()) {
      case R.id.dialog_btn_left:
        this.activity.finish();
        return;
      default:
        return;
    }
  }
}
