package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.widgets.DialogListener;

class AlertPsdSuccessDialogListener extends DialogListener {
  final AlertPsdActivity activity;

  AlertPsdSuccessDialogListener(AlertPsdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.dialog_btn_left:
        // Only the confirm (left) button acts. The dialog is closed first, then state is cleared, then
        // MainActivity is opened.
        if(this.activity.dialog!=null&& this.activity.dialog.isShowing())
          this.activity.dialog.dismiss();
        // The first-login flag is reset and user info cleared before navigating away.
        this.activity.preferences.putBoolean("isfirstlogin", false);
        UserInfoManager.getInstance().clearUserInfo();
        this.activity.openPage(MainActivity.class);
        return;
      default:
        return;
    }
  }
}
