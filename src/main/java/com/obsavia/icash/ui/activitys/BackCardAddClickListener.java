/*
 * Handles the add button on BackCardActivity: after the base onClick runs, it submits the card
 * binding and logs the add-card analytics event through TCAgent.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.util.DebouncedClickListener;
import com.tendcloud.tenddata.TCAgent;

class BackCardAddClickListener extends DebouncedClickListener {
    final BackCardActivity activity;

    BackCardAddClickListener(BackCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        this.activity.submitBindCard();
        TCAgent.onEvent(this.activity.getContext(), "事件漏斗-添加银行卡-添加");
    }
}
