/*
 * Sends a TCAgent analytics event under the activity's eventPageName each time the name field
 * gains focus; losing focus sends nothing.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

class RegistAuthenActivityNameFocusListener implements View.OnFocusChangeListener {
  final RegistAuthenActivity activity;

  RegistAuthenActivityNameFocusListener(RegistAuthenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      TCAgent.onEvent(this.activity.getContext(), this.activity.eventPageName, "姓名输入框");
    }
  }
}
