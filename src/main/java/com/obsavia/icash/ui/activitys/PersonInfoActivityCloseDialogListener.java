package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.widgets.DialogListener;

class PersonInfoActivityCloseDialogListener extends DialogListener {
  final PersonInfoActivity activity;

  PersonInfoActivityCloseDialogListener(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The dialog is dismissed before the switch, so it closes for every button; only the confirm (left) button
    // also finishes the activity.
    if(this.activity.exitDialog!=null&& this.activity.exitDialog.isShowing())
      this.activity.exitDialog.dismiss();
    switch (v.getId()) {
      case R.id.dialog_btn_left:
        this.activity.finish();
        return;
      default:
        return;
    }
  }
}
