package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Binding of the back button into the same onClick as RegistSuccessActivityMenuClickListener; only
 * the view argument differs.
 */
class RegistSuccessActivityBackClickListener extends DebouncingOnClickListener {
  final RegistSuccessActivity activity;
  final RegistSuccessActivity$$ViewBinder binder;

  RegistSuccessActivityBackClickListener(RegistSuccessActivity$$ViewBinder binder, RegistSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
