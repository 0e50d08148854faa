package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * First of four debounced bindings into the same onClick; the forwarded view is what tells them
 * apart.
 */
class RegistAuthenActivityFirstClickListener extends DebouncingOnClickListener {
  final RegistAuthenActivity activity;
  final RegistAuthenActivity$$ViewBinder binder;

  RegistAuthenActivityFirstClickListener(RegistAuthenActivity$$ViewBinder binder, RegistAuthenActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
