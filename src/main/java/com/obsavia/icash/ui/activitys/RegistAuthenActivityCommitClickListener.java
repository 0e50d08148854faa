package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Commit button's debounced binding into the shared onClick; the activity relies on the view
 * argument to pick the action.
 */
class RegistAuthenActivityCommitClickListener extends DebouncingOnClickListener {
  final RegistAuthenActivity activity;
  final RegistAuthenActivity$$ViewBinder binder;

  RegistAuthenActivityCommitClickListener(RegistAuthenActivity$$ViewBinder binder, RegistAuthenActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
