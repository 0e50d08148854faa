/*
 * Handles the verify button of the loan captcha dialog. With a coupon selected, or with no
 * loanInfo yet, it calls requestLoan using the page's own cash, day, fee and arrival amounts,
 * passing the coupon value or null. Otherwise it checks that a code was sent and that a
 * 4-character code was entered. It then uploads the location and submits the application. Each
 * failed check shows a message and returns.
 */
package com.obsavia.icash.ui.activitys;

import android.text.TextUtils;
import android.view.View;

import com.obsavia.icash.util.DebouncedClickListener;
import com.obsavia.icash.util.LocationUploader;
import com.tendcloud.tenddata.TCAgent;

class LoanVerifyCodeListener extends DebouncedClickListener {
    final LoanActivity activity;

    LoanVerifyCodeListener(LoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        TCAgent.onEvent(activity.getContext(), activity.pageTitle, "短信验证码框-验证");

        // A selected coupon takes this path even when loanInfo is set, so no code checks run.
        if (activity.isCouponSelected) {
            activity.presenter.requestLoan(activity.cash, activity.day, activity.serviceFee, activity.arrivalAmount, activity.couponValue);
        } else {
            if (activity.loanInfo == null) {
                activity.presenter.requestLoan(activity.cash, activity.day, activity.serviceFee, activity.arrivalAmount, null);
            } else {
                if (!activity.codeSent) {
                    activity.showMessage("请先发送验证码");
                    return;
                }

                String verifyCode = activity.captchaDialog.getEditText().getEditNumber();

                if (TextUtils.isEmpty(verifyCode)) {
                    activity.showMessage("请输入验证码");
                    return;
                }

                // Only the length is checked. For example, "123" and "12345" are rejected, while
                // "1234" passes.
                if (verifyCode.length() != 4) {
                    activity.showMessage("请正确输入验证码");
                    return;
                }

                LocationUploader.uploadLocation(activity.getApp(), "3");

                // Amounts and term come from the loan info the server returned, not from cash
                // and day.
                activity.presenter.submitLoanApplication(activity.couponId, activity.bankAccount, activity.bankCode,
                        activity.bankName, activity.resMobile, verifyCode, activity.loanInfo.getLOAN_INIT_PRIN(), activity.loanInfo.getLOAN_TERM(),
                        activity.loanInfo.getLOAN_INT_SUM(), activity.loanInfo.getARRIVAL_AMOUNT(), activity.blackBox);

                // The dialog closes only after submitLoanApplication is called. Failed checks
                // above leave it open.
                activity.captchaDialog.dismiss();

                TCAgent.onEvent(activity.getContext(), "事件漏斗-首页-我要借款页面-验证");
            }
        }
    }
}
