/*
 * Finishes PhoneOperatorsActivity when the view this listener is set on is clicked, whichever view
 * that is.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class PhoneOperatorsActivityClickListener implements View.OnClickListener {
  final PhoneOperatorsActivity activity;

  PhoneOperatorsActivityClickListener(PhoneOperatorsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
