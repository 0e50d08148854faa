/*
 * Debounced menu button listener that passes the clicked view to PermissionActivity.onClick; the
 * activity tells this binding apart from the permission button by that view.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PermissionActivityMenuClickListener extends DebouncingOnClickListener {
  final PermissionActivity activity;
  final PermissionActivity$$ViewBinder binder;

  PermissionActivityMenuClickListener(PermissionActivity$$ViewBinder binder, PermissionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
