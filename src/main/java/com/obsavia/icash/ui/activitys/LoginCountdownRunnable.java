/*
 * Runs the send-code countdown on btnLoginSendcode, one step per second, by reposting itself with
 * postDelayed.
 */
package com.obsavia.icash.ui.activitys;

import android.support.v4.content.ContextCompat;

import com.obsavia.icash.R;

class LoginCountdownRunnable implements Runnable {
    final LoginActivity activity;

    LoginCountdownRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Decrements before testing, so a start value of 60 shows "59秒" on the first run. The
        // button is re-enabled, red and labelled for retry on the 60th run.
        activity.countdownSeconds--;

        if (activity.countdownSeconds == 0) {
            activity.btnLoginSendcode.setClickable(true);
            activity.btnLoginSendcode.setEnabled(true);
            activity.btnLoginSendcode.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.text_red));
            activity.btnLoginSendcode.setText("重新获取");
        } else {
            // With a null button the loop stops without reposting.
            if (activity.btnLoginSendcode != null) {
                activity.btnLoginSendcode.setText(activity.countdownSeconds + "秒");
                activity.btnLoginSendcode.postDelayed(this, 1000);
            }
        }
    }
}
