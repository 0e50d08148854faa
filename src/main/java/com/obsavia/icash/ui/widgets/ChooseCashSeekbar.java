/*
 * Sets up the home-page amount bar: it fills the amount labels from the user's level, counts how
 * many amount steps fit between the level's minimum and maximum, and hands the bar to
 * CashSeekBarListener, which reads this object's package-private views and fields on each move.
 * The static cash and progressInt are shared across the package, so the last bar built sets them
 * for all, and the day bar prices with whatever amount cash holds.
 */
package com.obsavia.icash.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obsavia.icash.mvp.mode.UserLevelBean;
import com.obsavia.icash.util.MoneyFormatter;

public class ChooseCashSeekbar {
    private SeekBar seekBar;
    private TextView tv_text_left_cash, tv_text_right_cash;
    private DisplayMetrics displaysMetrics;//屏幕信息
    private Resources resources;
    /**
     * Read by DaySeekBarListener as the amount to price; it stays 1000 until a bar sets it.
     */
    public static int cash = 1000;
    static int progressInt;
    int numbers = 500;  // 滚动条滑动的金额
    TextView tv_home_borrow;
    TextView tv_home_account;
    TextView tv_main_cash;
    Context context;
    UserLevelBean.ResultBean userLevelBean;

    public ChooseCashSeekbar(SeekBar seekBar, TextView tv_main_cash, TextView tv_home_borrow, TextView tv_home_account, TextView tv_text_left_cash, TextView tv_text_right_cash, Context context, UserLevelBean.ResultBean userLevelBean) {
        this.seekBar = seekBar;
        this.tv_home_borrow = tv_home_borrow;
        this.tv_home_account = tv_home_account;
        this.tv_main_cash = tv_main_cash;
        this.tv_text_left_cash = tv_text_left_cash;
        this.tv_text_right_cash = tv_text_right_cash;
        this.context = context;
        this.userLevelBean = userLevelBean;
        initView();
    }

    private void initView() {
        if (userLevelBean != null) {
            int cashMax = userLevelBean.getCashMax();
            int daysMax = userLevelBean.getDaysMax();
            float rate = (float) userLevelBean.getRate();
            // This is the number of steps between the minimum and maximum amount; it is zero when
            // the two are equal. For example, (5000 - 1000) / 500 = 8.
            progressInt = (cashMax - userLevelBean.getCashMin()) / userLevelBean.getIntervalCash();
            String borrow = MoneyFormatter.formatProduct(cashMax, daysMax, rate);
            String account = MoneyFormatter.formatDifference(cashMax, Float.parseFloat(borrow));
            tv_home_account.setText(account + "元");
            tv_home_borrow.setText(borrow + "元");
            tv_main_cash.setText(cashMax + "");
            // The day bar prices with the amount shown.
            cash = cashMax;
            tv_text_left_cash.setText(userLevelBean.getCashMin() + "元");
            tv_text_right_cash.setText(userLevelBean.getCashMax() + "元");
        } else {
            // Without a level the listener adds five steps of 100 to 500, so the bar spans 500 to
            // 1000.
            progressInt = 5;
        }

        // The progress is set before the listener is attached, so this first setProgress fires no
        // callback and the texts stay as the level branch set them.
        seekBar.setMax(500);
        seekBar.setProgress(500);
        seekBar.setOnSeekBarChangeListener(new CashSeekBarListener(this));
    }
}
