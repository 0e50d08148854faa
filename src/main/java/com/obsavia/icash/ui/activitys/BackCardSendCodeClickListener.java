/*
 * Requests an SMS verification code for BackCardActivity and logs the send-code analytics event;
 * it overrides onDebouncedClick, so the base class decides which taps reach it.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.util.DebouncedClickListener;
import com.tendcloud.tenddata.TCAgent;

class BackCardSendCodeClickListener extends DebouncedClickListener {
    final BackCardActivity activity;

    BackCardSendCodeClickListener(BackCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.activity.requestSmsCode();
        TCAgent.onEvent(this.activity.getContext(), "事件漏斗-添加银行卡-发送验证码");
    }
}
