/*
 * Wraps a RegistAuthenActivity in an Rx Action1 whose call passes the emitted Boolean to
 * scanBackSide.
 */
package com.obsavia.icash.ui.activitys;

import rx.functions.Action1;

// Forwards the permission request result to the activity.
final class RegistAuthenActivityBackScanPermissionCallback implements Action1 {
  private final RegistAuthenActivity activity;

  private RegistAuthenActivityBackScanPermissionCallback(RegistAuthenActivity activity) {
    this.activity = activity;
  }

  /**
   * Static factory, needed because the constructor is private.
   */
  public static Action1 create(RegistAuthenActivity activity) {
    return new RegistAuthenActivityBackScanPermissionCallback(activity);
  }

  @Override
  public void call(Object value) {
    // Any emitted value that is not a Boolean throws ClassCastException here.
    this.activity.scanBackSide((Boolean) value);
  }
}
