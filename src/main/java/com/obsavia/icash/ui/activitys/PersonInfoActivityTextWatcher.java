/*
 * After any change to a watched field, recomputes how the submit view looks. It gets the enabled
 * icon and color only when faceVerified is true and housing, address, address detail, education
 * and marriage all hold text. Otherwise it gets the disabled icon and color.
 */
package com.obsavia.icash.ui.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PersonInfoActivityTextWatcher implements TextWatcher {
  final PersonInfoActivity activity;

  PersonInfoActivityTextWatcher(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {
    boolean hasHousing = !TextUtils.isEmpty(this.activity.housingView.getText().toString());
    boolean hasAddress = !TextUtils.isEmpty(this.activity.addressView.getText().toString());
    boolean hasAddressDetail = !TextUtils.isEmpty(this.activity.addressDetailEdit.getText().toString());
    boolean hasEducation = !TextUtils.isEmpty(this.activity.educationView.getText().toString());
    boolean hasMarriage = !TextUtils.isEmpty(this.activity.marriageView.getText().toString());
    // Example: all five fields filled but faceVerified false gives the disabled look. This watcher
    // runs only on text changes, so it picks up faceVerified at the next edit. It changes only the
    // drawable and text color, never the view's enabled state.
    if (this.activity.faceVerified && hasHousing && hasAddress && hasAddressDetail && hasEducation && hasMarriage) {
      this.activity.submitView.setCompoundDrawablesWithIntrinsicBounds(this.activity.iconEnabled, null, null, null);
      this.activity.submitView.setTextColor(this.activity.colorEnabled);
      return;
    }
    this.activity.submitView.setCompoundDrawablesWithIntrinsicBounds(this.activity.iconDisabled, null, null, null);
    this.activity.submitView.setTextColor(this.activity.colorDisabled);
  }
}
