/*
 * When the password field loses focus, a trimmed password shorter than 8 characters shows the
 * 8-to-20 length message. Longer passwords get no upper-bound check here.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class LoginPasswordFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginPasswordFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String password = activity.etLoginPsd.getText().toString().trim();

        if (!hasFocus) {
            if (password.length() < 8) {
                activity.showMessage("密码长度为8~20位");
            }
        }
    }
}
