/*
 * Handles the add button on the bank-card list. On a click it logs an analytics event through
 * TCAgent, stores false under the "isloanactivitybackcard" key in EncryptedPrefs, then opens
 * BackCardActivity.
 */
package com.obsavia.icash.ui.activitys;

import android.content.Intent;
import android.view.View;

import com.obsavia.icash.util.EncryptedPrefs;
import com.tendcloud.tenddata.TCAgent;

class BackCardItemAddListener implements View.OnClickListener {
    final BackCardItemActivity activity;

    BackCardItemAddListener(BackCardItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TCAgent.onEvent(activity.getContext(), "个人中心-银行卡页面", "银行卡-右上角+按钮");
        EncryptedPrefs.getInstance(activity.getApplicationContext()).putBoolean("isloanactivitybackcard", false);
        // Uses plain startActivity, so this screen gets no result back when the card screen
        // closes.
        activity.startActivity(new Intent(activity, BackCardActivity.class));
    }
}
