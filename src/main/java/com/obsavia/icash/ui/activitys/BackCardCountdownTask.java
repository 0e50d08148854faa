/*
 * Drives the resend countdown on BackCardActivity's send-code button by decrementing the shared
 * countdownSeconds field and reposting itself on the button every second until it reaches zero.
 */
package com.obsavia.icash.ui.activitys;

import com.obsavia.icash.R;

class BackCardCountdownTask implements Runnable {
    final BackCardActivity activity;

    BackCardCountdownTask(BackCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.countdownSeconds--;
        // Example: from 60 the first run shows 59秒; at 0 the button is re-enabled with retry text
        // and no repost follows.
        if (this.activity.countdownSeconds == 0) {
            this.activity.sendCodeButton.setClickable(true);
            this.activity.sendCodeButton.setEnabled(true);
            this.activity.sendCodeButton.setTextColor(android.support.v4.content.ContextCompat.getColor(this.activity.getContext(), R.color.C1_4));
            this.activity.sendCodeButton.setText("重新获取");
        } else if (this.activity.sendCodeButton != null) {
            this.activity.sendCodeButton.setText(this.activity.countdownSeconds + "秒");
            this.activity.sendCodeButton.postDelayed(this, 1000L);
        }
    }
}
