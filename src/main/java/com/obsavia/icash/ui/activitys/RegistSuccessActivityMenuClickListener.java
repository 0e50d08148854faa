/*
 * Debounced menu button listener for RegistSuccessActivity. It passes the view to the same onClick
 * as RegistSuccessActivityBackClickListener, so the activity tells the two apart by that view.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistSuccessActivityMenuClickListener extends DebouncingOnClickListener {
  final RegistSuccessActivity activity;
  final RegistSuccessActivity$$ViewBinder binder;

  RegistSuccessActivityMenuClickListener(RegistSuccessActivity$$ViewBinder binder, RegistSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
