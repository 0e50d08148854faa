/*
 * Finishes RepaymentActivity when the view this listener is attached to is clicked; the clicked
 * view itself is ignored.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class RepaymentActivityClickListener implements View.OnClickListener {
  final RepaymentActivity activity;

  RepaymentActivityClickListener(RepaymentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
