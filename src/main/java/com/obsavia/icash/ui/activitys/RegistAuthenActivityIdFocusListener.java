/*
 * Sends a TCAgent analytics event under the activity's eventPageName each time the ID number field
 * gains focus; losing focus sends nothing.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

class RegistAuthenActivityIdFocusListener implements View.OnFocusChangeListener {
  final RegistAuthenActivity activity;

  RegistAuthenActivityIdFocusListener(RegistAuthenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      TCAgent.onEvent(this.activity.getContext(), this.activity.eventPageName, "身份证输入框");
    }
  }
}
