package com.obsavia.icash.ui.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Updates StudentActivity's title-bar action to show whether the form is complete, rereading all
 * four form fields on each text change instead of using the edited text, so one instance can watch
 * any of them.
 */
class StudentFormTextWatcher implements TextWatcher {
    final StudentActivity activity;

    StudentFormTextWatcher(StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean school = !TextUtils.isEmpty(this.activity.schoolView.getText().toString());
        boolean time = !TextUtils.isEmpty(this.activity.enrollTimeView.getText().toString());
        boolean location = !TextUtils.isEmpty(this.activity.addressView.getText().toString());
        // Example: school, enrollment time, region and detail address all non-empty gives the
        // checked icon and selected color; clearing any one reverts both to the unchecked state.
        if ((!TextUtils.isEmpty(this.activity.detailAddressEdit.getText().toString())) && school && time && location) {
            this.activity.titleRightView.setCompoundDrawablesWithIntrinsicBounds(this.activity.iconChecked, null, null, null);
            this.activity.titleRightView.setTextColor(this.activity.textColorSelected);
            return;
        }
        this.activity.titleRightView.setCompoundDrawablesWithIntrinsicBounds(this.activity.iconUnchecked, null, null, null);
        this.activity.titleRightView.setTextColor(this.activity.textColorNormal);
    }
}
