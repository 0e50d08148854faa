/*
 * Records a TCAgent analytics event under the activity's pageId each time the detail address field
 * gains focus; losing focus records nothing.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

class PersonInfoActivityDetailAddressFocusListener implements View.OnFocusChangeListener {
  final PersonInfoActivity activity;

  PersonInfoActivityDetailAddressFocusListener(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      TCAgent.onEvent(this.activity.getContext(), this.activity.pageId, "详细地址");
    }
  }
}
