/*
 * Handles the buttons of SettingActivity's logout dialog: the confirm path writes two preference
 * flags, clears the stored user through UserInfoManager and opens MainActivity.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.R;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.widgets.DialogListener;

/**
 * Logout confirmation handler. Any button dismisses the dialog, but only the confirm (left) button logs the user out.
 */
class SettingLogoutDialogListener extends DialogListener {
    final SettingActivity activity;

    SettingLogoutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.logoutDialog != null && this.activity.logoutDialog.isShowing()) {
            this.activity.logoutDialog.dismiss();
        }
        switch (v.getId()) {
            case R.id.dialog_btn_left:
                // The flags are written before the user data is cleared and the next screen is
                // opened.
                this.activity.prefs.putBoolean("isfirstlogin", false);
                this.activity.prefs.putBoolean("mainexit", true);
                UserInfoManager.getInstance().clearUserInfo();
                this.activity.openActivity(MainActivity.class);
                return;
            default:
                return;
        }
    }
}
