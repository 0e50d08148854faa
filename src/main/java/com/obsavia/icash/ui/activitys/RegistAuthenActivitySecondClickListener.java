package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced binding into the shared onClick; the activity branches on the view it receives.
 */
class RegistAuthenActivitySecondClickListener extends DebouncingOnClickListener {
  final RegistAuthenActivity activity;
  final RegistAuthenActivity$$ViewBinder binder;

  RegistAuthenActivitySecondClickListener(RegistAuthenActivity$$ViewBinder binder, RegistAuthenActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
