/*
 * On click, starts SettingActivity from MindActivity with an explicit intent; MindActivity is not
 * finished here, so it stays open underneath.
 */
package com.obsavia.icash.ui.activitys;

import android.content.Intent;
import android.view.View;

class MindActivitySettingListener implements View.OnClickListener {
  final MindActivity activity;

  MindActivitySettingListener(MindActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.startActivity(new Intent(this.activity, SettingActivity.class));
  }
}
