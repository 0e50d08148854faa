/*
 * On a debounced click, requests an SMS code from the presenter, switches the captcha dialog to
 * its sent state and records two TCAgent events.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.util.DebouncedClickListener;
import com.tendcloud.tenddata.TCAgent;

class LoanSendCodeListener extends DebouncedClickListener {
    final LoanActivity activity;

    LoanSendCodeListener(LoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Set before the request result is known. LoanVerifyCodeListener refuses to verify until
        // this flag is true.
        activity.codeSent = true;

        activity.presenter.requestSmsCode();
        activity.captchaDialog.sendCodeSuccess();
        TCAgent.onEvent(activity.getContext(), "事件漏斗-首页-我要借款页面-发送验证码");
        TCAgent.onEvent(activity.getContext(), activity.pageTitle, "短信验证码框-获取验证码");
    }
}
