package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ID card front image's debounced binding into the shared onClick; the activity branches on the
 * view it receives.
 */
class RegistAuthenActivityIdFrontClickListener extends DebouncingOnClickListener {
  final RegistAuthenActivity activity;
  final RegistAuthenActivity$$ViewBinder binder;

  RegistAuthenActivityIdFrontClickListener(RegistAuthenActivity$$ViewBinder binder, RegistAuthenActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
