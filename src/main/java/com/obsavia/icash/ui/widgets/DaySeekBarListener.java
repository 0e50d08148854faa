/*
 * Turns day-bar progress into a day count, stores it in ChooseDaySeekbar.day for the amount bar to
 * use, and refreshes the two price texts using the amount held in ChooseCashSeekbar.cash.
 */
package com.obsavia.icash.ui.widgets;

import android.widget.SeekBar;

import com.obsavia.icash.util.MoneyFormatter;
import com.tendcloud.tenddata.TCAgent;

class DaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ChooseDaySeekbar owner;

    DaySeekBarListener(ChooseDaySeekbar owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int interval = 500 / owner.progressInt;
        // Days start at 7 and add one per interval; with 23 steps the interval is 500 / 23 = 21,
        // so progress 500 gives 23 + 7 = 30.
        owner.numbers = (progress / interval) + 7;
        ChooseDaySeekbar.day = owner.numbers;
        String borrow = "";
        String account = "";
        if (owner.userLevelBean != null) {
            float rate = (float) owner.userLevelBean.getRate();
            borrow = MoneyFormatter.formatProduct(ChooseCashSeekbar.cash, owner.numbers, rate);
        } else {
            borrow = MoneyFormatter.formatProduct(ChooseCashSeekbar.cash, owner.numbers, 0.003f);
        }
        // The text from formatProduct is parsed back with Float.parseFloat, which throws
        // NumberFormatException unless it is a plain number.
        account = MoneyFormatter.formatDifference(ChooseCashSeekbar.cash, Float.parseFloat(borrow));
        owner.tv_home_account.setText(account + "元");
        owner.tv_home_borrow.setText(borrow + "元");
        owner.tv_main_day.setText(ChooseDaySeekbar.day + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        TCAgent.onEvent(owner.context, "首页", "期限选择条");
        TCAgent.onEvent(owner.context, "事件漏斗-首页-点击天数");
    }
}
