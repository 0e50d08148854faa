/*
 * Finishes MindActivity when the view it is attached to is clicked; the clicked view is ignored.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

class MindActivityFinishListener implements View.OnClickListener {
  final MindActivity activity;

  MindActivityFinishListener(MindActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
