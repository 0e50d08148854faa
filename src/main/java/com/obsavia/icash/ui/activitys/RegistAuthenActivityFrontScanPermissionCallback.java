package com.obsavia.icash.ui.activitys;

import rx.functions.Action1;

// Forwards the permission request result to the activity.
final class RegistAuthenActivityStoragePermissionCallback implements Action1 {
  private final RegistAuthenActivity activity;

  private RegistAuthenActivityStoragePermissionCallback(RegistAuthenActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegistAuthenActivity activity) {
    return new RegistAuthenActivityStoragePermissionCallback(activity);
  }

  @Override
  public void call(Object value) {
    // The result drives scanFrontSide; the back side is handled by
    // RegistAuthenActivityPermissionCallback.
    this.activity.scanFrontSide((Boolean) value);
  }
}
