package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Binding of the permission button into the same onClick as PermissionActivityMenuClickListener;
 * only the view passed in distinguishes the two.
 */
class PermissionActivityRequestClickListener extends DebouncingOnClickListener {
  final PermissionActivity activity;
  final PermissionActivity$$ViewBinder binder;

  PermissionActivityRequestClickListener(PermissionActivity$$ViewBinder binder, PermissionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
