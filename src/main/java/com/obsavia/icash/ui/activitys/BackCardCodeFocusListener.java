/*
 * Records an add-card analytics event through TCAgent when the verification-code field gains
 * focus; losing focus records nothing, so each focus entry counts once.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

class BackCardCodeFocusListener implements View.OnFocusChangeListener {
    final BackCardActivity activity;

    BackCardCodeFocusListener(BackCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TCAgent.onEvent(this.activity.getContext(), "事件漏斗-添加银行卡-输入验证码");
        }
    }
}
