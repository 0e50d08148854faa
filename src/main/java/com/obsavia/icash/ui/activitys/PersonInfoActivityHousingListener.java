/*
 * Handles any click on the wheel dialog by copying the chosen entry of the given option list into
 * housingView and then dismissing the dialog.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.obsavia.icash.ui.widgets.DialogListener;

import java.util.ArrayList;

class PersonInfoActivityHousingListener extends DialogListener {
  final PersonInfoActivity activity;
  final ArrayList options;

  PersonInfoActivityHousingListener(PersonInfoActivity activity, ArrayList options) {
    this.activity = activity;
    this.options = options;
  }

  @Override
  public void onClick(View v) {
    int id = this.activity.wheelDialog.getSelectdID();
    // A selection id of -1 falls back to index 0, so options.get(0) is shown; any other id outside
    // the list makes get throw IndexOutOfBoundsException.
    if (id == -1) {
      id = 0;
    }
    String option = (String) this.options.get(id);
    this.activity.housingView.setText(option);
    this.activity.wheelDialog.dismiss();
  }
}
