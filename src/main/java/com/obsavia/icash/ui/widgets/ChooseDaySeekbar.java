/*
 * Sets up the loan-term bar: it counts how many day steps the level allows, shows the level's
 * minimum and maximum days, and attaches a DaySeekBarListener that turns progress into a day count
 * and reprices with the amount held in ChooseCashSeekbar.cash.
 */
package com.obsavia.icash.ui.widgets;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obsavia.icash.mvp.mode.UserLevelBean;

public class ChooseDaySeekbar {
    private SeekBar seekBar;
    private TextView tv_text_left_day, tv_text_right_day;
    public static int day = 30;
    int numbers = 23;
    TextView tv_main_day;
    final int progressInt;
    TextView tv_home_account;
    TextView tv_home_borrow;
    Context context;
    UserLevelBean.ResultBean userLevelBean;

    public ChooseDaySeekbar(SeekBar seekBar, TextView tv_main_day, TextView tv_home_account, TextView tv_home_borrow, TextView tv_text_left_day, TextView tv_text_right_day, Context context, UserLevelBean.ResultBean userLevelBean) {
        this.seekBar = seekBar;
        this.tv_main_day = tv_main_day;
        this.tv_home_account = tv_home_account;
        this.tv_home_borrow = tv_home_borrow;
        this.tv_text_left_day = tv_text_left_day;
        this.tv_text_right_day = tv_text_right_day;
        this.context = context;
        this.userLevelBean = userLevelBean;
        if (userLevelBean != null) {
            // Number of day steps; for example, 7 to 30 days in steps of 1 gives (30 - 7) / 1 =
            // 23, the same as the default below.
            progressInt = (userLevelBean.getDaysMax() - userLevelBean.getDaysMin()) / userLevelBean.getIntervalDays();
        } else {
            progressInt = 23;
        }

        initView();
    }

    private void initView() {
        if (userLevelBean != null) {
            tv_text_left_day.setText(userLevelBean.getDaysMin() + "天");
            tv_text_right_day.setText(userLevelBean.getDaysMax() + "天");
        }
        seekBar.setMax(500);
        seekBar.setProgress(500);
        // mSeekChange is built by its field initializer before the constructor body runs, so it is
        // already set here even though it is declared further down.
        seekBar.setOnSeekBarChangeListener(mSeekChange);
    }

    private SeekBar.OnSeekBarChangeListener mSeekChange = new DaySeekBarListener(this);
}
