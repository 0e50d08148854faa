/*
 * Handles any click on the wheel dialog by putting the chosen entry of the given option list into
 * marriageView and then dismissing the dialog.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.ui.widgets.DialogListener;

import java.util.ArrayList;

class PersonInfoActivityMarriageListener extends DialogListener {
  final PersonInfoActivity activity;
  final ArrayList options;

  PersonInfoActivityMarriageListener(PersonInfoActivity activity, ArrayList options) {
    this.activity = activity;
    this.options = options;
  }

  @Override
  public void onClick(View v) {
    int id = this.activity.wheelDialog.getSelectdID();
    // An id of -1 is mapped to index 0, so options.get(0) is shown; an id past the list's end
    // makes get throw IndexOutOfBoundsException.
    if (id == -1) {
      id = 0;
    }
    String option = (String) this.options.get(id);
    this.activity.marriageView.setText(option);
    this.activity.wheelDialog.dismiss();
  }
}
