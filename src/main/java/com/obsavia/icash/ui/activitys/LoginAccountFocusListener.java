/*
 * When the account field loses focus, checks the trimmed entry against a pattern of 1 followed by
 * ten digits. A match calls presenter.quickLogin; anything else shows a phone number error.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.library.util.InputFilterConstants;

class LoginAccountFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginAccountFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Read on every focus change but used only when focus is lost.
        String account = activity.etLoginAccount.getText().toString().trim();

        if (!hasFocus) {
            if (InputFilterConstants.matches("1([\\d]{10})", account)) {
                activity.presenter.quickLogin(account);
            } else {
                activity.showMessage("请输入正确的手机号");
            }
        }
    }
}
