package com.obsavia.icash.ui.activitys;

import rx.functions.Action1;

// Forwards the permission request result to the activity.
final class RegistAuthenActivityFrontScanPermissionCallback implements Action1 {
  private final RegistAuthenActivity activity;

  private RegistAuthenActivityFrontScanPermissionCallback(RegistAuthenActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegistAuthenActivity activity) {
    return new RegistAuthenActivityFrontScanPermissionCallback(activity);
  }

  @Override
  public void call(Object value) {
    // The result drives scanFrontSide; the back side is handled by
    // RegistAuthenActivityBackScanPermissionCallback.
    this.activity.scanFrontSide((Boolean) value);
  }
}
