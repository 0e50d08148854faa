/*
 * Updates RegistAuthenActivity from license results. Message 1 shows the in-progress text, and
 * message 2 shows a retry prompt whose button, through RegistAuthenActivityRetryClickListener,
 * calls registerExitReceiver. Other codes are ignored.
 */
package com.obsavia.icash.ui.activitys;

import android.os.Handler;
import android.os.Message;

class RegistAuthenActivityAuthHandler extends Handler {
  final RegistAuthenActivity activity;

  RegistAuthenActivityAuthHandler(RegistAuthenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 1) {
      this.activity.showAuthState(false, "正在联网授权中...");
    } else if (msg.what == 2) {
      this.activity.showAuthRetry(true, "联网授权失败，请点击按钮重新授权", new RegistAuthenActivityRetryClickListener(this));
    }
  }
}
