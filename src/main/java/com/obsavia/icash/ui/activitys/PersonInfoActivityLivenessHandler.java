/*
 * Turns license results into UI steps on PersonInfoActivity. Loading is hidden for every message.
 * Code 1 opens LivenessActivity for a result with request code 100, and code 2 shows an
 * authorization failure.
 */
package com.obsavia.icash.ui.activitys;

import android.os.Handler;
import android.os.Message;

import com.megvii.livenesslib.LivenessActivity;

class PersonInfoActivityLivenessHandler extends Handler {
  final PersonInfoActivity activity;

  PersonInfoActivityLivenessHandler(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    this.activity.hideLoading();
    switch (msg.what) {
      case 1:
        this.activity.openPageForResult(LivenessActivity.class, 100);
        return;
      case 2:
        this.activity.showMessage("联网授权失败！请先检查网络重试");
        return;
      default:
        return;
    }
  }
}
