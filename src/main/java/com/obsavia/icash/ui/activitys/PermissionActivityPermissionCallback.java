/*
 * Adapts RxJava's Action1 to PermissionActivity. The constructor is private, so instances come
 * from create. call casts each emitted value to Boolean and hands it to handlePermissionResult.
 */
package com.obsavia.icash.ui.activitys;

import rx.functions.Action1;

// Forwards the permission request result to the activity.
final class PermissionActivityPermissionCallback implements Action1 {
  private final PermissionActivity activity;

  private PermissionActivityPermissionCallback(PermissionActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PermissionActivity activity) {
    return new PermissionActivityPermissionCallback(activity);
  }

  @Override
  public void call(Object value) {
    this.activity.handlePermissionResult((Boolean) value);
  }
}
