package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second binding into the same onClick as RegistSuccessActivityClickListener; only the view
 * argument differs.
 */
class RegistSuccessActivitySecondClickListener extends DebouncingOnClickListener {
  final RegistSuccessActivity activity;
  final RegistSuccessActivity$$ViewBinder binder;

  RegistSuccessActivitySecondClickListener(RegistSuccessActivity$$ViewBinder binder, RegistSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
