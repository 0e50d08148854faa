package com.obsavia.icash.ui.widgets;

import android.widget.SeekBar;

import com.obsavia.icash.util.MoneyFormatter;
import com.tendcloud.tenddata.TCAgent;

/**
 * Turns progress into an amount and refreshes the labels. It prices against the day bar's current
 * static day.
 */
class CashSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ChooseCashSeekbar owner;

    CashSeekBarListener(ChooseCashSeekbar owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int interval = 500 / Math.max(ChooseCashSeekbar.progressInt, 1);
        // Each interval of progress adds one step to the lowest amount, up to progressInt steps:
        // the level's intervalCash to its cashMin, or 100 to 500 without a level. For 1000 to 5000
        // in steps of 500 the interval is 62, and progress 500 gives 8 steps: 1000 + 8 * 500 = 5000.
        int steps = Math.min(progress / interval, ChooseCashSeekbar.progressInt);
        owner.numbers = owner.userLevelBean != null
                ? owner.userLevelBean.getCashMin() + steps * owner.userLevelBean.getIntervalCash()
                : steps * 100 + 500;
        ChooseCashSeekbar.cash = owner.numbers;
        String borrow = "";
        String account = "";
        if (owner.userLevelBean != null) {
            float rate = (float) owner.userLevelBean.getRate();
            borrow = MoneyFormatter.formatProduct(owner.numbers, ChooseDaySeekbar.day, rate);
        } else {
            // Without a bean, a rate of 0.003 is used.
            borrow = MoneyFormatter.formatProduct(owner.numbers, ChooseDaySeekbar.day, 0.003f);
        }

        account = MoneyFormatter.formatDifference(owner.numbers, Float.parseFloat(borrow));
        owner.tv_home_account.setText(account + "元");
        owner.tv_home_borrow.setText(borrow + "元");
        owner.tv_main_cash.setText(owner.numbers + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Events are logged once per drag, on release.
        TCAgent.onEvent(owner.context, "首页", "金额选择条");
        TCAgent.onEvent(owner.context, "事件漏斗-首页-点击金额");
    }
}
