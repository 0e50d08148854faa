/*
 * Records the phone-number analytics event through TCAgent each time the phone-number field gains
 * focus; focus loss is ignored, so only entries are counted.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

class BackCardPhoneFocusListener implements View.OnFocusChangeListener {
    final BackCardActivity activity;

    BackCardPhoneFocusListener(BackCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TCAgent.onEvent(this.activity.getContext(), "事件漏斗-添加银行卡-填写手机号");
        }
    }
}
