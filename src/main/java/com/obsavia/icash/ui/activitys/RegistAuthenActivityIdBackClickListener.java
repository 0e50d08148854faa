package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ID card back image's debounced binding into the shared onClick; only the forwarded view
 * distinguishes it from the others.
 */
class RegistAuthenActivityIdBackClickListener extends DebouncingOnClickListener {
  final RegistAuthenActivity activity;
  final RegistAuthenActivity$$ViewBinder binder;

  RegistAuthenActivityIdBackClickListener(RegistAuthenActivity$$ViewBinder binder, RegistAuthenActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
