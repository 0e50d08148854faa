/*
 * Re-checks the login form after every text change. The submit button is enabled only when the
 * account has 11 characters and the password at least 6, and, outside login mode, the code has at
 * least 4.
 */
package com.obsavia.icash.ui.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class LoginFormTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginFormTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phoneNumber = activity.etLoginAccount.getText().toString().trim();

        // Uses the untrimmed length, unlike phoneNumber, so spaces count toward the 11.
        boolean accountValid = activity.etLoginAccount.getText().length() == 11;
        boolean passwordValid = activity.etLoginPsd.getText().length() >= 6;
        // Starts as true so that login mode ignores the code field.
        boolean codeValid = true;

        if (!activity.isLoginMode) {
            codeValid = activity.etLoginSendcode.getText().length() >= 4;
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            // A single first character other than "1" clears the account field. For example,
            // typing "2" empties it.
            if (phoneNumber.length() == 1 && !TextUtils.equals(phoneNumber, "1")) {
                activity.etLoginAccount.setText("");
            }
        }

        if (accountValid && passwordValid && codeValid) {
            activity.btnLoginClick.setEnabled(true);
        } else {
            activity.btnLoginClick.setEnabled(false);
        }
    }
}
