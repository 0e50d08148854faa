/*
 * Starts the loan confirmation by opening the captcha dialog and recording two TCAgent events.
 */
package com.obsavia.icash.ui.activitys;

import android.text.TextUtils;
import android.view.View;

import com.obsavia.icash.util.ToastUtil;
import com.tendcloud.tenddata.TCAgent;

class LoanSubmitClickListener implements View.OnClickListener {
    final LoanActivity activity;

    LoanSubmitClickListener(LoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String bankCard = activity.bankCardText.getText().toString().trim();

        // The trimmed card text is compared with the placeholder. While the placeholder is still
        // shown, a toast asks for a card and the dialog is not opened. Any other text, even empty,
        // counts as chosen.
        if (TextUtils.equals(bankCard, "请选择银行卡")) {
            ToastUtil.showToast(activity, "请选择银行卡");
            return;
        }

        activity.showCaptchaDialog();
        TCAgent.onEvent(activity.getContext(), "事件漏斗-首页-我要借款页面-立即借款");
        TCAgent.onEvent(activity.getContext(), activity.pageTitle, "立即借款按钮");
    }
}
