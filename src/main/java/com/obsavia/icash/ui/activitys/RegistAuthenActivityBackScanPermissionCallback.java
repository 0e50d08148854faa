package com.obsavia.icash.ui.activitys;

import rx.functions.Action1;

// Forwards the permission request result to the activity.
final class RegistAuthenActivityPermissionCallback implements Action1 {
  private final RegistAuthenActivity activity;

  private RegistAuthenActivityPermissionCallback(RegistAuthenActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegistAuthenActivity activity) {
    return new RegistAuthenActivityPermissionCallback(activity);
  }

  @Override
  public void call(Object value) {
    // Despite the generic class name, the permission result drives the back-side scan.
    this.activity.scanBackSide((Boolean) value);
  }
}
