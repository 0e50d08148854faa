/*
 * Dialog callback that copies the wheel dialog's selected education option into the activity's
 * educationView and then closes the dialog.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.ui.widgets.DialogListener;

import java.util.ArrayList;

class PersonInfoActivityEducationListener extends DialogListener {
  final PersonInfoActivity activity;
  final ArrayList options;

  PersonInfoActivityEducationListener(PersonInfoActivity activity, ArrayList options) {
    this.activity = activity;
    this.options = options;
  }

  @Override
  public void onClick(View v) {
    int id = this.activity.wheelDialog.getSelectdID();
    // No selection (-1) maps to index 0, so an empty options list throws
    // IndexOutOfBoundsException.
    if (id == -1) {
      id = 0;
    }
    // The cast is needed because options is a raw ArrayList. An id past the end of the list
    // throws.
    String option = (String) this.options.get(id);
    this.activity.educationView.setText(option);
    this.activity.wheelDialog.dismiss();
  }
}
