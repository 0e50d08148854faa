/*
 * On a debounced click, asks LoginActivity to send the SMS code for the clicked view, then records
 * a TCAgent event under the page name.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.util.DebouncedClickListener;
import com.tendcloud.tenddata.TCAgent;

class LoginSendCodeButtonListener extends DebouncedClickListener {
    final LoginActivity activity;

    LoginSendCodeButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.sendSmsCode(v);
        TCAgent.onEvent(activity.getContext(), activity.pageName, "手机验证码");
    }
}
