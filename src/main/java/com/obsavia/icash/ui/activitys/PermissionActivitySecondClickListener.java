package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second binding into the same onClick as PermissionActivityClickListener; only the view passed in
 * distinguishes the two.
 */
class PermissionActivitySecondClickListener extends DebouncingOnClickListener {
  final PermissionActivity activity;
  final PermissionActivity$$ViewBinder binder;

  PermissionActivitySecondClickListener(PermissionActivity$$ViewBinder binder, PermissionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
