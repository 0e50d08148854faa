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
    public void onProgressChanged(SeekBar seekBar, int progresss, boolean b) {
        int interval = 500 / ChooseCashSeekbar.progressInt;
        // Each interval of progress adds 100 to a base of 500. With 8 steps the interval is 62,
        // and progress 500 gives 500 / 62 = 8, so 8 * 100 + 500 = 1300.
        owner.numbers = ((progresss / interval) * 100 + 500);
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
